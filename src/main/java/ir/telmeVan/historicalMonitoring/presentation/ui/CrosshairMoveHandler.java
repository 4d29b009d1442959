/*
 * Binds a StateHolder to a one-argument function that receives MouseEventParams and forwards both
 * to the first-chart crosshair handler when kind is 0, or to the second-chart handler otherwise.
 */
package ir.telmeVan.historicalmonitoring.presentation.ui;

import state.StateHolder;

import ir.telmeVan.lightweightcharts.api.series.models.MouseEventParams;

import kotlin.jvm.functions.Function1;

public final class CrosshairMoveHandler implements Function1 {

    // Selects which call invoke() dispatches to.
    public final int kind;
    public final StateHolder holder;

    public CrosshairMoveHandler(StateHolder stateHolder, int i) {
        this.kind = i;
        this.holder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return HistoricalMonitoringScreenKt$HistoricalMonitoringScreen$2$2.onFirstCrosshairMoved(this.holder, (MouseEventParams) obj);
            // Any nonzero kind, not only 1, selects the second handler.
            default:
                return HistoricalMonitoringScreenKt$HistoricalMonitoringScreen$2$2.onSecondCrosshairMoved(this.holder, (MouseEventParams) obj);
        }
    }
}
