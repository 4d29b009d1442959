/*
 * Turns a captured Event into a one-argument Function1. It receives a
 * ConfirmSubscriptionContract.State, passes the event and the state to a static view-model helper,
 * and returns whatever that helper returns.
 */
package ir.telmeVan.subscription.presentation.confirmSubscription;

import kotlin.jvm.functions.Function1;

// Shared lambda class; switchingField selects which body runs.
public final class ConfirmSubscriptionEventFunction implements Function1 {
    public final ConfirmSubscriptionContract.Event event;
    public final int switchingField;

    public ConfirmSubscriptionEventFunction(ConfirmSubscriptionContract.Event event, int switchingField) {
        this.switchingField = switchingField;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        int switchingField = this.switchingField;
        ConfirmSubscriptionContract.Event event = this.event;
        // Tag 0 selects the discount-code helper and any other tag selects the payment-gateway
        // helper. The argument is cast to State first, so a non-null argument of another type
        // throws ClassCastException.
        switch (switchingField) {
            case 0:
                return ConfirmSubscriptionViewModel.withDiscountCode(event, (ConfirmSubscriptionContract.State) obj);
            default:
                return ConfirmSubscriptionViewModel.withPaymentGateway(event, (ConfirmSubscriptionContract.State) obj);
        }
    }
}
