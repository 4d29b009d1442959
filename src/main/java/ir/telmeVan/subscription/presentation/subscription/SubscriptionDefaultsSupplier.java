/*
 * Parameterless BlockProvider that returns the result of one of four static SubscriptionViewModel
 * calls, chosen by the constructor's case number. It captures nothing else, so every invoke on an
 * instance makes the same call.
 */
package ir.telmeVan.subscription.presentation.subscription;

public final class SubscriptionDefaultsSupplier implements functions.BlockProvider {
    // Selects which lambda body this shared class runs.
    public final int caseId;

    public SubscriptionDefaultsSupplier(int i) {
        this.caseId = i;
    }

    @Override // functions.BlockProvider
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return SubscriptionViewModel.openSubscriptionLink();
            case 1:
                return SubscriptionViewModel.backEffectAfterOrderDialog();
            case 2:
                return SubscriptionViewModel.backEffectAfterPay();
            // Any caseId outside 0 to 2 falls through to this call.
            default:
                return SubscriptionViewModel.backEffect();
        }
    }
}
