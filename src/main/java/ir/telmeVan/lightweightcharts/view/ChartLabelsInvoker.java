/*
 * Binds a label list and an m_2 action into a one-argument Kotlin Function1. Each invoke casts its
 * argument to p_2 and forwards all three values to the column or row label content function in
 * ChartLabelsKt.
 */
package ir.telmeVan.lightweightcharts.view;

import f6.m_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import z.p_2;

public final class ChartLabelsInvoker implements Function1 {
    public final int kind;
    public final List labels;
    public final m_2 action;


    public ChartLabelsInvoker(List labels, m_2 action, int kind) {
        this.kind = kind;
        this.labels = labels;
        this.action = action;
    }

    @Override
    public final Object invoke(Object p0) {
        // kind 0 builds column labels, and every other kind builds row labels. The list is passed
        // as it was stored, so later changes to it by its owner are visible here.
        return switch (this.kind) {
            case 0 -> ChartLabelsKt.columnLabelsContent(this.labels, this.action, (p_2) p0);
            default -> ChartLabelsKt.rowLabelsContent(this.labels, this.action, (p_2) p0);
        };

    }
}
