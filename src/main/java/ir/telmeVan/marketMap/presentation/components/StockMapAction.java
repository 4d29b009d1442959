/*
 * A no-argument action whose three Object-typed slots change meaning with the selector. Kinds 0
 * and 1 read a category List, a c0_2 holder and a Function1 callback. The default reads a
 * StockTreeMapVew, an a_2 callback and a BaseActivity for back-press handling. The second
 * constructor fixes kind 1.
 */
package ir.telmeVan.marketMap.presentation.components;

import T.c0_2;

import f6.a_2;

import ir.telmeVan.core.base.BaseActivity;
import ir.telmeVan.d3android.view.StockTreeMapVew;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class StockMapAction implements a_2 {
    // selects the lambda body run by invoke()
    public final int kind;
    public final Object target;
    public final R5.c_2 callback;
    public final Object holder;

    public StockMapAction(int i, R5.c_2 callback, Object target, Object holder) {
        this.kind = i;
        this.target = target;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SettingsBottomSheetKt$SettingsBottomSheet$1$2$1$1$1.confirmCategoryDelete((List) this.target, (c0_2) this.holder, (Function1) this.callback);
            case 1:
                return SettingsBottomSheetKt.deleteCategoryAndSelectFirst((List) this.target, (c0_2) this.holder, (Function1) this.callback);
            default:
                return StockMarketMapKt.handleMapBackPress((StockTreeMapVew) this.target, (a_2) this.callback, (BaseActivity) this.holder);
        }
    }

    public StockMapAction(List target, c0_2 holder, Function1 callback) {
        this.kind = 1;
        // The Function1 is stored through an R5.c_2 cast so the shared field can hold it, and
        // invoke casts it back to Function1.
        this.callback = (R5.c_2) callback;
        this.target = target;
        this.holder = holder;
    }
}
