/*
 * Two-argument callback that passes an Integer index and a HistoricalChartSeries, with a stored
 * delegate, to the notifySeriesClicked of one of two charts.
 */
package ir.telmeVan.historicalmonitoring.presentation.components;

import ir.telmeVan.historicalmonitoring.models.HistoricalChartSeries;

public final class HistoricalSeriesIndexMapper implements f6.m_2 {
    public final f6.m_2 delegate;
    // Selects which lambda body invoke() runs.
    public final int kindIndex;

    public HistoricalSeriesIndexMapper(f6.m_2 binaryComposableFunction, int i) {
        this.kindIndex = i;
        this.delegate = binaryComposableFunction;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The first argument is unboxed, so a null index throws NullPointerException.
        int intValue = (Integer) p0;
        HistoricalChartSeries historicalChartSeries = (HistoricalChartSeries) p1;
        int i = this.kindIndex;
        // Only kind 0 selects the full chart's notifier; any nonzero kindIndex selects
        // HistoricalLightWeightChart's notifier.
        return i != 0 ? HistoricalLightWeightChartKt$HistoricalLightWeightChart$1$1.notifySeriesClicked(this.delegate, intValue, historicalChartSeries) : FullHistoricalLightWeightChartKt$FullHistoricalLightWeightChart$3$1.notifySeriesClicked(this.delegate, intValue, historicalChartSeries);
    }
}
