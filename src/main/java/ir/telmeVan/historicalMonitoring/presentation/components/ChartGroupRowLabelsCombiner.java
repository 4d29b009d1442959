/*
 * Two-argument callback that builds an item key from an Integer and a BaseChartSeries by
 * delegating to itemKey, casting both arguments first.
 */
package ir.telmeVan.historicalmonitoring.presentation.components;

import ir.telmeVan.lightweightcharts.models.BaseChartSeries;

public final class ChartGroupRowLabelsCombiner implements f6.m_2 {
    @Override
    public final Object invoke(Object p0, Object p1) {
        return ChartGroupRowLabelsListKt.itemKey((Integer) p0, (BaseChartSeries) p1);
    }
}
