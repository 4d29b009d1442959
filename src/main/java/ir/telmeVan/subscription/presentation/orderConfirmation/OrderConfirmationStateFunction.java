/*
 * A one-argument callback with no captured state. It passes an OrderConfirmationContract.State to
 * one of two view-model helpers and returns the result.
 */
package ir.telmeVan.subscription.presentation.orderConfirmation;

import kotlin.jvm.functions.Function1;

// Shared lambda class; switchingField selects which body runs.
public final class OrderConfirmationStateFunction implements Function1 {
    public final int switchingField;

    public OrderConfirmationStateFunction(int switchingField) {
        this.switchingField = switchingField;
    }

    @Override
    public final Object invoke(Object obj) {
        int switchingField = this.switchingField;
        // The cast runs before the switch, so an argument of the wrong type fails on every branch.
        // Tag 0 then applies the loading state, and any other tag applies the reset.
        OrderConfirmationContract.State state = (OrderConfirmationContract.State) obj;
        switch (switchingField) {
            case 0:
                return OrderConfirmationViewModel$handlePaymentIntent$1$3.withLoadingState(state);
            default:
                return OrderConfirmationViewModel$refreshSession$1$1.resetState(state);
        }
    }
}
