/*
 * One-argument callback with two behaviours, fixed by which constructor is used: a chart hover
 * handler fed MouseEventParams, or a lazy-row content builder fed a p_2 value.
 */
package ir.telmeVan.historicalmonitoring.presentation.components;

import ir.telmeVan.lightweightcharts.api.series.models.MouseEventParams;

import java.util.List;

import kotlin.jvm.functions.Function1;

import z.p_2;

public final class ChartGroupRowLabelsMapper implements Function1 {
    /**
     * Declared as R5.c_2 so that it can hold either a Function1 or an f6.m_2; invoke casts it back
     * according to kindIndex.
     */
    public final R5.c_2 callback;
    // Selects which lambda body invoke() runs.
    public final int kindIndex;
    public final List rows;

    /**
     * Sets kindIndex to 1, so invoke builds lazy row content from rows and treats callback as a
     * two-argument function.
     */
    public ChartGroupRowLabelsMapper(List rows, f6.m_2 callback) {
        this.kindIndex = 1;
        this.rows = rows;
        this.callback = callback;
    }

    /**
     * Sets kindIndex to 0, so invoke passes callback, rows and the mouse event parameters to
     * handleChartHover.
     */
    public ChartGroupRowLabelsMapper(Function1 callback, List rows) {
        this.kindIndex = 0;
        this.callback = callback;
        this.rows = rows;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kindIndex) {
            case 0:
                return ChartExtentionsKt.handleChartHover((Function1) this.callback, this.rows, (MouseEventParams) p0);
            default:
                return ChartGroupRowLabelsListKt.lazyRowContent(this.rows, (f6.m_2) this.callback, (p_2) p0);
        }
    }
}
