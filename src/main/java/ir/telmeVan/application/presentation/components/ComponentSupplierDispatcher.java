/*
 * Gives the main navigation content twelve distinct no-argument callbacks that share one captured
 * Function1. Each call to invoke passes that same function to the helper picked by kind and
 * returns the helper's result, so one class serves every callback site and only kind varies
 * between them.
 */
package ir.telmeVan.application.presentation.components;

import kotlin.jvm.functions.Function1;

/**
 * No-argument lambda of the main navigation content that forwards the captured function, selected by {@code kind}.
 */
public final class ComponentSupplierDispatcher implements f6.a_2 {
    public final int kind;
    public final Function1 function;

    /**
     * The function is stored as given, and invoke passes it on without a null check.
     */
    public ComponentSupplierDispatcher(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 9 map in order to the helpers whose names end in 10, 14, 15 and 17 through
        // 23, skipping 11 to 13 and 16. Kind 10 maps to helper 8, and every other kind, including
        // values out of range, maps to helper 9. For example, kind 3 calls the helper ending in
        // 17, and kind 12 calls the one ending in 9.
        switch (kind) {
            case 0:
                return MainNavigationContentKt$MainNavigationContent$3$1$10.invokeFunction(function);
            case 1:
                return MainNavigationContentKt$MainNavigationContent$3$1$14.invokeFunction(function);
            case 2:
                return MainNavigationContentKt$MainNavigationContent$3$1$15.invokeFunction(function);
            case 3:
                return MainNavigationContentKt$MainNavigationContent$3$1$17.invokeFunction(function);
            case 4:
                return MainNavigationContentKt$MainNavigationContent$3$1$18.invokeFunction(function);
            case 5:
                return MainNavigationContentKt$MainNavigationContent$3$1$19.invokeFunction(function);
            case 6:
                return MainNavigationContentKt$MainNavigationContent$3$1$20.invokeFunction(function);
            case 7:
                return MainNavigationContentKt$MainNavigationContent$3$1$21.invokeFunction(function);
            case 8:
                return MainNavigationContentKt$MainNavigationContent$3$1$22.invokeFunction(function);
            case 9:
                return MainNavigationContentKt$MainNavigationContent$3$1$23.invokeFunction(function);
            case 10:
                return MainNavigationContentKt$MainNavigationContent$3$1$8.invokeFunction(function);
            default:
                return MainNavigationContentKt$MainNavigationContent$3$1$9.invokeFunction(function);
        }
    }
}
