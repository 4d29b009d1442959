/*
 * Produces values for the main view model from twelve no-argument helpers, choosing one by the
 * kind given at construction. Nothing is captured, so two instances with the same kind call the
 * same helper.
 */
package ir.telmeVan.application.presentation.main;

import f6.a_2;

/**
 * Capture-free no-argument lambda of the main view model, selected by {@code kind}.
 */
public final class MainViewModelSupplierDispatcher implements a_2 {
    public final int kind;

    public MainViewModelSupplierDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 10 each have a helper with the same number, and every other kind, such as 11
        // or a negative value, runs the default helper. Each call runs the helper again, because
        // invoke keeps no earlier result.
        switch (kind) {
            case 0:
                return MainViewModel.supplyValueForKind0();
            case 1:
                return MainViewModel.supplyValueForKind1();
            case 2:
                return MainViewModel.supplyValueForKind2();
            case 3:
                return MainViewModel.supplyValueForKind3();
            case 4:
                return MainViewModel.supplyValueForKind4();
            case 5:
                return MainViewModel.supplyValueForKind5();
            case 6:
                return MainViewModel.supplyValueForKind6();
            case 7:
                return MainViewModel.supplyValueForKind7();
            case 8:
                return MainViewModel.supplyValueForKind8();
            case 9:
                return MainViewModel.supplyValueForKind9();
            case 10:
                return MainViewModel.supplyValueForKind10();
            default:
                return MainViewModel.supplyValueForDefaultKind();
        }
    }
}
