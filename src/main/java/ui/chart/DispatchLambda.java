/*
 * Routes one invoke call to one of eleven targets, picked by kind. The four arguments and the
 * change flags are fixed at construction. Kinds 0 and 1 call p0_2 members with adjusted flags and
 * return Unit. Every other kind passes the stored changed value and the caller's flags to a screen
 * or component function and returns that function's result.
 */
package ui.chart;

import base.Unit;

import com.google.crypto.tink.shaded.protobuf.p0_2;

import flows.EffectFlow;

import ir.telmeVan.application.presentation.components.MainNavigationContentKt;
import ir.telmeVan.application.presentation.components.ShareCopyBottomSheetKt;
import ir.telmeVan.application.presentation.splash.SplashContract;
import ir.telmeVan.application.presentation.splash.SplashScreenKt;
import ir.telmeVan.core.base.BaseActivity;
import ir.telmeVan.core.components.ShowcaseScope;
import ir.telmeVan.instantmonitoring.presentation.components.InstantMonitoringTopBarKt;
import ir.telmeVan.instantmonitoring.presentation.components.TimeRangeBottomSheetKt;
import ir.telmeVan.instantmonitoring.presentation.ui.GridChartsScreenKt;
import ir.telmeVan.instantmonitoring.presentation.ui.InstantMonitoringContract;
import ir.telmeVan.lightweightcharts.api.series.models.TimeRange;
import ir.telmeVan.notification.presentation.components.NotificationShowcaseItemsKt;
import ir.telmeVan.subscription.presentation.components.InactiveSubscriptionItemKt;
import ir.telmeVan.subscription.presentation.orderConfirmation.OrderConfirmationContract;
import ir.telmeVan.subscription.presentation.orderConfirmation.OrderConfirmationScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import navigation.NavigationController;

import runtime.ComposeRuntime;
import runtime.Composer;

public final class DispatchLambda implements functions.BinaryComposableFunction {
    /**
     * Selects the route in invoke. 0 and 1 go to p0_2 calls, 2 through 9 go to named functions,
     * and every other value, including negatives, goes to the order confirmation content.
     */
    public final int kind;
    /**
     * The four arguments are stored untyped and cast only when invoke runs the chosen route, so a
     * mismatched type fails there with a ClassCastException rather than at construction.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    /**
     * Routes 2 and up receive this value unchanged. Routes 0 and 1 set its lowest bit and run it
     * through updateChangedFlags first.
     */
    public final int changed;

    /**
     * kind is the last parameter even though it is assigned first. No argument is checked, so null
     * is accepted for any of them.
     */
    public DispatchLambda(final Object arg1, final Object arg2, final Object arg3, final Object arg4, final int changed, final int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.changed = changed;
    }

    /**
     * Route 0: arg3 must be a RenderSpec here, while route 1 expects an ErrorStateUpdate in the
     * same slot. invoke returns Unit after this call.
     */
    private void contentPadding(final Composer composer) {
        // For example, a stored changed of 4 becomes 5 before updateChangedFlags, and an odd value
        // such as 7 stays 7.
        int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
        p0_2.f(
                (ChartPoint)this.arg1,
                (LineLayout)this.arg2,
                (RenderSpec)this.arg3,
                (composables.ComposableLambda)this.arg4,
                composer,
                flags
        );
    }

    /**
     * Route 1 uses the same flag handling as route 0 and differs only in the p0_2 member it calls
     * and in the type of arg3.
     */
    private void padding(final Composer composer) {
        int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
        p0_2.e(
                (ChartPoint)this.arg1,
                (LineLayout)this.arg2,
                (ErrorStateUpdate)this.arg3,
                (composables.ComposableLambda)this.arg4,
                composer,
                flags
        );
    }

    /**
     * Routes 2 through 10 share this shape: the stored changed value and the caller's flags go in
     * as two separate ints, and the callee's result becomes invoke's result.
     */
    private Object mainNavigation(final Composer composer, final int flags) {
        return MainNavigationContentKt.invokeMainNavigationContent(
                (BaseActivity)this.arg1,
                (List)this.arg2,
                (NavigationController)this.arg3,
                (Function1)this.arg4,
                this.changed,
                composer,
                flags
        );
    }

