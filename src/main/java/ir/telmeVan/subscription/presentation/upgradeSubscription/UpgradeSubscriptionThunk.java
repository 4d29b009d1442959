/*
 * Adapts a captured Function1 to a parameterless BlockProvider. invoke passes the function to one
 * of five static calls picked by caseId, all on upgrade screen classes, and returns the result.
 */
package ir.telmeVan.subscription.presentation.upgradeSubscription;

import kotlin.jvm.functions.Function1;

public final class UpgradeSubscriptionThunk implements functions.BlockProvider {
    // Selects which lambda body this shared class runs.
    public final int caseId;
    /**
     * Never called here; each branch receives it as its only argument.
     */
    public final Function1 function;

    public UpgradeSubscriptionThunk(Function1 function1, int i) {
        this.caseId = i;
        this.function = function1;
    }

    @Override // functions.BlockProvider
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return UpgradeSubscriptionScreenKt$UpgradeSubscriptionScreen$3.sendBackClicked(this.function);
            case 1:
                return UpgradeSubscriptionScreenKt$UpgradeSubscriptionScreen$3$1$2$10.sendRetryClicked(this.function);
            case 2:
                return UpgradeSubscriptionScreenKt$UpgradeSubscriptionScreen$3$1$2$4.sendConfirmDiscountClicked(this.function);
            case 3:
                return UpgradeSubscriptionScreenKt$UpgradeSubscriptionScreen$3$1$2$4.sendRemoveDiscountClicked(this.function);
            // Used for caseId 4 and every value outside 0 to 3.
            default:
                return UpgradeSubscriptionScreenKt.sendRefreshEvent(this.function);
        }
    }
}
