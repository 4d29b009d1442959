/*
 * Wraps a captured Function1 as a one-argument callback for four kinds of input. Depending on
 * caseId, invoke casts its argument to a GatewayResponse, a String or a PaymentGateway, then
 * passes it with the function to a static call. Argument order varies by case, so the function may
 * come first or second.
 */
package ir.telmeVan.subscription.presentation.upgradeSubscription;

import ir.telmeVan.subscription.model.payment.GatewayResponse;
import ir.telmeVan.subscription.model.payment.PaymentGateway;

import kotlin.jvm.functions.Function1;

public final class UpgradeSubscriptionGatewayHandler implements Function1 {
    // Selects which lambda body this shared class runs.
    public final int caseId;
    /**
     * Shared by all four branches and never invoked directly here.
     */
    public final Function1 function;

    public UpgradeSubscriptionGatewayHandler(Function1 function1, int i) {
        this.caseId = i;
        this.function = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return UpgradeSubscriptionScreenKt$UpgradeSubscriptionScreen$3$1$2$2.onPayPendingOrderResult(this.function, (GatewayResponse) obj);
            case 1:
                // Cases 1 and 2 both expect a String, placed before the function.
                return UpgradeSubscriptionScreenKt$UpgradeSubscriptionScreen$3$1$2$2.sendCancelPendingOrder((String) obj, this.function);
            case 2:
                return UpgradeSubscriptionScreenKt$UpgradeSubscriptionScreen$3$1$2$4.sendDiscountCodeChanged((String) obj, this.function);
            // Covers caseId 3 and every value outside 0 to 2; the argument must then be a
            // PaymentGateway.
            default:
                return UpgradeSubscriptionScreenKt$UpgradeSubscriptionScreen$3$1$2$7.sendGatewaySelected(this.function, (PaymentGateway) obj);
        }
    }
}
