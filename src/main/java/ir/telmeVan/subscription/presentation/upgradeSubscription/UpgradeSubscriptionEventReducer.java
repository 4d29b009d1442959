/*
 * Combines a captured Event with the State given at call time. invoke casts the argument to
 * UpgradeSubscriptionContract.State and forwards the pair to one of two static view model calls.
 */
package ir.telmeVan.subscription.presentation.upgradeSubscription;

import kotlin.jvm.functions.Function1;

public final class UpgradeSubscriptionEventReducer implements Function1 {
    // Selects which lambda body this shared class runs.
    public final int caseId;
    /**
     * The caller picks the event when creating the instance, and both cases read it.
     */
    public final UpgradeSubscriptionContract.Event event;

    public UpgradeSubscriptionEventReducer(UpgradeSubscriptionContract.Event event, int i) {
        this.caseId = i;
        this.event = event;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return UpgradeSubscriptionViewModel.withDiscountCode(this.event, (UpgradeSubscriptionContract.State) obj);
            // Any caseId other than 0 lands here.
            default:
                return UpgradeSubscriptionViewModel.withPaymentGateway(this.event, (UpgradeSubscriptionContract.State) obj);
        }
    }
}
