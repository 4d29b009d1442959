/*
 * Adapts a navigation controller to a one-argument Kotlin function: the kind set at construction
 * picks which NavigationKt helper gets the stored controller and the L argument passed to invoke.
 */
package ir.telmeVan.core.navigation;

import W2.L;
import W2.t_2;

import kotlin.jvm.functions.Function1;

public final class NavigationFunction implements Function1 {

    public final int kind;

    public final t_2 navController;

    public NavigationFunction(t_2 navController, int i) {
        this.kind = i;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 each have their own helper, and any other value, negatives included, falls
        // through to setupNavigationOptions.
        switch (this.kind) {
            case 0:
                return NavigationKt.popUpToStartDestination(this.navController, (L) obj);
            case 1:
                return NavigationKt.configureSingleTop(this.navController, (L) obj);
            default:
                return NavigationKt.setupNavigationOptions(this.navController, (L) obj);
        }
    }
}
