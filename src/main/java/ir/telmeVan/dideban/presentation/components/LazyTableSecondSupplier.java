/*
 * Holds the page-navigation callbacks that need only the page state, item placer and showcase
 * state. The constructor's parameter order picks the action, since both constructors take the same
 * three types.
 */
package ir.telmeVan.dideban.presentation.components;

import E7.e_2;

import T.Z_2;

import Z4.r_2;

import f6.a_2;

public final class LazyTableSecondSupplier implements a_2 {
    public final int kind;
    public final e_2 key;
    public final Z_2 style;
    public final r_2 source;

    /**
     * The order e_2, Z_2, r_2 gives kind 0, so invoke calls goToPreviousPage.
     */
    public LazyTableSecondSupplier(e_2 pageState, Z_2 showcaseState, r_2 itemPlacer) {
        this.kind = 0;
        this.key = pageState;
        this.style = showcaseState;
        this.source = itemPlacer;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LazyTableKt.goToPreviousPage(this.key, this.style, this.source);
            default:
                return LazyTableKt.goToFirstPage(this.key, this.style, this.source);
        }
    }

    /**
     * The order e_2, r_2, Z_2 gives kind 1, so invoke calls goToFirstPage.
     */
    public LazyTableSecondSupplier(e_2 pageState, r_2 itemPlacer, Z_2 showcaseState) {
        this.kind = 1;
        this.key = pageState;
        this.source = itemPlacer;
        this.style = showcaseState;
    }
}
