/*
 * Wraps one of two one-argument callbacks so that it can be passed as a Kotlin Function1. The
 * constructor that is used fixes the kind, and invoke() casts the stored objects and the argument
 * to the types the chosen target expects.
 */
package ir.telmeVan.notification.presentation.components;

import ir.telmeVan.core.models.UiState;

import kotlin.jvm.functions.Function1;

import T.c0_2;
import k0.f_2;
import z.p_2;

public final class AddStockFunction implements Function1 {
    // Selects which lambda invoke() runs.
    public final int kind;
    /**
     * Typed Object because the two constructors store different types here; invoke() casts it back
     * by kind, so each constructor's choice of kind must match what it stores.
     */
    public final Object state;
    public final Object otherState;
    public final Function1 function;
    @Override
        public final Object invoke(Object arg) {
            switch (kind) {
                // Kind 0 expects a String argument and passes the function ahead of both stored
                // state objects.
                case 0: return AddStockBottomSheetKt$AddStockBottomSheet$3.onSearchTextChange(this.function, (c0_2) this.state, (c0_2) this.otherState, (String) arg);
                default: return NotificationTopBarKt$NotificationTopBar$2$2$2.searchResultItems((UiState) this.state, this.function, (f_2) this.otherState, (p_2) arg);
            }
}

public AddStockFunction(UiState uiState, Function1 function1, f_2 focusRequest) {
        this.kind = 1;
        this.state = uiState;
        this.function = function1;
        this.otherState = focusRequest;
    }

    public AddStockFunction(Function1 function1, c0_2 stateHolder, c0_2 stateHolder2) {
        this.kind = 0;
        this.function = function1;
        this.state = stateHolder;
        this.otherState = stateHolder2;
    }

}
