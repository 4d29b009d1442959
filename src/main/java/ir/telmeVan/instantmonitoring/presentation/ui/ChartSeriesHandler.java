/*
 * Two-argument handler that takes an Integer and a series object and passes them, with its
 * captured callback, to one of two label-click helpers. Variant 0 expects a ChartSeries, and every
 * other variant expects a SanayeChartSeries.
 */
package ir.telmeVan.instantmonitoring.presentation.ui;

import ir.telmeVan.instantmonitoring.model.SanayeChartSeries;
import ir.telmeVan.lightweightcharts.models.ChartSeries;

import kotlin.jvm.functions.Function1;

import functions.BinaryComposableFunction;

public final class ChartSeriesHandler implements BinaryComposableFunction {
    // selects which callback body invoke() runs
    public final int variant;
    public final Function1 callback;

    public ChartSeriesHandler(Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override // functions.BinaryComposableFunction
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        // The first argument is unboxed before the switch, so both branches need a non-null
        // Integer, and a null throws NullPointerException.
        int intValue = ((Integer) first).intValue();
        switch (variant) {
            case 0: {
                ChartSeries series = (ChartSeries) second;
                return FullChartScreenKt.onRasadLabelClicked(this.callback, intValue, series);
            }
            default: {
                SanayeChartSeries series = (SanayeChartSeries) second;
                return FullChartScreenKt.onSanayeLabelClicked(this.callback, intValue, series);
            }
        }
    }
}
