/*
 * Pairs a stored value with the invoke argument for the order-confirmation screen. Tag 0 treats
 * the value as an ErrorType and the argument as a State. Any other tag treats them as a
 * NavigationController and a Navigation side effect.
 */
package ir.telmeVan.subscription.presentation.orderConfirmation;

import navigation.NavigationController;

import ir.telmeVan.core.models.ErrorType;

import kotlin.jvm.functions.Function1;

// Shared lambda class; switchingField selects which body runs.
public final class OrderConfirmationErrorFunction implements Function1 {
    public final Object value;
    public final int switchingField;

    public OrderConfirmationErrorFunction(Object value, int switchingField) {
        this.switchingField = switchingField;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        int switchingField = this.switchingField;
        Object value = this.value;
        // Both casts happen at call time, so the tag, the stored value and the argument type must
        // all agree or invoke throws ClassCastException.
        switch (switchingField) {
            case 0:
                return OrderConfirmationViewModel$handlePaymentIntent$1$4.withErrorState((ErrorType) value, (OrderConfirmationContract.State) obj);
            default:
                return OrderConfirmationScreenKt.handleNavigation((NavigationController) value, (OrderConfirmationContract.SideEffect.Navigation) obj);
        }
    }
}
