/*
 * Turns a captured Function1 into a parameterless BlockProvider: invoke passes the function to one
 * of three static calls chosen by caseId and returns the result.
 */
package ir.telmeVan.subscription.presentation.subscription;

import kotlin.jvm.functions.Function1;

public final class SubscriptionThunk implements functions.BlockProvider {
    // Selects which lambda body this shared class runs.
    public final int caseId;
    /**
     * Not called here; each branch receives it as its only argument.
     */
    public final Function1 function;

    public SubscriptionThunk(Function1 function1, int i) {
        this.caseId = i;
        this.function = function1;
    }

    @Override // functions.BlockProvider
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return SubscriptionScreenKt$SubscriptionScreen$3.sendBackClicked(this.function);
            case 1:
                return SubscriptionScreenKt$SubscriptionScreen$3.sendRefreshFromError(this.function);
            // Used for caseId 2 and any value outside 0 and 1.
            default:
                return SubscriptionScreenKt.sendRefreshEvent(this.function);
        }
    }
}
