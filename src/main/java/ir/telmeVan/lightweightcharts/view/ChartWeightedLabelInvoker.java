/*
 * Serves two unrelated targets through one m_2 implementation: a hover box in ChartHoverBoxKt and
 * a weighted label in WeightedLabelKt. Each constructor fixes kind and stores its arguments in
 * shared Object fields. The two-argument invoke casts those fields back to the types that
 * constructor took, then adds its own T.m_2 and Integer arguments.
 */
package ir.telmeVan.lightweightcharts.view;

import f6.m_2;

import ir.telmeVan.lightweightcharts.api.series.models.MouseEventParams;
import ir.telmeVan.notification.presentation.components.WeightedLabelKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ChartWeightedLabelInvoker implements m_2 {
    public final int kind;
    /**
     * The meaning of these fields depends on kind. Under kind 0 they hold MouseEventParams, a List
     * and a Function1. Under kind 1 they hold an f0.o and two Numbers.
     */
    public final Object params, items, formatter;
    public final int position, width, height;

    /**
     * Always sets kind 0, so the casts to MouseEventParams, List and Function1 in invoke match
     * what was stored.
     */
    public ChartWeightedLabelInvoker(int position, MouseEventParams params, List items, Function1 formatter, int width, int height) {
        this.kind = 0;
        this.position = position;
        this.params = params;
        this.items = items;
        this.formatter = formatter;
        this.width = width;
        this.height = height;
    }

    /**
     * Always sets kind 1. Because kind is final and set only by these two constructors, the
     * default branch sees only values built here.
     */
    public ChartWeightedLabelInvoker(f0.o params, Number items, Number formatter, int position, int width, int height) {
        this.kind = 1;
        this.params = params;
        this.items = items;
        this.formatter = formatter;
        this.position = position;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The int arguments travel in a different order in each branch: position comes first for
        // the hover box but after the two Numbers for the weighted label.
        return switch (this.kind) {
            case 0 -> ChartHoverBoxKt.chartHoverBoxContent(this.position, (MouseEventParams)this.params, (List)this.items, (Function1)this.formatter, this.width, this.height, (T.m_2)p0, (Integer)p1);
            default -> WeightedLabelKt.recomposeWeightedLabel((f0.o)this.params, (Number)this.items, (Number)this.formatter, this.position, this.width, this.height, (T.m_2)p0, (Integer)p1);
        };
    }
}
