/*
 * Adapts three one-argument callbacks to Function1, each combining a captured object with the
 * call-time argument. Case 0 pairs a captured List with a State, and case 1 pairs a captured view
 * model with a UiText. The rest pass a navigation side effect to a captured NavigationController.
 */
package ir.telmeVan.subscription.presentation.subscription;

import navigation.NavigationController;

import ir.telmeVan.core.models.UiText;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SubscriptionNavigationHandler implements Function1 {
    // Selects which lambda body this shared class runs.
    public final int caseId;
    /**
     * The caller chooses its runtime type to fit caseId; it is cast only when invoke runs.
     */
    public final Object value;

    public SubscriptionNavigationHandler(Object obj, int i) {
        this.caseId = i;
        this.value = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return SubscriptionViewModel$1$1$1$1.withFeatures((List) this.value, (SubscriptionContract.State) obj);
            case 1:
                return SubscriptionViewModel$cancelPendingOrder$1.showCancelResult((SubscriptionViewModel) this.value, (UiText) obj);
            // Reached for caseId 2 and any value besides 0 and 1.
            default:
                return SubscriptionScreenKt.handleNavigation((NavigationController) this.value, (SubscriptionContract.SideEffect.Navigation) obj);
        }
    }
}
