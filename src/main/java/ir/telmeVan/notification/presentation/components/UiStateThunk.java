/*
 * Defers building a loading state from a captured UiState. Kind 0 uses the add-stock sheet's
 * builder and any other kind the top bar's, and invoke() returns whatever that builder returns.
 */
package ir.telmeVan.notification.presentation.components;

import f6.a_2;

import ir.telmeVan.core.models.UiState;

public final class UiStateThunk implements a_2 {
    public final UiState state;
    // Selects which lambda invoke() runs.
    public final int kind;
    @Override
        public final Object invoke() {
            switch (kind) {
                case 0: return AddStockBottomSheetKt$AddStockBottomSheet$3.createLoadingState(this.state);
                default: return NotificationTopBarKt.createLoadingFlagState(this.state);
            }
}

public UiStateThunk(UiState uiState, int i) {
        this.state = uiState;
        this.kind = i;
    }

}
