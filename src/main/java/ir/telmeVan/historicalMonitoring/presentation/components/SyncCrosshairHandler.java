/*
 * One-argument callback that receives MouseEventParams and passes them, with six captured values,
 * to either onFirstCrosshairMove or onSecondCrosshairMove of SyncCrosshair. Both handlers receive
 * the same owner, onSynced callback, two charts, crosshair state and ChartsView. Two instances
 * built from the same values with kinds 0 and 1 therefore differ only in which handler they call.
 */
package ir.telmeVan.historicalmonitoring.presentation.components;

import ir.telmeVan.historicalmonitoring.models.HistoricalChart;
import ir.telmeVan.lightweightcharts.api.series.models.MouseEventParams;
import ir.telmeVan.lightweightcharts.view.ChartsView;

import kotlin.jvm.functions.Function1;

import z7.B_2;

public final class SyncCrosshairHandler implements Function1 {
    public final HistoricalChart chart;
    public final ChartsView chartsView;
    public final I7.d_2 crosshairState;
    // Selects which lambda body invoke() runs.
    public final int kindIndex;
    public final Function1 onSynced;
    public final B_2 owner;
    public final HistoricalChart secondaryChart;

    /**
     * kindIndex is the last parameter; the other six are stored in declaration order, so
     * historicalChart2 becomes secondaryChart.
     */
    public SyncCrosshairHandler(B_2 crosshairOwner, Function1 function1, HistoricalChart historicalChart, I7.d_2 crosshairState, ChartsView chartsView, HistoricalChart historicalChart2, int i) {
        this.kindIndex = i;
        this.owner = crosshairOwner;
        this.onSynced = function1;
        this.chart = historicalChart;
        this.crosshairState = crosshairState;
        this.chartsView = chartsView;
        this.secondaryChart = historicalChart2;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kindIndex) {
            case 0:
                return SyncCrosshairKt$SyncCrosshair$1.onFirstCrosshairMove(this.owner, this.onSynced, this.chart, this.crosshairState, this.chartsView, this.secondaryChart, (MouseEventParams) p0);
            default:
                return SyncCrosshairKt$SyncCrosshair$1.onSecondCrosshairMove(this.owner, this.onSynced, this.chart, this.crosshairState, this.chartsView, this.secondaryChart, (MouseEventParams) p0);
        }
    }
}
