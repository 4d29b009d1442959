/*
 * Wraps a captured Function1 as a parameterless BlockProvider. invoke passes that function to one
 * of five static calls picked by caseId and returns whatever the call returns. A component can
 * then hold a no-argument callback while the chosen call decides what to do with the function.
 */
package ir.telmeVan.subscription.presentation.purchasedsubScription;

import kotlin.jvm.functions.Function1;

public final class PurchasedSubscriptionThunk implements functions.BlockProvider {
    // Selects which lambda body this shared class runs.
    public final int caseId;
    /**
     * Handed unchanged to every branch; this class never invokes it itself.
     */
    public final Function1 function;

    public PurchasedSubscriptionThunk(Function1 function1, int i) {
        this.caseId = i;
        this.function = function1;
    }

    @Override // functions.BlockProvider
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return PurchasedSubscriptionScreenKt$PurchasedSubscriptionScreen$2.sendBackClicked(this.function);
            case 1:
                return PurchasedSubscriptionScreenKt$PurchasedSubscriptionScreen$2$1$3.sendRetryClicked(this.function);
            case 2:
                return PurchasedSubscriptionScreenKt$PurchasedSubscriptionScreen$2$1$3.sendRefreshClicked(this.function);
            case 3:
                return PurchasedSubscriptionScreenKt$PurchasedSubscriptionScreen$2$1$3.sendBuySubscriptionClicked(this.function);
            // Reached for caseId 4 and any other value outside 0 to 3.
            default:
                return PurchasedSubscriptionScreenKt.sendRefreshEvent(this.function);
        }
    }
}