    private Object size(final Composer composer, final int flags) {
        return ShareCopyBottomSheetKt.updateShareCopyBottomSheet(
                (String)this.arg1,
                (Function1)this.arg2,
                (Function1)this.arg3,
                (functions.BlockProvider)this.arg4,
                this.changed,
                composer,
                flags
        );
    }

    private Object splash(final Composer composer, final int flags) {
        Function1 onEvent = (Function1)this.arg4;
        return SplashScreenKt.splashScreenContent(
                (SplashContract.State)this.arg1,
                (EffectFlow)this.arg2,
                (Function1)this.arg3,
                onEvent,
                this.changed,
                composer,
                flags
        );
    }

    private Object topBar(final Composer composer, final int flags) {
        return InstantMonitoringTopBarKt.renderTopBar(
                (ShowcaseScope)this.arg1,
                (functions.BlockProvider)this.arg2,
                (functions.BlockProvider)this.arg3,
                (functions.BlockProvider)this.arg4,
                this.changed,
                composer,
                flags
        );
    }

    private Object timeRange(final Composer composer, final int flags) {
        return TimeRangeBottomSheetKt.renderTimeRangeBottomSheet(
                (List)this.arg1,
                (TimeRange)this.arg2,
                (functions.BlockProvider)this.arg3,
                (Function1)this.arg4,
                this.changed,
                composer,
                flags
        );
    }

    private Object gridCharts(final Composer composer, final int flags) {
        return GridChartsScreenKt.gridChartsScreenContent(
                (InstantMonitoringContract.State)this.arg1,
                (EffectFlow)this.arg2,
                (Function1)this.arg3,
                (Function1)this.arg4,
                this.changed,
                composer,
                flags
        );
    }

    private Object showcaseItem(final Composer composer, final int flags) {
        ShowcaseScope showcaseScope = (ShowcaseScope)this.arg1;
        // Both arg3 and arg4 are cast to Double, so a null in either is passed on as null rather
        // than failing the cast.
        Double d = (Double)this.arg4;
        return NotificationShowcaseItemsKt.invokeNotificationCandle(
                showcaseScope,
                (String)this.arg2,
                (Double)this.arg3,
                d,
                this.changed,
                composer,
                flags
        );
    }

    private Object inactiveSubscription(final Composer composer, final int flags) {
        return InactiveSubscriptionItemKt.redrawInactiveSubscriptionItem(
                (String)this.arg1,
                (String)this.arg2,
                (String)this.arg3,
                (functions.BlockProvider)this.arg4,
                this.changed,
                composer,
                flags
        );
    }

    private Object orderConfirmation(final Composer composer, final int flags) {
        Function1 onEvent = (Function1)this.arg4;
        return OrderConfirmationScreenKt.orderConfirmationContent(
                (OrderConfirmationContract.State)this.arg1,
                (EffectFlow)this.arg2,
                (Function1)this.arg3,
                onEvent,
                this.changed,
                composer,
                flags
        );
    }

    @Override
    public final Object invoke(final Object composer, final Object flags) {
        // kind is final, so a given instance takes the same route on every invoke.
        int dummy = this.kind;
        switch (dummy) {
            // Routes 0 and 1 never read the flags argument and rely only on the stored changed
            // value.
            case 0:
                this.contentPadding((Composer) composer);
                return Unit.INSTANCE;
            case 1:
                this.padding((Composer) composer);
                return Unit.INSTANCE;
            case 2:
                // From here on, flags must be an Integer. It is cast and then unboxed, so null
                // throws a NullPointerException and another Number type throws a
                // ClassCastException.
                return mainNavigation((Composer) composer, (Integer) flags);
            case 3:
                return size((Composer) composer, (Integer) flags);
            case 4:
                return splash((Composer) composer, (Integer) flags);
            case 5:
                return this.topBar((Composer) composer, (Integer) flags);
            case 6:
                return this.timeRange((Composer) composer, (Integer) flags);
            case 7:
                return gridCharts((Composer) composer, (Integer) flags);
            case 8:
                return showcaseItem((Composer) composer, (Integer) flags);
            case 9:
                return this.inactiveSubscription((Composer) composer, (Integer) flags);
            // default catches 10 and any value outside 0 to 9, so an unexpected kind lands on
            // order confirmation rather than failing.
            default:
                return orderConfirmation((Composer) composer, (Integer) flags);
        }
    }
}
