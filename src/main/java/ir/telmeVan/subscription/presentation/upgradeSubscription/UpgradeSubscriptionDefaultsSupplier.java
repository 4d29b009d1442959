/*
 * Returns the result of one of six static calls on the upgrade view model and its helper classes,
 * chosen only by the constructor's case number. With no captured state, two instances with the
 * same caseId make the same call.
 */
package ir.telmeVan.subscription.presentation.upgradeSubscription;

public final class UpgradeSubscriptionDefaultsSupplier implements functions.BlockProvider {
    // Selects which lambda body this shared class runs.
    public final int caseId;

    public UpgradeSubscriptionDefaultsSupplier(int i) {
        this.caseId = i;
    }

    @Override // functions.BlockProvider
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return UpgradeSubscriptionViewModel$confirmDiscountCode$1$3.successMessageEffect();
            case 1:
                return UpgradeSubscriptionViewModel.navigateBackAfterPay();
            case 2:
                return UpgradeSubscriptionViewModel.toStartDestination();
            case 3:
                return UpgradeSubscriptionViewModel.navigateBack();
            case 4:
                return UpgradeSubscriptionViewModel.backEffectAfterOrderDialog();
            // Reached for caseId 5 and any value not in 0 to 4, negative numbers included.
            default:
                return UpgradeSubscriptionViewModel.openSubscriptionLink();
        }
    }
}
