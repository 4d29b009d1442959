/*
 * Stores labels, an m_2 action and an index, then implements m_2 through a two-argument invoke.
 * The invoke forwards the stored values and its own T.m_2 and Integer arguments to ChartLabelsKt's
 * column or row rendering.
 */
package ir.telmeVan.lightweightcharts.view;

import f6.m_2;

import java.util.List;

public final class ChartLabelsRangeInvoker implements m_2 {
    public final int kind;
    public final List labels;
    public final m_2 action;
    public final int index;


    public ChartLabelsRangeInvoker(List labels, m_2 action, int index, int kind) {
        this.kind = kind;
        this.labels = labels;
        this.action = action;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // kind 0 renders columns, and any other kind renders rows. Both paths receive identical
        // arguments, so only kind decides the layout.
        return switch (this.kind) {
            case 0 -> ChartLabelsKt.renderColumnLabels(this.labels, this.action, this.index, (T.m_2) p0, (Integer) p1);
            default -> ChartLabelsKt.renderRowLabels(this.labels, this.action, this.index, (T.m_2) p0, (Integer) p1);
        };

    }
}
