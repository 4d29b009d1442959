/*
 * Wraps a ChartsView and a Function1 callback as a one-argument Kotlin Function1. Each invoke
 * casts its argument to G_2 and passes it, with the two stored values, to one of two
 * ChartExtensionsKt dispose methods chosen by kind.
 */
package ir.telmeVan.instantmonitoring.utils;

import T.G_2;

import ir.telmeVan.lightweightcharts.view.ChartsView;

import kotlin.jvm.functions.Function1;

public final class ChartExtensionsInvoker implements Function1 {
    public final int kind;
    public final ChartsView chartView;
    public final Function1 callback;

    public ChartExtensionsInvoker(ChartsView chartView, Function1 callback, int kind) {
        this.kind = kind;
        this.chartView = chartView;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p0) {
        // kind 0 selects disposeSanayeLightWeightChart. Every other value, negatives included,
        // selects disposeLightWeightChart.
        return switch (this.kind) {
            case 0 -> ChartExtensionsKt.disposeSanayeLightWeightChart(this.chartView, this.callback, (G_2) p0);
            default -> ChartExtensionsKt.disposeLightWeightChart(this.chartView, this.callback, (G_2) p0);
        };
    }
}
