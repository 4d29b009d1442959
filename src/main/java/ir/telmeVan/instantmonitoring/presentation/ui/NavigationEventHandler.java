/*
 * Sends a Navigation side effect, together with a captured NavigationController, to one of three
 * navigation helpers chosen by variant. Variant 0 goes to onNavigationEffect, 1 to
 * handleNavigation in the grid screen, and any other value to handleNavigationEffect.
 */
package ir.telmeVan.instantmonitoring.presentation.ui;

import navigation.NavigationController;

import kotlin.jvm.functions.Function1;

public final class NavigationEventHandler implements Function1 {
    // selects which callback body invoke() runs
    public final int variant;
    /**
     * Named state but holds the NavigationController shared by every call, and it is passed first
     * to each helper.
     */
    public final NavigationController state;

    public NavigationEventHandler(NavigationController state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0:
                return FullChartScreenKt.onNavigationEffect(this.state, (InstantMonitoringContract.SideEffect.Navigation) value);
            case 1:
                return GridChartsScreenKt.handleNavigation(this.state, (InstantMonitoringContract.SideEffect.Navigation) value);
            default:
                return InstantMonitoringScreenKt.handleNavigationEffect(this.state, (InstantMonitoringContract.SideEffect.Navigation) value);
        }
    }
}
