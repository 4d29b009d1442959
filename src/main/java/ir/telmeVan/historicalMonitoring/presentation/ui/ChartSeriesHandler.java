/*
 * Binds a callback and a HistoricalChart to a two-argument function for chart label clicks. The
 * first argument is an int and the second is the clicked series or item, and both go with the
 * stored fields to the handler that kind picks.
 */
package ir.telmeVan.historicalmonitoring.presentation.ui;

import ir.telmeVan.historicalmonitoring.models.HistoricalChart;
import ir.telmeVan.historicalmonitoring.models.HistoricalChartSeries;
import ir.telmeVan.lightweightcharts.models.ChartItem;

import kotlin.jvm.functions.Function1;

import function.BinaryComposableFunction;

public final class ChartSeriesHandler implements BinaryComposableFunction {

    // Selects which call invoke() dispatches to.
    public final int kind;
    public final Function1 callback;
    public final HistoricalChart chart;

    public ChartSeriesHandler(Function1 function1, HistoricalChart historicalChart, int i) {
        this.kind = i;
        this.callback = function1;
        this.chart = historicalChart;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // The first argument is unboxed before the switch, so every kind needs a non-null Integer,
        // and a null throws NullPointerException even on the default branch.
        int intValue = ((Integer) obj).intValue();
        switch (kind) {
            case 0:
                return HistoricalMonitoringScreenKt$HistoricalMonitoringScreen$2$2.onSecondChartLabelClicked(this.callback, this.chart, intValue, (HistoricalChartSeries) obj2);
            case 1:
                return HistoricalMonitoringScreenKt$HistoricalMonitoringScreen$2$2.onFirstChartLabelClicked(this.callback, this.chart, intValue, (HistoricalChartSeries) obj2);
            default:
                return FullHistoricalChartScreenKt.onChartLabelClicked(this.callback, this.chart, intValue, (ChartItem) obj2);
        }
    }
}
