/*
 * Holds three untyped slots, a flags int and a kind, and on invoke sends them to one of twelve
 * screen builders: kinds 0 to 10 and a default. Each branch casts the slots to the types its
 * builder needs. The two call arguments are cast to T.m_2 and Integer and passed last, after
 * flags. The three constructors differ only in parameter order and static types, so the caller
 * must pair kind with values of matching types or invoke throws ClassCastException.
 */
package ir.telmeVan.application.presentation.components;

import W2.t_2;

import ir.telmeVan.core.components.ShowcaseScope;
import ir.telmeVan.core.models.VersionInfo;
import ir.telmeVan.core.models.watchList.WatchListItem;
import ir.telmeVan.historicalmonitoring.presentation.components.HistoricalTopBarKt;
import ir.telmeVan.historicalmonitoring.presentation.components.SyncZoomEffectKt;
import ir.telmeVan.lightweightcharts.view.ChartMenuKt;
import ir.telmeVan.lightweightcharts.view.ChartsView;
import ir.telmeVan.notification.model.marketReport.MarketReportTitle;
import ir.telmeVan.notification.model.notification.NotificationTitle;
import ir.telmeVan.notification.presentation.components.EditWatchListDialogKt;
import ir.telmeVan.notification.presentation.components.MarketReportGraphicalItemsKt;
import ir.telmeVan.notification.presentation.components.NotificationShowcaseItemsKt;
import ir.telmeVan.notification.presentation.components.UpgradeBottomSheetKt;
import ir.telmeVan.notification.presentation.components.WelcomeBottomSheetKt;
import ir.telmeVan.notification.presentation.ui.NotificationScreenKt;
import ir.telmeVan.subscription.model.Plan;
import ir.telmeVan.subscription.model.payment.PaymentGateway;
import ir.telmeVan.subscription.presentation.components.PaymentGatewayMethodsKt;
import ir.telmeVan.subscription.presentation.components.SubscriptionPlanItemKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import z.v_2;

public final class MultiScreenContent implements f6.m_2 {
    public final int kind;
    /**
     * The first, second and third slots are positions, not fixed roles. For example, third is a
     * Function1 for kind 0, an r0.b_2 for kind 3 and a NotificationTitle for kind 6.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int flags;

    /**
     * Takes an R5.c_2 as the third value, and each parameter goes into the field of the same name.
     */
    public MultiScreenContent(Object first, Object second, R5.c_2 third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Each branch reorders the slots to match its target. For kind 0 that order is first
        // (t_2), then third (Function1), then second (List).
        switch (kind) {
            case 0:
                return BottomNavigationBarKt.bottomNavigationBarScope((t_2) first,
                        (Function1) third, (List) second, flags, (T.m_2) o, (Integer) o1);
            case 1:
                return HistoricalTopBarKt.invokeHistoricalTopBar((ShowcaseScope) first,
                        (f6.a_2) third, (f6.a_2) second, flags,
                        (T.m_2) o, (Integer) o1);
            case 2:
                return SyncZoomEffectKt.invokeSyncZoomEffect((ChartsView) first,
                        (ChartsView) second, (Function1) third, flags,
                        (T.m_2) o, (Integer) o1);
            // Kind 3 reads first as a String and passes third, an r0.b_2, ahead of the f6.a_2 in
            // second.
            case 3:
                return ChartMenuKt.invokeChartMenuItemLayout((String) first,
                        (r0.b_2) third,
                        (f6.a_2) second, flags,
                        (T.m_2) o, (Integer) o1);
            // Kind 4 passes first as an f6.a_2 and third as a Function1, ahead of the
            // WatchListItem held in second.
            case 4:
                return EditWatchListDialogKt.editWatchListDialogEntry((f6.a_2) first, (Function1) third,
                        (WatchListItem) second, flags, (T.m_2) o, (Integer) o1);
            case 5:
                return MarketReportGraphicalItemsKt.stockTableComposable((List) second,
                        (MarketReportTitle) first, (Function1) third, flags,
                        (T.m_2) o, (Integer) o1);
            case 6:
                return NotificationShowcaseItemsKt.invokeNotificationHeader(
                        (ShowcaseScope) first,
                        (NotificationTitle) third, (String) second,
                        flags, (T.m_2) o, (Integer) o1);
            case 7:
                return UpgradeBottomSheetKt.upgradeBottomSheetContent((VersionInfo) first, (Function1) third,
                        (f6.a_2) second, flags, (T.m_2) o, (Integer) o1);
            // Kind 8 needs all three slots to be f6.a_2 values and passes them in the order first,
            // third, second.
            case 8:
                return WelcomeBottomSheetKt.invokeWelcomeBottomSheet(
                        (f6.a_2) first,
                        (f6.a_2) third,
                        (f6.a_2) second, flags,
                        (T.m_2) o, (Integer) o1);
            // Kind 9 casts both third and second to Function1, after a v_2 in first.
            case 9:
                return NotificationScreenKt.recomposeNotificationSection((v_2) first,
                        (Function1) third, (Function1) second,
                        flags, (T.m_2) o, (Integer) o1);
            case 10:
                return PaymentGatewayMethodsKt.updatePaymentGatewayMethods((List) second,
                        (PaymentGateway) first,
                        (Function1) third, flags, (T.m_2) o, (Integer) o1);
            // Any kind outside 0 to 10, including negative values, lands here and needs first to
            // be a Plan, second a List and third an f6.a_2.
            default:
                return SubscriptionPlanItemKt.updatePlanItem((Plan) first,
                        (List) second, (f6.a_2) third, flags, (T.m_2) o, (Integer) o1);
        }
    }

    /**
     * Takes third before second, so new MultiScreenContent(a, b, c, f, k) stores b in third and c
     * in second.
     */
    public MultiScreenContent(Object first, Object third, Object second, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Takes the List first and stores it in second, which fits the kinds that read second as a
     * List: 0, 5, 10 and the default.
     */
    public MultiScreenContent(List second, Object first, Function1 third, int flags, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
        this.flags = flags;
    }
}
