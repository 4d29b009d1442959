package ir.telmeVan.subscription.presentation.upgradeSubscription;

/**
 * Runs one action against the captured view model.
 */
public final class UpgradeSubscriptionModelSupplier implements functions.BlockProvider {
    // Selects which lambda body this shared class runs.
    public final int caseId;
    public final UpgradeSubscriptionViewModel viewModel;

    public UpgradeSubscriptionModelSupplier(UpgradeSubscriptionViewModel upgradeSubscriptionViewModel, int i) {
        this.caseId = i;
        this.viewModel = upgradeSubscriptionViewModel;
    }

    @Override // functions.BlockProvider
    public final Object invoke() {
        // The order is reversed from SubscriptionModelSupplier: here id 1 closes the pay flow and
        // id 2 or any other value shows the desktop message.
        switch (this.caseId) {
            case 0:
                return UpgradeSubscriptionViewModel$cancelPendingOrder$1.markCancelingPending(this.viewModel);
            case 1:
                return UpgradeSubscriptionViewModel.closePayFlow(this.viewModel);
            default:
                return UpgradeSubscriptionViewModel.showPayFromDesktopMessage(this.viewModel);
        }
    }
}
