/*
 * Captures a title-box layout of an f0.o value, two strings and four ints. It implements m_2
 * through a two-argument invoke that forwards all of them, plus its own T.m_2 and Integer
 * arguments, to ChartTitleBoxKt.
 */
package ir.telmeVan.lightweightcharts.view;

import f6.m_2;

public final class ChartTitleBoxInvoker implements m_2 {
    public final int kind;
    public final f0.o style;
    public final String title, subtitle;
    /**
     * These four ints are stored and passed on unchanged, with no range check, so any validation
     * happens in the target functions.
     */
    public final int left, top, width, height;

    public ChartTitleBoxInvoker(f0.o style, String title, String subtitle, int left, int top, int width, int height, int kind) {
        this.kind = kind;
        this.style = style;
        this.title = title;
        this.subtitle = subtitle;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // kind 0 calls invokeChartTitleBox and any other kind calls invokeChartTitleText, both
        // with the same argument list. Swapping kind changes only the target.
        return switch (this.kind) {
            case 0 -> ChartTitleBoxKt.invokeChartTitleBox(this.style, this.title, this.subtitle, this.left, this.top, this.width, this.height, (T.m_2)p0, (Integer)p1);
            default -> ChartTitleBoxKt.invokeChartTitleText(this.style, this.title, this.subtitle, this.left, this.top, this.width, this.height, (T.m_2)p0, (Integer)p1);
        };
    }
}
