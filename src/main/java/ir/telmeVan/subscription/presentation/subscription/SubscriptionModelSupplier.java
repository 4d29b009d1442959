/*
 * Binds a SubscriptionViewModel into a parameterless callback: invoke passes the captured view
 * model to one of three static calls selected by caseId. Each instance therefore acts on the view
 * model it was built with.
 */
package ir.telmeVan.subscription.presentation.subscription;

public final class SubscriptionModelSupplier implements functions.BlockProvider {
    // Selects which lambda body this shared class runs.
    public final int caseId;
    /**
     * Set at construction and passed uncast to every branch.
     */
    public final SubscriptionViewModel viewModel;

    public SubscriptionModelSupplier(SubscriptionViewModel subscriptionViewModel, int i) {
        this.caseId = i;
        this.viewModel = subscriptionViewModel;
    }

    @Override // functions.BlockProvider
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return SubscriptionViewModel$cancelPendingOrder$1.clearCancelingState(this.viewModel);
            case 1:
                return SubscriptionViewModel.showPayFromDesktopMessage(this.viewModel);
            // Handles caseId 2 and every other value outside 0 and 1.
            default:
                return SubscriptionViewModel.closePayFlow(this.viewModel);
        }
    }
}
