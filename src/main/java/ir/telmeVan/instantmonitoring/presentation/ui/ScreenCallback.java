/*
 * Zero-argument actions on a captured StateHolder. Variant 0 calls showTimeRangeBottomSheet, 1
 * calls hideTimeRangeBottomSheet, and any other value calls hideOrderChartBottomSheet.
 */
package ir.telmeVan.instantmonitoring.presentation.ui;

import state.StateHolder;

import functions.BlockProvider;

public final class ScreenCallback implements BlockProvider {
    // selects which callback body invoke() runs
    public final int variant;
    /**
     * The same StateHolder is passed to every helper, so all three actions work on one shared
     * holder.
     */
    public final StateHolder context;

    public ScreenCallback(StateHolder context, int variant) {
        this.variant = variant;
        this.context = context;
    }

    @Override // functions.BlockProvider
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return InstantMonitoringScreenKt$InstantMonitoringScreen$1$3.showTimeRangeBottomSheet(this.context);
            case 1:
                return InstantMonitoringScreenKt.hideTimeRangeBottomSheet(this.context);
            default:
                return InstantMonitoringScreenKt.hideOrderChartBottomSheet(this.context);
        }
    }
}
