/*
 * Wraps an ErrorType in a no-argument BlockProvider so that one of two static effect builders can
 * be called later with that error. The int tag set at construction picks the builder, and both
 * fields are final, so each instance always calls the same target.
 */
package ir.telmeVan.subscription.presentation.confirmSubscription;

import callbacks.BlockProvider;

import ir.telmeVan.core.models.ErrorType;

// Shared lambda class; switchingField selects which body runs.
public final class ConfirmSubscriptionErrorThunk implements BlockProvider {
    public final ErrorType type;
    public final int switchingField;

    public ConfirmSubscriptionErrorThunk(ErrorType errorType, int switchingField) {
        this.switchingField = switchingField;
        this.type = errorType;
    }

    @Override
    public final Object invoke() {
        // Only tag 0 reaches the discount error effect. Every other tag, such as 1 or -5, falls
        // through to the payment error effect.
        switch (this.switchingField) {
            case 0:
                return ConfirmSubscriptionViewModel$confirmDiscountCode$1$2.discountErrorEffect(this.type);
            default:
                return ConfirmSubscriptionViewModel$getPaymentUrl$1$2.paymentErrorEffect(this.type);
        }
    }
}
