/*
 * Wraps a captured Function1 as a one-argument callback. invoke casts the argument to a
 * GatewayResponse for case 0, or to a String otherwise, then hands it with the function to a
 * static call and returns the result.
 */
package ir.telmeVan.subscription.presentation.subscription;

import ir.telmeVan.subscription.model.payment.GatewayResponse;

import kotlin.jvm.functions.Function1;

public final class SubscriptionResponseHandler implements Function1 {
    // Selects which lambda body this shared class runs.
    public final int caseId;
    public final Function1 function;

    public SubscriptionResponseHandler(Function1 function1, int i) {
        this.caseId = i;
        this.function = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return SubscriptionScreenKt$SubscriptionScreen$3.onPayPendingOrderResult(this.function, (GatewayResponse) obj);
            default:
                // Argument order differs from case 0: the String comes first and the function
                // second.
                return SubscriptionScreenKt$SubscriptionScreen$3.onPlanSelected((String) obj, this.function);
        }
    }
}
