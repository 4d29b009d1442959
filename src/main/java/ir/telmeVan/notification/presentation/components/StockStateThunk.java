/*
 * Binds one state holder to one of five no-argument actions chosen by kind: clear, open
 * categories, open extra filters, show search or hide search.
 */
package ir.telmeVan.notification.presentation.components;

import f6.a_2;

import T.c0_2;

public final class StockStateThunk implements a_2 {
    public final c0_2 state;
    // Selects which lambda invoke() runs.
    public final int kind;
    @Override
        public final Object invoke() {
            switch (kind) {
                case 0: return AddStockBottomSheetKt$AddStockBottomSheet$3.onClearClick(this.state);
                case 1: return FiltersBottomSheetKt$FiltersBottomSheet$1.onCategoriesClick(this.state);
                case 2: return FiltersBottomSheetKt$FiltersBottomSheet$1.onExtraFiltersClick(this.state);
                case 3: return NotificationTopBarKt.showSearch(this.state);
                // Kind 4 and any kind outside 0 to 3 reach hideSearch.
                default: return NotificationTopBarKt.hideSearch(this.state);
            }
}

public StockStateThunk(c0_2 stateHolder, int i) {
        this.state = stateHolder;
        this.kind = i;
    }

}
