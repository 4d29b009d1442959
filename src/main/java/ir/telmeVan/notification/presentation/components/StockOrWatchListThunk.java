/*
 * Defers a dismiss request that needs a callback and one stored state object. Kind 0 uses the
 * add-stock sheet's handler and any other kind the edit watch list dialog's handler.
 */
package ir.telmeVan.notification.presentation.components;

import f6.a_2;

import k0.f_2;

public final class StockOrWatchListThunk implements a_2 {
    public final f_2 state;
    public final a_2 thunk;
    // Selects which lambda invoke() runs.
    public final int kind;
    @Override
        public final Object invoke() {
            switch (kind) {
                case 0: return AddStockBottomSheetKt.onDismissRequest(this.thunk, this.state);
                default: return EditWatchListDialogKt.onDismissRequest(this.thunk, this.state);
            }
}

/**
 * The constructor takes the state before the callback, the reverse of the order in which invoke()
 * passes them.
 */
public StockOrWatchListThunk(f_2 focusRequest, a_2 blockProvider, int i) {
        this.state = focusRequest;
        this.thunk = blockProvider;
        this.kind = i;
    }

}
