/*
 * Pairs a captured Function1 with the argument passed to invoke and hands both to one of five
 * callback bodies of the drawer, the main navigation and the bottom navigation bar. The captured
 * function is passed through unchanged, and the type the argument must have depends on kind.
 */
package ir.telmeVan.application.presentation.components;

import ir.telmeVan.application.model.BottomNavigationItem;
import ir.telmeVan.core.navigation.Route;

import kotlin.jvm.functions.Function1;

/**
 * Single-argument lambda that forwards to one of several callback bodies, selected by {@code kind}.
 */
public final class ComponentLambdaDispatcher implements Function1 {
    public final int kind;
    public final Function1 function;

    /**
     * The function comes first and the kind second, the reverse of the field order.
     */
    public ComponentLambdaDispatcher(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object invoke(Object value) {
        // Kinds 2 and 3 pass the String argument before the function, and the others pass the
        // function first. Any kind outside 0 to 3 reaches the bottom navigation handler, so the
        // argument must then be a BottomNavigationItem.
        switch (kind) {
            case 0:
                return DrawerProfileContentKt$DrawerProfileContent$1$2$2$1.invokeFunction(this.function, (C0.r_2) value);
            case 1:
                return MainNavigationContentKt$MainNavigationContent$1.invokeFunction(this.function, (Route) value);
            case 2:
                {
                    Function1 function = this.function;
                    return MainNavigationContentKt$MainNavigationContent$3$1$13.invokeFunction((String) value, function);
                }
            case 3:
                {
                    Function1 function = this.function;
                    return MainNavigationContentKt$MainNavigationContent$3$1$16.invokeFunction((String) value, function);
                }
            default:
                return BottomNavigationBarKt.invokeWithBottomNavigationItem(this.function, (BottomNavigationItem) value);
        }
    }
}
