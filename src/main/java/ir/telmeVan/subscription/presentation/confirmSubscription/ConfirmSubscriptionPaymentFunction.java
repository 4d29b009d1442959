/*
 * Wraps another Function1. On invoke, it passes that function and the incoming value to one of
 * four static screen handlers, chosen by the tag. The tag also decides what type the incoming
 * value is cast to, so one callback type can feed differently typed values to each handler.
 */
package ir.telmeVan.subscription.presentation.confirmSubscription;

import ir.telmeVan.subscription.model.payment.GatewayResponse;
import ir.telmeVan.subscription.model.payment.PaymentGateway;

import kotlin.jvm.functions.Function1;

// Shared lambda class; switchingField selects which body runs.
public final class ConfirmSubscriptionPaymentFunction implements Function1 {
    public final Function1 function;
    public final int switchingField;

    public ConfirmSubscriptionPaymentFunction(Function1 function, int switchingField) {
        this.switchingField = switchingField;
        this.function = function;
    }

    @Override
    public final Object invoke(Object obj) {
        // Expected argument types by tag: 0 takes a GatewayResponse, 1 and 2 take a String, and
        // any other tag takes a PaymentGateway.
        switch (this.switchingField) {
            case 0:
                return ConfirmSubscriptionScreenKt$ConfirmSubscriptionScreen$3$1$2$2.payPendingOrder(this.function, (GatewayResponse) obj);
            case 1:
                {
                    // Cases 1 and 2 pass the String first and the wrapped function second, the
                    // reverse of case 0 and the default. The order follows each target's parameter
                    // list.
                    Function1 function = this.function;
                    return ConfirmSubscriptionScreenKt$ConfirmSubscriptionScreen$3$1$2$2.cancelPendingOrder((String) obj, function);
                }
            case 2:
                {
                    Function1 function = this.function;
                    return ConfirmSubscriptionScreenKt$ConfirmSubscriptionScreen$3$1$2$4.discountCodeChanged((String) obj, function);
                }
            default:
                return ConfirmSubscriptionScreenKt$ConfirmSubscriptionScreen$3$1$2$7.paymentGatewayChanged(this.function, (PaymentGateway) obj);
        }
    }
}
