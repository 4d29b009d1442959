/*
 * Lets the main screen run one of four state handlers later with no arguments, each receiving the
 * c0_2 captured at construction.
 */
package ir.telmeVan.application.presentation.main;

import T.c0_2;

import f6.a_2;

/**
 * No-argument lambda of the main screen that uses the captured state, selected by {@code kind}.
 */
public final class MainScopeSupplierDispatcher implements a_2 {
    public final int kind;
    public final c0_2 localState;

    public MainScopeSupplierDispatcher(c0_2 localState, int kind) {
        this.kind = kind;
        this.localState = localState;
    }

    @Override
    public final Object invoke() {
        // Kind 0 goes to the nested MainScreen handler, kinds 1 and 2 go to their own handlers,
        // and any other kind goes to the default one.
        switch (kind) {
            case 0:
                return MainScreenKt$MainScreen$2$2.invokeWithState(localState);
            case 1:
                return MainScreenKt.invokeWithStateForKind1(localState);
            case 2:
                return MainScreenKt.invokeWithStateForKind2(localState);
            default:
                return MainScreenKt.invokeWithStateForDefaultKind(localState);
        }
    }
}
