/*
 * Captures a ConfirmSubscriptionViewModel and, when invoked without arguments, passes it to one of
 * three static handlers chosen by the stored tag.
 */
package ir.telmeVan.subscription.presentation.confirmSubscription;

import callbacks.BlockProvider;

// Shared lambda class; switchingField selects which body runs.
public final class ConfirmSubscriptionModelThunk implements BlockProvider {
    public final ConfirmSubscriptionViewModel model;
    public final int switchingField;

    public ConfirmSubscriptionModelThunk(ConfirmSubscriptionViewModel confirmSubscriptionViewModel, int switchingField) {
        this.switchingField = switchingField;
        this.model = confirmSubscriptionViewModel;
    }

    @Override
    public final Object invoke() {
        // Tag 0 calls the cancel-finished handler, 1 the desktop payment message, and every other
        // value the desktop payment continuation. The view model is read on each call, so the same
        // instance can be invoked repeatedly.
        switch (this.switchingField) {
            case 0:
                return ConfirmSubscriptionViewModel$cancelPendingOrder$1.onCancelFinished(this.model);
            case 1:
                return ConfirmSubscriptionViewModel.showDesktopPaymentMessage(this.model);
            default:
                return ConfirmSubscriptionViewModel.onDesktopPaymentContinued(this.model);
        }
    }
}
