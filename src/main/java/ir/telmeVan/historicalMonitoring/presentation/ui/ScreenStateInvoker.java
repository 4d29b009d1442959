/*
 * Binds a StateHolder to a no-argument block that either shows or hides the settings bottom sheet
 * through the holder, depending on kind.
 */
package ir.telmeVan.historicalmonitoring.presentation.ui;

import state.StateHolder;

import function.BlockProvider;

public final class ScreenStateInvoker implements BlockProvider {

    // Selects which call invoke() dispatches to.
    public final int kind;
    public final StateHolder holder;

    public ScreenStateInvoker(StateHolder stateHolder, int i) {
        this.kind = i;
        this.holder = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HistoricalMonitoringScreenKt$HistoricalMonitoringScreen$2$2.showSettingsBottomSheet(this.holder);
            // Any kind other than 0 hides the sheet, so only 0 opens it.
            default:
                return HistoricalMonitoringScreenKt$HistoricalMonitoringScreen$2$2.hideSettingsBottomSheet(this.holder);
        }
    }
}
