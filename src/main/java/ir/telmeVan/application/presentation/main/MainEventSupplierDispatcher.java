/*
 * Wraps a MainContract.Event so the main view model can later run one of five event handlers
 * without arguments, and each call passes the same stored event.
 */
package ir.telmeVan.application.presentation.main;

import f6.a_2;

/**
 * No-argument lambda of the main view model that uses the captured event, selected by {@code kind}.
 */
public final class MainEventSupplierDispatcher implements a_2 {
    public final int kind;
    public final MainContract.Event event;

    public MainEventSupplierDispatcher(MainContract.Event event, int kind) {
        this.kind = kind;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 each pick their own handler. Any other kind returns the result of the
        // default handler, so an unexpected kind does not fail at this switch.
        switch (kind) {
            case 0:
                return MainViewModel.fromEventForKind0(event);
            case 1:
                return MainViewModel.fromEventForKind1(event);
            case 2:
                return MainViewModel.fromEventForKind2(event);
            case 3:
                return MainViewModel.fromEventForKind3(event);
            default:
                return MainViewModel.fromEventForDefaultKind(event);
        }
    }
}
