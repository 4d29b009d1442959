/*
 * Stores the arguments of one of seven composable calls and replays the chosen call when invoke
 * runs. invoke takes a T.m_2 argument and an Integer and appends both after the captured values.
 * Each constructor fixes classId and spreads its parameters over the generic first to fifth
 * fields. invoke reads those same fields back with casts that match the branch. Which field a
 * value lands in differs per constructor, so a constructor and its invoke branch must change
 * together.
 */
package ir.telmeVan.core.components;

import f0.o;

import ir.telmeVan.core.models.user.UserType;
import ir.telmeVan.instantmonitoring.presentation.components.OrderBottomSheetKt;
import ir.telmeVan.lightweightcharts.view.ChartBoxKt;
import ir.telmeVan.lightweightcharts.view.ChartsView;
import ir.telmeVan.marketMap.model.MarketMapFilter;
import ir.telmeVan.marketMap.presentation.components.ColorGuideDialogKt;
import ir.telmeVan.subscription.presentation.components.OrderConfirmationSuccessKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Several composable restart lambdas merged into one class; classId selects the target.
public final class ComponentBlock implements f6.m_2 {
    public final int classId;
    /**
     * For most branches this int is passed after the three objects; case 3 passes it first
     * instead.
     */
    public final int fourth;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Every branch passes this int immediately before the T.m_2 argument.
     */
    public final int fifth;

    /**
     * Fixes classId 3. The leading int goes to fourth and the list to first, matching the
     * parameter order of restartOrderBottomSheet.
     */
    public ComponentBlock(int i, List list, f6.a_2 blockProvider, Function1 function1, int i2) {
        this.classId = 3;
        this.fourth = i;
        this.first = list;
        this.second = blockProvider;
        this.third = function1;
        this.fifth = i2;
    }

    /**
     * Fixes classId 1. The modifier is stored in second and the string in first; case 1 casts them
     * back from those slots.
     */
    public ComponentBlock(o modifier, String str, r0.b_2 illustration, int i, int i2) {
        this.classId = 1;
        this.second = modifier;
        this.first = str;
        this.third = illustration;
        this.fourth = i;
        this.fifth = i2;
    }

    /**
     * The caller chooses classId through i3. That value must select a branch whose casts match the
     * supplied obj, obj2 and obj3; for example, 4 needs an o, a UserType and a ChartsView.
     */
    public ComponentBlock(Object obj, Object obj2, Object obj3, int i, int i2, int i3) {
        this.classId = i3;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = i;
        this.fifth = i2;
    }

    /**
     * Fixes classId 6, which falls to the default branch. str2 goes to third and the provider to
     * second, so rowSectionRecompose receives both strings before the provider.
     */
    public ComponentBlock(String str, String str2, f6.a_2 blockProvider, int i, int i2) {
        this.classId = 6;
        this.first = str;
        this.third = str2;
        this.second = blockProvider;
        this.fourth = i;
        this.fifth = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        int i2 = this.fifth;
        int i3 = this.fourth;
        Object obj3 = this.third;
        Object obj4 = this.second;
        Object obj5 = this.first;
        T.m_2 composer = (T.m_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // classId values 0 to 5 select explicit cases; 6 and any other value select the default
        // branch.
        switch (i) {
            case 0:
                return AddItemDialogKt.restartAddItemDialog((String) obj5, (f6.a_2) obj4, (Function1) obj3, i3, i2, composer, intValue);
            case 1:
                return EmptyListIllustrationsKt.EmptyListIllustrationsUpdate((o) obj4, (String) obj5, (r0.b_2) obj3, i3, i2, composer, intValue);
            case 2:
                return ScreenShotBoxKt.screenShotBoxAgain((String) obj5, (f6.a_2) obj4, (f6.o) obj3, i3, i2, composer, intValue);
            case 3:
                return OrderBottomSheetKt.restartOrderBottomSheet(i3, (List) obj5, (f6.a_2) obj4, (Function1) obj3, i2, composer, intValue);
            case 4:
                return ChartBoxKt.restartChartBox((o) obj5, (UserType) obj4, (ChartsView) obj3, i3, i2, composer, intValue);
            case 5:
                return ColorGuideDialogKt.restartColorGuideDialog((String) obj5, (f6.a_2) obj4, (MarketMapFilter.ColorFilter) obj3, i3, i2, composer, intValue);
            default:
                return OrderConfirmationSuccessKt.rowSectionRecompose((String) obj5, (String) obj3, (f6.a_2) obj4, i3, i2, composer, intValue);
        }
    }
}
