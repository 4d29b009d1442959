/*
 * Holds only an int tag and captures no other state. When invoked with no arguments, it returns
 * the result of one of eight static effect builders.
 */
package ir.telmeVan.subscription.presentation.confirmSubscription;

import callbacks.BlockProvider;

// Shared lambda class; switchingField selects which body runs.
public final class ConfirmSubscriptionInitThunk implements BlockProvider {
    public final int switchingField;

    public ConfirmSubscriptionInitThunk(int switchingField) {
        this.switchingField = switchingField;
    }

    @Override
    public final Object invoke() {
        // Tags 0 through 6 each map to one builder. Any tag outside that range, such as 7 or -1,
        // calls ConfirmSubscriptionViewModel.backEffect(). That is a different target from tag 0,
        // which calls ConfirmSubscriptionViewModel$1$1.backEffect().
        switch (this.switchingField) {
            case 0:
                return ConfirmSubscriptionViewModel$1$1.backEffect();
            case 1:
                return ConfirmSubscriptionViewModel$confirmDiscountCode$1$3.discountSuccessMessageEffect();
            case 2:
                return ConfirmSubscriptionViewModel.discountRemovedMessageEffect();
            case 3:
                return ConfirmSubscriptionViewModel.toUpgradeSubscriptionEffect();
            case 4:
                return ConfirmSubscriptionViewModel.startDestinationEffectAfterPayment();
            case 5:
                return ConfirmSubscriptionViewModel.openSubscriptionPageEffect();
            case 6:
                return ConfirmSubscriptionViewModel.startDestinationEffect();
            default:
                return ConfirmSubscriptionViewModel.backEffect();
        }
    }
}
