/*
 * Supplies no-argument search toggles that act on one c_2 state holder, with kind choosing among
 * four helpers spread over three LazyTableKt lambda classes.
 */
package ir.telmeVan.dideban.presentation.components;

import T.c0_2;

import f6.a_2;

public final class LazyTableSlotSupplier implements a_2 {
    public final int kind;
    public final c0_2 state;

    public LazyTableSlotSupplier(c0_2 stateHolder, int i) {
        this.kind = i;
        this.state = stateHolder;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 2 both call openSearch, but in different classes; kind 1 and any other value
        // call closeSearch.
        switch (this.kind) {
            case 0:
                return LazyTableKt$LazyTable$3$1$1$2.openSearch(this.state);
            case 1:
                return LazyTableKt$LazyTable$3$1$1$2.closeSearch(this.state);
            case 2:
                return LazyTableKt$LazyTable$3$1$1$4.openSearch(this.state);
            default:
                return LazyTableKt$LazyTable$3$1$2.closeSearch(this.state);
        }
    }
}
