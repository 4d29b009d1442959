/*
 * Captures five untyped slots plus two ints and replays them into one of eleven UI functions,
 * selected by kind 0 to 10, when invoked with two arguments. The targets cover app bars, radio
 * groups, chart buttons and launch effects, a chart header, notification items and subscription
 * screens. Four constructors each fix a kind, while the general constructor takes the kind from
 * its caller. Every branch casts the slots back to its own types, so the same field can hold a
 * modifier, a list, a number or a callback depending on kind. updateHints and stateHints are
 * forwarded as ints, and their position among the arguments differs in some branches.
 */
package ir.telmeVan.core.components;

import f0.o;

import ir.telmeVan.core.models.user.UserType;
import ir.telmeVan.historicalmonitoring.models.HistoricalChartCategory;
import ir.telmeVan.historicalmonitoring.presentation.components.ChartCategoryButtonKt;
import ir.telmeVan.instantmonitoring.model.RasadChart;
import ir.telmeVan.instantmonitoring.model.SanayeChart;
import ir.telmeVan.instantmonitoring.presentation.components.RasadLaunchEffectKt;
import ir.telmeVan.instantmonitoring.presentation.components.SanayeLaunchEffectKt;
import ir.telmeVan.lightweightcharts.api.series.models.TimeRange;
import ir.telmeVan.lightweightcharts.models.CacheMode;
import ir.telmeVan.lightweightcharts.view.ChartHeaderKt;
import ir.telmeVan.lightweightcharts.view.ChartsView;
import ir.telmeVan.notification.presentation.components.NotificationExtraDetailsKt;
import ir.telmeVan.notification.presentation.components.NotificationTableKt;
import ir.telmeVan.subscription.presentation.components.PlanFeatureListKt;
import ir.telmeVan.subscription.presentation.components.PurchasedSubscriptionItemKt;
import ir.telmeVan.subscription.presentation.purchasedsubScription.PurchasedSubscriptionContract;
import ir.telmeVan.subscription.presentation.purchasedsubScription.PurchasedSubscriptionScreenKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import z.v_2;

// Composable lambda that re-invokes one of several screen components, chosen by kind.
public final class ComponentRenderLambda implements f6.m_2 {
    /**
     * Values 0 to 9 are matched explicitly, and 10 or any other value runs the
     * purchased-subscription screen branch.
     */
    public final int kind;
    public final Object modifier;
    public final Object items;
    public final Object createType;
    /**
     * The five slots are reused with unrelated types per kind. For example, modifier holds a Long
     * date for kind 9 and a PurchasedSubscriptionContract.State for kind 10.
     */
    public final Object other;
    public final Object select;
    public final int updateHints;
    public final int stateHints;

    /**
     * Fixes kind to 5. The second modifier goes into items and the title String into other, which
     * case 5 reads back as secondModifier and title.
     */
    public ComponentRenderLambda(o modifier, o items, List createType, String other, String select, int updateHints, int stateHints) {
        kind = 5;
        this.modifier = modifier;
        this.items = items;
        this.createType = createType;
        this.other = other;
        this.select = select;
        this.updateHints = updateHints;
        this.stateHints = stateHints;
    }

    /**
     * Caller-chosen kind, with arguments stored in the order modifier, other, items, createType,
     * select. Example for kind 0: (m, "Title", icon, onClick, style, 3, 0, 0) makes case 0 read
     * "Title" from other and call simpleAppBarContent(m, "Title", icon, onClick, style, 3, 0,
     * ...).
     */
    public ComponentRenderLambda(Object modifier, Object other, Object items, Object createType, Object select, int updateHints, int stateHints, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.other = other;
        this.items = items;
        this.createType = createType;
        this.select = select;
        this.updateHints = updateHints;
        this.stateHints = stateHints;
    }

