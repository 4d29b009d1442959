/*
 * Builds a result from one captured object, with caseId choosing among three static calls. The
 * object is cast at invoke time to a String, an ErrorType or an Event, so the case number and the
 * object's type must be chosen together.
 */
package ir.telmeVan.subscription.presentation.purchasedsubScription;

import ir.telmeVan.core.models.ErrorType;

public final class PurchasedSubscriptionValueSupplier implements functions.BlockProvider {
    // Selects which lambda body this shared class runs.
    public final int caseId;
    public final Object value;

    public PurchasedSubscriptionValueSupplier(Object obj, int i) {
        this.caseId = i;
        this.value = obj;
    }

    @Override // functions.BlockProvider
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return PurchasedSubscriptionViewModel$activateSubscription$1$2.showMessageEffect((String) this.value);
            case 1:
                return PurchasedSubscriptionViewModel$activateSubscription$1$2.showErrorEffect((ErrorType) this.value);
            // Reached for caseId 2 and any number outside 0 and 1; value must then be a
            // PurchasedSubscriptionContract.Event.
            default:
                return PurchasedSubscriptionViewModel.describeEvent((PurchasedSubscriptionContract.Event) this.value);
        }
    }
}
