/*
 * Captures a series, a callback and a chart so that, when invoke() is called with a SeriesApi, it
 * forwards all four to the line or histogram setup step chosen by kind.
 */
package ir.telmeVan.historicalmonitoring.utils;

import ir.telmeVan.historicalmonitoring.models.HistoricalChart;
import ir.telmeVan.historicalmonitoring.models.HistoricalChartSeries;
import ir.telmeVan.lightweightcharts.api.interfaces.SeriesApi;

import kotlin.jvm.functions.Function1;

public final class ChartViewCreator implements Function1 {

    // Selects which call invoke() dispatches to.
    public final int kind;
    public final HistoricalChartSeries series;
    public final Function1 callback;
    public final HistoricalChart chart;

    /**
     * Parameter order differs from field order: the kind sits between the chart and the series.
     */
    public ChartViewCreator(Function1 function1, HistoricalChart historicalChart, int i, HistoricalChartSeries historicalChartSeries) {
        this.kind = i;
        this.series = historicalChartSeries;
        this.callback = function1;
        this.chart = historicalChart;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return Utils$createChartView$1$1$2.onLineSeriesApplied(this.series, this.callback, this.chart, (SeriesApi) obj);
            // Every nonzero kind is treated as a histogram.
            default:
                return Utils$createChartView$1$1$2.onHistogramSeriesApplied(this.series, this.callback, this.chart, (SeriesApi) obj);
        }
    }
}
