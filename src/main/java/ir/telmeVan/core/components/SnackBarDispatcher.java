/*
 * Wraps one X1_2 state in a no-argument callback. Kind 0 dismisses the snack bar and any other
 * kind performs its action, and both act on the same state.
 */
package ir.telmeVan.core.components;

import Q.X1_2;

public final class SnackBarDispatcher implements f6.a_2 {


    public final X1_2 state;
    public final int kind;


    public SnackBarDispatcher(X1_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return CustomSnackBarKt$CustomSnackBar$1$1.dismissSnackBar(state);

            default:
                return CustomSnackBarKt$CustomSnackBar$1$1.performSnackBarAction(state);
        }
    }


}
