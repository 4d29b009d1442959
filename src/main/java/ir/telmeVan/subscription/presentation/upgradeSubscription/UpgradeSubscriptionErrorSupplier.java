/*
 * Captures an ErrorType and, on a no-argument invoke, passes it to one of two static calls and
 * returns what that call builds. caseId 0 selects the first call and every other value selects the
 * second.
 */
package ir.telmeVan.subscription.presentation.upgradeSubscription;

import ir.telmeVan.core.models.ErrorType;

public final class UpgradeSubscriptionErrorSupplier implements functions.BlockProvider {
    // Selects which lambda body this shared class runs.
    public final int caseId;
    /**
     * Declared as ErrorType and passed uncast to both branches, so unlike the Object-typed
     * suppliers its type is fixed at construction.
     */
    public final ErrorType errorType;

    public UpgradeSubscriptionErrorSupplier(ErrorType errorType, int i) {
        this.caseId = i;
        this.errorType = errorType;
    }

    @Override // functions.BlockProvider
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return UpgradeSubscriptionViewModel$confirmDiscountCode$1$2.errorMessageEffect(this.errorType);
            default:
                return UpgradeSubscriptionViewModel$getPaymentUrl$1$2.paymentErrorEffect(this.errorType);
        }
    }
}
