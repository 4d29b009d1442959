/*
 * Binds a NavigationController to a one-argument function that takes a
 * HistoricalMonitoringContract.SideEffect.Navigation and forwards it with the controller to one of
 * two navigation handlers.
 */
package ir.telmeVan.historicalmonitoring.presentation.ui;

import navigation.NavigationController;

import kotlin.jvm.functions.Function1;

public final class NavigationEffectHandler implements Function1 {

    // Selects which call invoke() dispatches to.
    public final int kind;
    public final NavigationController target;

    public NavigationEffectHandler(NavigationController navigationController, int i) {
        this.kind = i;
        this.target = navigationController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return FullHistoricalChartScreenKt.handleNavigationSideEffect(this.target, (HistoricalMonitoringContract.SideEffect.Navigation) obj);
            // Every kind except 0 uses the main monitoring screen's handleNavigation rather than
            // the full-chart one.
            default:
                return HistoricalMonitoringScreenKt.handleNavigation(this.target, (HistoricalMonitoringContract.SideEffect.Navigation) obj);
        }
    }
}
