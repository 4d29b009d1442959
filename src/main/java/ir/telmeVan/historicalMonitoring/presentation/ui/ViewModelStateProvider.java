/*
 * A stateless no-argument block that returns one value built by HistoricalMonitoringViewModel: the
 * default-settings message for kind 0, the back navigation effect for 1, the reset-default-chart
 * message for 2 and the full-screen navigation effect otherwise.
 */
package ir.telmeVan.historicalmonitoring.presentation.ui;

import function.BlockProvider;

public final class ViewModelStateProvider implements BlockProvider {

    // Selects which call invoke() dispatches to.
    public final int kind;

    public ViewModelStateProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HistoricalMonitoringViewModel.defaultSettingsMessage();
            case 1:
                return HistoricalMonitoringViewModel.backNavigationEffect();
            case 2:
                return HistoricalMonitoringViewModel.resetDefaultChartMessage();
            // Values outside 0 to 2 are not rejected.
            default:
                return HistoricalMonitoringViewModel.fullScreenNavigationEffect();
        }
    }
}
