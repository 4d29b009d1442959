/*
 * Captures a label formatter, a row index, a column index, an optional series id and a series, and
 * on invoke passes all five to onLabelClicked. Each label therefore carries its own preset click
 * callback.
 */
package ir.telmeVan.historicalmonitoring.presentation.components;

import ir.telmeVan.lightweightcharts.models.BaseChartSeries;

public final class ChartGroupRowLabelsAction implements f6.a_2 {
    public final int columnIndex;
    public final f6.m_2 labelFormatter;
    public final int rowIndex;
    public final BaseChartSeries series;
    /**
     * Boxed Integer that is passed through unchanged, so it may be null.
     */
    public final Integer seriesId;

    public ChartGroupRowLabelsAction(f6.m_2 binaryComposableFunction, int i, int i2, Integer num, BaseChartSeries baseChartSeries) {
        this.labelFormatter = binaryComposableFunction;
        this.rowIndex = i;
        this.columnIndex = i2;
        this.seriesId = num;
        this.series = baseChartSeries;
    }

    @Override
    public final Object invoke() {
        return ChartGroupRowLabelsListKt$ChartGroupRowLabelsList$1$1$1.onLabelClicked(this.labelFormatter, this.rowIndex, this.columnIndex, this.seriesId, this.series);
    }
}
