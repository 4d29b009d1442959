/*
 * Holds the page-navigation callbacks that need an int besides the page state. Which constructor
 * is called fixes the action, because the two constructors differ only in parameter order.
 */
package ir.telmeVan.dideban.presentation.components;

import E7.e_2;

import T.Z_2;

import Z4.r_2;

import f6.a_2;

public final class LazyTableFirstSupplier implements a_2 {
    public final int kind;
    public final int index;
    public final e_2 key;
    public final Z_2 style;
    public final r_2 source;

    /**
     * Arguments ordered int, e_2, Z_2, r_2 give kind 0, so invoke calls goToNextPage.
     */
    public LazyTableFirstSupplier(int i, e_2 pageState, Z_2 showcaseState, r_2 itemPlacer) {
        this.kind = 0;
        this.index = i;
        this.key = pageState;
        this.style = showcaseState;
        this.source = itemPlacer;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LazyTableKt.goToNextPage(this.index, this.key, this.style, this.source);
            default:
                return LazyTableKt.goToLastPage(this.index, this.key, this.style, this.source);
        }
    }

    /**
     * Arguments ordered e_2, int, r_2, Z_2 give kind 1, so invoke calls goToLastPage. Both
     * branches pass the fields to LazyTableKt in the same order.
     */
    public LazyTableFirstSupplier(e_2 pageState, int i, r_2 itemPlacer, Z_2 showcaseState) {
        this.kind = 1;
        this.key = pageState;
        this.index = i;
        this.source = itemPlacer;
        this.style = showcaseState;
    }
}
