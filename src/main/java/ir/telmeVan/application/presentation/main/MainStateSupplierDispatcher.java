/*
 * Stores two untyped captures and, when invoked with no arguments, casts them by kind and passes
 * them to one of four main screen or view model handlers. A second constructor fixes kind at 2 for
 * the main state case.
 */
package ir.telmeVan.application.presentation.main;

import T.c0_2;

import f6.a_2;

import ir.telmeVan.core.models.ErrorType;

import kotlin.jvm.functions.Function1;

/**
 * No-argument lambda of the main screen and view model with two captured values, selected by {@code kind}.
 */
public final class MainStateSupplierDispatcher implements a_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public MainStateSupplierDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Kind 2 passes second before first, while the others pass first and then second. Kind 1
        // needs an ErrorType and a MainViewModel, and kinds 0 and 3 both need a Function1 as
        // first.
        switch (kind) {
            case 0:
                return MainScreenKt$MainScreen$2$2.invokeFunctionWithState((Function1) first, (c0_2) second);
            case 1:
                return MainViewModel$getRasadUrl$1$2.handleError((ErrorType) first, (MainViewModel) second);
            case 2:
                return MainScreenKt.invokeWithMainState((MainContract.State) second, (Function1) first);
            default:
                return MainScreenKt.invokeWithCallback((Function1) first, (a_2) second);
        }
    }

    /**
     * The parameters come in (state, function) order but are stored so that case 2 reads them back
     * as second and first.
     */
    public MainStateSupplierDispatcher(MainContract.State second, Function1 first) {
        kind = 2;
        this.second = second;
        this.first = first;
    }
}
