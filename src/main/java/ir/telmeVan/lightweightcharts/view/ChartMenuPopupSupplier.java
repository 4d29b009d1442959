/*
 * Stores two untyped values and, on invoke, forwards them to a menu-item click or a
 * guide-visibility update.
 */
package ir.telmeVan.lightweightcharts.view;

import T.c0_2;

import ir.telmeVan.lightweightcharts.models.ChartMenuItem;

public final class ChartMenuPopupSupplier implements f6.a_2 {
    public final int kind;
    /**
     * Both fields are plain Object, so the constructor accepts anything. Type mismatches surface
     * only as ClassCastException inside invoke.
     */
    public final Object item, callback;

    public ChartMenuPopupSupplier(int kind, Object item, Object callback) {
        this.kind = kind;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // The roles differ by kind. For kind 0, item must be a ChartMenuItem and callback an
        // f6.a_2. For any other kind, callback must be a c0_2 and item a String, and they are
        // passed in reverse order.
        return switch (this.kind) {
            case 0 -> ChartMenuKt$ChartMenuPopUp$1.runItemClick((ChartMenuItem)item, (f6.a_2)this.callback);
            default -> ChartLabelsKt.updateGuideVisibility((c0_2)this.callback, (String)this.item);
        };

    }
}
