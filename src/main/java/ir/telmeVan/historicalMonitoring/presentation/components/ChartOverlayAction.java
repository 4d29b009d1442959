/*
 * Two-argument callback that calls either recomposeChartContainer (kind 0) or
 * recomposeChartHoverBox (any other kind) with the same captured state, content and two ints, and
 * passes its own arguments through.
 */
package ir.telmeVan.historicalmonitoring.presentation.components;

import ir.telmeVan.lightweightcharts.view.ChartHoverBoxKt;

public final class ChartOverlayAction implements f6.m_2 {
    public final int columnIndex;
    public final f6.n_2 formatter;
    public final f0.o hoverState;
    // Selects which lambda body invoke() runs.
    public final int kindIndex;
    public final int rowIndex;

    /**
     * The last int becomes kindIndex. With arguments (s, c, 3, 4, 1), hoverState = s, formatter =
     * c, rowIndex = 3 and columnIndex = 4, and the hover box branch is selected.
     */
    public ChartOverlayAction(f0.o modifier2, f6.n_2 composableContent, int i, int i2, int i3) {
        this.kindIndex = i3;
        this.hoverState = modifier2;
        this.formatter = composableContent;
        this.rowIndex = i;
        this.columnIndex = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kindIndex) {
            case 0:
                // Both branches cast the first argument to T.m_2 and the second to Integer, in
                // that order.
                return ChartContainerKt.recomposeChartContainer(this.hoverState, this.formatter, this.rowIndex, this.columnIndex, (T.m_2) obj, (Integer) obj2);
            default:
                return ChartHoverBoxKt.recomposeChartHoverBox(this.hoverState, this.formatter, this.rowIndex, this.columnIndex, (T.m_2) obj, (Integer) obj2);
        }
    }
}
