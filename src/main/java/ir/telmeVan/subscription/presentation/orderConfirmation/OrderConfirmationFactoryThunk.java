/*
 * A no-argument callback with no captured state for the order-confirmation view model. It returns
 * the result of one of three effect builders, chosen by its tag.
 */
package ir.telmeVan.subscription.presentation.orderConfirmation;

import callbacks.BlockProvider;

// Shared lambda class; switchingField selects which body runs.
public final class OrderConfirmationFactoryThunk implements BlockProvider {
    public final int switchingField;

    public OrderConfirmationFactoryThunk(int switchingField) {
        this.switchingField = switchingField;
    }

    @Override
    public final Object invoke() {
        // Tag 0 returns the back effect used on success, tag 1 the plain back effect, and every
        // other value the start-destination effect.
        switch (this.switchingField) {
            case 0:
                return OrderConfirmationViewModel$handlePaymentIntent$1.backEffectOnSuccess();
            case 1:
                return OrderConfirmationViewModel.backEffect();
            default:
                return OrderConfirmationViewModel.toStartDestinationEffect();
        }
    }
}
