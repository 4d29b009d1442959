/*
 * Holds one untyped argument as a no-argument block, and invoke() casts it to whatever the target
 * for its kind expects before calling that target.
 */
package ir.telmeVan.historicalmonitoring.presentation.ui;

import function.BlockProvider;

import kotlin.jvm.functions.Function1;

public final class ScreenCallbackInvoker implements BlockProvider {

    // Selects which call invoke() dispatches to.
    public final int kind;
    /**
     * Its runtime type must match kind: a Function1 for kinds 0 and 1, and a
     * HistoricalMonitoringContract.Event otherwise. A mismatch makes invoke() throw
     * ClassCastException.
     */
    public final Object argument;

    public ScreenCallbackInvoker(Object obj, int i) {
        this.kind = i;
        this.argument = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HistoricalMonitoringScreenKt$HistoricalMonitoringScreen$2.reload((Function1) this.argument);
            case 1:
                return HistoricalMonitoringScreenKt$HistoricalMonitoringScreen$2$2.onDefaultSettingsClicked((Function1) this.argument);
            default:
                return HistoricalMonitoringViewModel.showMessageEffect((HistoricalMonitoringContract.Event) this.argument);
        }
    }
}
