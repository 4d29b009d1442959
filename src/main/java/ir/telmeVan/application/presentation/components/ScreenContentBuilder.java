/*
 * Stores up to six untyped slots, a flags int and a kind, and on invoke forwards them to one of
 * nine screen builders: kinds 0 to 7 and a default. Each branch casts the slots back to its
 * target's types and order. The two call arguments are cast to T.m_2 and Integer and passed last.
 * Two constructors always set kinds 0 and 5, and two take the kind as a parameter, so their
 * callers must supply values whose types match that kind.
 */
package ir.telmeVan.application.presentation.components;

import ir.telmeVan.core.components.ShowcaseScope;
import ir.telmeVan.core.models.UiState;
import ir.telmeVan.core.models.user.User;
import ir.telmeVan.core.models.user.UserType;
import ir.telmeVan.dideban.presentation.components.LazyTableKt;
import ir.telmeVan.historicalmonitoring.models.HistoricalChart;
import ir.telmeVan.historicalmonitoring.presentation.components.SyncCrosshairKt;
import ir.telmeVan.instantmonitoring.model.RasadChart;
import ir.telmeVan.instantmonitoring.model.RasadViewData;
import ir.telmeVan.instantmonitoring.model.SanayeChart;
import ir.telmeVan.instantmonitoring.presentation.components.FullLightWeightChartKt;
import ir.telmeVan.instantmonitoring.presentation.components.FullSanayeLightWeightChartKt;
import ir.telmeVan.lightweightcharts.api.series.models.TimeRange;
import ir.telmeVan.lightweightcharts.view.ChartsView;
import ir.telmeVan.marketMap.model.MarketMapFilter;
import ir.telmeVan.marketMap.presentation.components.FilterDialogKt;
import ir.telmeVan.notification.model.NotificationFilterOption;
import ir.telmeVan.notification.presentation.ui.NotificationContract;
import ir.telmeVan.notification.presentation.ui.NotificationScreenKt;
import ir.telmeVan.subscription.presentation.confirmSubscription.ConfirmSubscriptionContract;
import ir.telmeVan.subscription.presentation.confirmSubscription.ConfirmSubscriptionScreenKt;
import ir.telmeVan.subscription.presentation.upgradeSubscription.UpgradeSubscriptionContract;
import ir.telmeVan.subscription.presentation.upgradeSubscription.UpgradeSubscriptionScreenKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ScreenContentBuilder implements f6.m_2 {
    public final int kind;
    /**
     * Field names do not give a single role. action is an f6.a_2 in most branches but a List for
     * kind 1 and a HistoricalChart for kind 2. onChange is a TimeRange for kinds 3 and 4 and a
     * MarketMapFilter for kind 5.
     */
    public final Object action;
    public final Object scope;
    public final Object data;
    public final Object state;
    /**
     * Constructors store either a Function1 or an f6.m_2 here. Kinds 3 and 4 cast it to f6.m_2,
     * and every other kind casts it to Function1.
     */
    public final R5.c_2 callback;
    public final Object onChange;
    public final int flags;

    /**
     * Matches kinds 6, 7 and the default, the only branches that cast state to C7.g_2. scope and
     * data stay untyped because their types change between those kinds.
     */
    public ScreenContentBuilder(f6.a_2 action, Object scope, Object data, C7.g_2 state, Function1 callback,
            Function1 onChange, int flags, int kind) {
        this.kind = kind;
        this.action = action;
        this.scope = scope;
        this.data = data;
        this.state = state;
        this.callback = callback;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        // A value stored with the wrong type for its kind fails here, with ClassCastException,
        // rather than in the constructor.
        switch (kind) {
            case 0:
                return DrawerProfileContentKt.DrawerProfileContentRestart((ShowcaseScope) scope,
                        (String) data, (UserType) state, (f6.a_2) action,
                        (f6.a_2) onChange, (Function1) callback,
                        flags, (T.m_2) object, (Integer) object1);
            case 1:
                return LazyTableKt.renderLazyTable((Z4.r_2) scope, (String) data, (List) state,
                        (List) action, (Function1) callback, (Function1) onChange, flags,
                        (T.m_2) object, (Integer) object1);
            case 2:
                return SyncCrosshairKt.recomposeSyncCrosshair((ChartsView) scope,
                        (ChartsView) data, (HistoricalChart) state,
                        (HistoricalChart) action, (Function1) callback, (Function1) onChange,
                        flags, (T.m_2) object, (Integer) object1);
            // Kinds 3 and 4 cast state to RasadChart and SanayeChart, and pass onChange as the
            // TimeRange and callback as the f6.m_2 ahead of action.
            case 3:
                return FullLightWeightChartKt.recomposeFullLightWeightChart((List) scope, (User) data,
                        (RasadChart) state,
                        (TimeRange) onChange, (f6.m_2) callback,
                        (f6.a_2) action, flags, (T.m_2) object, (Integer) object1);
            case 4:
                return FullSanayeLightWeightChartKt.restartFullSanayeLightWeightChart((User) scope,
                        (Map) data, (SanayeChart) state, (TimeRange) onChange,
                        (f6.m_2) callback, (f6.a_2) action,
                        flags, (T.m_2) object, (Integer) object1);
            // Kind 5 is the only branch that passes action third, after scope and data.
            case 5:
                return FilterDialogKt.composeFilterDialog((User) scope, (String) data,
                        (f6.a_2) action, (List) state,
                        (Function1) callback, (MarketMapFilter) onChange,
                        flags, (T.m_2) object, (Integer) object1);
            // Kinds 6, 7 and the default pass action first, then scope, data and state. scope and
            // data swap meaning between them: kind 7 reads scope as a UiState and data as the
            // confirm State, while the default reads scope as the upgrade State and data as a
            // UiState.
            case 6:
                return NotificationScreenKt.recomposeNotificationContent((f6.a_2) action,
                        (NotificationContract.State) scope, (NotificationFilterOption) data,
                        (C7.g_2) state, (Function1) callback, (Function1) onChange,
                        flags, (T.m_2) object, (Integer) object1);
            case 7:
                return ConfirmSubscriptionScreenKt.confirmSubscriptionScreenUpdate(
                        (f6.a_2) action,
                        (UiState) scope,
                        (ConfirmSubscriptionContract.State) data,
                        (C7.g_2) state, (Function1) callback, (Function1) onChange,
                        flags, (T.m_2) object, (Integer) object1);
            default:
                return UpgradeSubscriptionScreenKt.upgradeSubscriptionScreenUpdate((f6.a_2) action,
                        (UpgradeSubscriptionContract.State) scope, (UiState) data,
                        (C7.g_2) state, (Function1) callback, (Function1) onChange,
                        flags, (T.m_2) object, (Integer) object1);
        }
    }

    /**
     * Always sets kind 0. The two f6.a_2 values go into action and onChange, which the kind 0
     * branch passes in that order after the UserType.
     */
    public ScreenContentBuilder(ShowcaseScope scope, String data, UserType state, f6.a_2 action, f6.a_2 onChange,
            Function1 callback, int flags) {
        this.kind = 0;
        this.scope = scope;
        this.data = data;
        this.state = state;
        this.action = action;
        this.onChange = onChange;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * Takes the kind as a parameter, but its TimeRange and f6.m_2 parameters match only what kinds
     * 3 and 4 read.
     */
    public ScreenContentBuilder(Object scope, Object data, RasadViewData state, TimeRange onChange,
            f6.m_2 callback, f6.a_2 action, int flags, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.data = data;
        this.state = state;
        this.onChange = onChange;
        this.callback = callback;
        this.action = action;
        this.flags = flags;
    }

    /**
     * Always sets kind 5, storing the List in state and the MarketMapFilter in onChange.
     */
    public ScreenContentBuilder(User scope, String data, f6.a_2 action, List state, Function1 callback,
            MarketMapFilter onChange, int flags) {
        this.kind = 5;
        this.scope = scope;
        this.data = data;
        this.action = action;
        this.state = state;
        this.callback = callback;
        this.onChange = onChange;
        this.flags = flags;
    }

    /**
     * Takes every slot as Object except the two Function1 values. For example, kind 1 expects
     * scope to be a Z4.r_2, data a String, and state and action both Lists.
     */
    public ScreenContentBuilder(Object scope, Object data, Object state, Object action, Function1 callback,
            Function1 onChange, int flags, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.data = data;
        this.state = state;
        this.action = action;
        this.callback = callback;
        this.onChange = onChange;
        this.flags = flags;
    }
}
