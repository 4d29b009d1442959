/*
 * Returns one of three parameterless results through BlockProvider; the case number fixed at
 * construction picks which static call invoke forwards to, so one class serves several callbacks.
 */
package ir.telmeVan.subscription.presentation.purchasedsubScription;

public final class PurchasedSubscriptionDefaultsSupplier implements functions.BlockProvider {
    // Selects which lambda body this shared class runs.
    public final int caseId;

    public PurchasedSubscriptionDefaultsSupplier(int i) {
        this.caseId = i;
    }

    @Override // functions.BlockProvider
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return PurchasedSubscriptionViewModel$refreshSession$1$1.sessionRefreshedEffect();
            case 1:
                return PurchasedSubscriptionScreenKt.onDismissRequest();
            // Every caseId other than 0 and 1, negative numbers included, lands here.
            default:
                return PurchasedSubscriptionViewModel.navigateBackEffect();
        }
    }
}
