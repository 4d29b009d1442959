/*
 * Adapts several one-argument callbacks to Kotlin's Function1 by pairing a captured value with the
 * argument given at call time. Cases 1 to 3 take a State and pass it, along with the captured
 * data, to a static call. The last case forwards a navigation side effect to a captured
 * NavigationController.
 */
package ir.telmeVan.subscription.presentation.purchasedsubScription;

import navigation.NavigationController;

import ir.telmeVan.core.models.ErrorType;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

public final class PurchasedSubscriptionHandler implements Function1 {
    // Selects which lambda body this shared class runs.
    public final int caseId;
    /**
     * Its runtime type must match the chosen case: a Function1 for 0, ErrorType for 1,
     * LinkedHashMap for 2, String for 3 and NavigationController otherwise. A mismatch throws
     * ClassCastException when invoke runs, not at construction.
     */
    public final Object value;

    public PurchasedSubscriptionHandler(Object obj, int i) {
        this.caseId = i;
        this.value = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                // Here the call-time argument is the String and the captured value is the
                // function, the reverse of cases 1 to 3.
                return PurchasedSubscriptionScreenKt$PurchasedSubscriptionScreen$2$1$3.onActivateSubscriptionClicked((String) obj, (Function1) this.value);
            case 1:
                return PurchasedSubscriptionViewModel$getPurchasedSubscription$1$2.withError((ErrorType) this.value, (PurchasedSubscriptionContract.State) obj);
            case 2:
                return PurchasedSubscriptionViewModel$getPurchasedSubscription$1$3.withSubscriptions((LinkedHashMap) this.value, (PurchasedSubscriptionContract.State) obj);
            case 3:
                return PurchasedSubscriptionViewModel$refreshSession$1$1.onError((String) this.value, (PurchasedSubscriptionContract.State) obj);
            default:
                return PurchasedSubscriptionScreenKt.handleNavigation((NavigationController) this.value, (PurchasedSubscriptionContract.SideEffect.Navigation) obj);
        }
    }
}
