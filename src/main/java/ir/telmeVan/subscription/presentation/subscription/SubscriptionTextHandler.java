/*
 * Holds no captured data; invoke sends its single argument to one of ten static calls picked by
 * caseId. Cases 0 to 4 and 7 to 9 expect a String, while cases 5 and 6 expect a
 * SubscriptionContract.State. An instance must only be invoked with the argument type its case
 * expects.
 */
package ir.telmeVan.subscription.presentation.subscription;

import kotlin.jvm.functions.Function1;

public final class SubscriptionTextHandler implements Function1 {
    // Selects which lambda body this shared class runs.
    public final int caseId;

    public SubscriptionTextHandler(int i) {
        this.caseId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            // Cases 0 to 4 all take a String and each send it to a different call on the same
            // class.
            case 0:
                return SubscriptionViewModel$1$1$1$1.titleFromText((String) obj);
            case 1:
                return SubscriptionViewModel$1$1$1$1.descriptionFromText((String) obj);
            case 2:
                return SubscriptionViewModel$1$1$1$1.priceFromText((String) obj);
            case 3:
                return SubscriptionViewModel$1$1$1$1.durationFromText((String) obj);
            case 4:
                return SubscriptionViewModel$1$1$1$1.featureFromText((String) obj);
            // Only cases 5 and 6 cast to State, so passing a String here throws
            // ClassCastException.
            case 5:
                return SubscriptionViewModel$cancelPendingOrder$1.resetCancelingFlag((SubscriptionContract.State) obj);
            case 6:
                return SubscriptionViewModel$cancelPendingOrder$1.withCancelingOrder((SubscriptionContract.State) obj);
            case 7:
                return SubscriptionViewModel.setIdentityKey((String) obj);
            case 8:
                return SubscriptionViewModel.setDiscountCode((String) obj);
            // Covers caseId 9 and any number not matched above.
            default:
                return SubscriptionViewModel.setReferralCode((String) obj);
        }
    }
}
