/*
 * Passes a State to one of two static calls chosen by caseId and returns the result. The argument
 * is cast before the switch, so a non-State argument fails whichever case is set.
 */
package ir.telmeVan.subscription.presentation.purchasedsubScription;

import kotlin.jvm.functions.Function1;

public final class PurchasedSubscriptionStateReducer implements Function1 {
    // Selects which lambda body this shared class runs.
    public final int caseId;

    public PurchasedSubscriptionStateReducer(int i) {
        this.caseId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PurchasedSubscriptionContract.State state = (PurchasedSubscriptionContract.State) obj;
        switch (this.caseId) {
            case 0:
                return PurchasedSubscriptionViewModel$activateSubscription$1$1.withoutLoading(state);
            // Any caseId except 0 uses this branch.
            default:
                return PurchasedSubscriptionViewModel$activateSubscription$1$2.withoutLoading(state);
        }
    }
}
