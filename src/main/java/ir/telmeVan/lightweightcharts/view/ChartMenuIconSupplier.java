/*
 * Turns a stored c0_2 into an f6.a_2 action with no arguments. invoke passes the c0_2 to a reset,
 * show or hide function chosen by kind.
 */
package ir.telmeVan.lightweightcharts.view;

import T.c0_2;

public final class ChartMenuIconSupplier implements f6.a_2 {
    public final int kind;
    public final c0_2 icon;

    public ChartMenuIconSupplier(c0_2 icon, int kind) {
        this.kind = kind;
        this.icon = icon;
    }

    @Override
    public final Object invoke() {
        // kind 0 resets guide visibility and 1 shows the menu. Every other value, not just 2,
        // hides it.
        return switch (this.kind) {
            case 0 -> ChartLabelsKt.resetGuideVisibility(this.icon);
            case 1 -> ChartMenuIconKt.showMenu(this.icon);
            default -> ChartMenuIconKt.hideMenu(this.icon);
        };
    }
}