    /**
     * Fixes kind to 6. updateHints sits between the color and the text, and case 6 forwards it in
     * that same position to invokeBoxItem.
     */
    public ComponentRenderLambda(ShowcaseScope modifier, String other, Double items, m0.v_2 createType, int updateHints, String select, int stateHints) {
        kind = 6;
        this.modifier = modifier;
        this.other = other;
        this.items = items;
        this.createType = createType;
        this.updateHints = updateHints;
        this.select = select;
        this.stateHints = stateHints;
    }

    /**
     * Fixes kind to 9. A Long is stored in modifier and the title String in other, and case 9
     * reads them back as date and title.
     */
    public ComponentRenderLambda(String other, Long modifier, String items, String createType, String select, int updateHints, int stateHints) {
        kind = 9;
        this.other = other;
        this.modifier = modifier;
        this.items = items;
        this.createType = createType;
        this.select = select;
        this.updateHints = updateHints;
        this.stateHints = stateHints;
    }

    /**
     * Fixes kind to 10. createType holds the f6.a_2 back callback, which the default branch passes
     * as the first argument, with updateHints right after it.
     */
    public ComponentRenderLambda(f6.a_2 createType, int updateHints, PurchasedSubscriptionContract.State modifier, C7.g_2 other, Function1 items, Function1 select, int stateHints) {
        kind = 10;
        this.createType = createType;
        this.updateHints = updateHints;
        this.modifier = modifier;
        this.other = other;
        this.items = items;
        this.select = select;
        this.stateHints = stateHints;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                T.m_2 p0Cast = (T.m_2) p0;
                int p1Cast = (Integer) p1;
                o m = (o) modifier;
                String title = (String) other;
                s0.g_2 icon = (s0.g_2) items;
                f6.a_2 onClick = (f6.a_2) createType;
                N0.L style = (N0.L) select;
                return AppBarKt.simpleAppBarContent(m, title, icon, onClick, style, updateHints, stateHints, p0Cast, p1Cast);
            }
            case 1: {
                T.m_2 p0Cast = (T.m_2) p0;
                int p1Cast = (Integer) p1;
                // In this branch the locals modifier and updateHints shadow the fields. The local
                // updateHints is the f6.n_2 taken from select, and the int field is read as
                // this.updateHints into begin.
                v_2 modifier = (v_2) this.modifier;
                List changed = (List) other;
                Function1 selected = (Function1) createType;
                f6.n_2 updateHints = (f6.n_2) select;
                int begin = this.updateHints;
                // items is forwarded without a cast, so this branch puts no type requirement on
                // it.
                return RadioGroupKt.columnRadioGroupUpdate(modifier, changed, items, selected, updateHints, begin, stateHints, p0Cast, p1Cast);
            }
            case 2: {
                T.m_2 p0Cast = (T.m_2) p0;
                int p1Cast = (Integer) p1;
                o m = (o) modifier;
                Map categories = (Map) other;
                HistoricalChartCategory selectedCategory = (HistoricalChartCategory) items;
                HistoricalChartCategory category = (HistoricalChartCategory) createType;
                Function1 changed = (Function1) select;
                return ChartCategoryButtonKt.recomposeChartCategoryButton(m, categories, selectedCategory, category, changed, updateHints, stateHints, p0Cast, p1Cast);
            }
            case 3: {
                T.m_2 p0Cast = (T.m_2) p0;
                int p1Cast = (Integer) p1;
                // Kinds 3 and 4 expect a ChartsView in modifier. They differ in chart type and in
                // data shape: a List for the Rasad chart and a Map for the Sanaye chart.
                ChartsView m = (ChartsView) modifier;
                RasadChart chart = (RasadChart) other;
                List data = (List) items;
                TimeRange range = (TimeRange) createType;
                CacheMode cacheMode = (CacheMode) select;
                return RasadLaunchEffectKt.recomposeRasadLaunchEffect(m, chart, data, range, cacheMode, updateHints, stateHints, p0Cast, p1Cast);
            }
            case 4: {
                T.m_2 p0Cast = (T.m_2) p0;
                int p1Cast = (Integer) p1;
                ChartsView m = (ChartsView) modifier;
                SanayeChart chart = (SanayeChart) other;
                Map data = (Map) items;
                TimeRange range = (TimeRange) createType;
                CacheMode cacheMode = (CacheMode) select;
                return SanayeLaunchEffectKt.recomposeSanayeLaunchEffect(m, chart, data, range, cacheMode, updateHints, stateHints, p0Cast, p1Cast);
            }
            case 5: {
                T.m_2 p0Cast = (T.m_2) p0;
                int p1Cast = (Integer) p1;
                o m = (o) modifier;
                o secondModifier = (o) items;
                List entries = (List) createType;
                String title = (String) other;
                String subtitle = (String) select;
                return ChartHeaderKt.recomposeChartHeader(m, secondModifier, entries, title, subtitle, updateHints, stateHints, p0Cast, p1Cast);
            }
            case 6: {
                T.m_2 p0Cast = (T.m_2) p0;
                int p1Cast = (Integer) p1;
                ShowcaseScope m = (ShowcaseScope) modifier;
                String title = (String) other;
                Double value = (Double) items;
                m0.v_2 color = (m0.v_2) createType;
                String text = (String) select;
                return NotificationExtraDetailsKt.invokeBoxItem(m, title, value, color, updateHints, text, stateHints, p0Cast, p1Cast);
            }
            case 7: {
                T.m_2 p0Cast = (T.m_2) p0;
                int p1Cast = (Integer) p1;
                o m = (o) modifier;
                o rowModifier = (o) other;
                List rows = (List) items;
                N0.f_2 spec = (N0.f_2) createType;
                // For kind 7, other is a second o used for the row, items the row list and select
                // the column list.
                List columns = (List) select;
                return NotificationTableKt.showTableRow(m, rowModifier, rows, spec, columns, updateHints, stateHints, p0Cast, p1Cast);
            }
            case 8: {
                T.m_2 p0Cast = (T.m_2) p0;
                int p1Cast = (Integer) p1;
                o m = (o) modifier;
                List features = (List) other;
                // The selected index is kept boxed as an Integer, so it may be null if the caller
                // stored null.
                Integer selectedIndex = (Integer) items;
                Function1 onSelect = (Function1) createType;
                UserType userType = (UserType) select;
                return PlanFeatureListKt.renderPlanFeatureList(m, features, selectedIndex, onSelect, userType, updateHints, stateHints, p0Cast, p1Cast);
            }
            case 9: {
                T.m_2 p0Cast = (T.m_2) p0;
                int p1Cast = (Integer) p1;
                String title = (String) other;
                // Kind 9 has no modifier argument. The title comes first and the Long date from
                // the modifier slot second.
                Long date = (Long) modifier;
                String first = (String) items;
                String second = (String) createType;
                String third = (String) select;
                return PurchasedSubscriptionItemKt.PurchasedSubscriptionItemUpdate(title, date, first, second, third, updateHints, stateHints, p0Cast, p1Cast);
            }
            default: {
                // Handles kind 10 and any unmatched kind. A kind outside 0 to 10 would still cast
                // createType to f6.a_2 and modifier to the state class, and fails with
                // ClassCastException if they hold other types.
                T.m_2 p0Cast = (T.m_2) p0;
                int p1Cast = (Integer) p1;
                f6.a_2 onBack = (f6.a_2) createType;
                PurchasedSubscriptionContract.State state = (PurchasedSubscriptionContract.State) modifier;
                C7.g_2 actions = (C7.g_2) other;
                Function1 first = (Function1) items;
                Function1 second = (Function1) select;
                return PurchasedSubscriptionScreenKt.recomposePurchasedSubscriptionScreen(onBack, updateHints, state, actions, first, second, stateHints, p0Cast, p1Cast);
            }
        }
    }
}
