/*
 * Keeps one captured target and passes it to one of four view model helpers when invoked with no
 * arguments.
 */
package ir.telmeVan.application.presentation.main;

import f6.a_2;

/**
 * No-argument lambda of the main view model with one captured target, selected by {@code kind}.
 */
public final class MainViewModelValueSupplierDispatcher implements a_2 {
    public final int kind;
    public final Object target;

    public MainViewModelValueSupplierDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 cast the target to MainViewModel, but any other kind casts it to String, so
        // a target of the wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                return MainViewModel$getRasadUrl$1$2.withViewModel((MainViewModel) target);
            case 1:
                return MainViewModel.withViewModelForKind1((MainViewModel) target);
            case 2:
                return MainViewModel.withViewModelForKind2((MainViewModel) target);
            default:
                return MainViewModel$getRasadUrl$1$3.withText((String) target);
        }
    }
}
