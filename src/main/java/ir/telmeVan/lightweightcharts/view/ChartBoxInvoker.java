/*
 * Binds a text and an index into an m_2 implementation with a two-argument invoke. The invoke
 * forwards the bound pair, plus its own T.m_2 and Integer arguments, to a hover-time or
 * horizontal-title function chosen by kind.
 */
package ir.telmeVan.lightweightcharts.view;

import f6.m_2;

public final class ChartBoxInvoker implements m_2 {
    public final int kind;
    public final String text;
    public final int index;

    public ChartBoxInvoker(String text, int index, int kind) {
        this.kind = kind;
        this.text = text;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // kind 0 selects hoverTimeTextContent, and any other value selects
        // invokeChartHorizontalTitle. A wrongly typed argument throws ClassCastException at the
        // cast.
        return switch (this.kind) {
            case 0 -> ChartHoverBoxKt.hoverTimeTextContent(this.text, this.index, (T.m_2)p0, (Integer)p1);
            default -> ChartTitleBoxKt.invokeChartHorizontalTitle(this.text, this.index, (T.m_2)p0, (Integer)p1);
        };
    }
}
