/*
 * Pairs a captured ErrorType with a State. invoke casts its argument to
 * UpgradeSubscriptionContract.State and passes both to one of two static calls (case 0, or any
 * other caseId), then returns the result.
 */
package ir.telmeVan.subscription.presentation.upgradeSubscription;

import ir.telmeVan.core.models.ErrorType;

import kotlin.jvm.functions.Function1;

public final class UpgradeSubscriptionErrorReducer implements Function1 {
    // Selects which lambda body this shared class runs.
    public final int caseId;
    /**
     * Fixed at construction, so every invoke on one instance passes the same ErrorType along with
     * whatever State it is given.
     */
    public final ErrorType errorType;

    public UpgradeSubscriptionErrorReducer(ErrorType errorType, int i) {
        this.caseId = i;
        this.errorType = errorType;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return UpgradeSubscriptionViewModel$getAvailableUpgrades$3.withUpgradesError(this.errorType, (UpgradeSubscriptionContract.State) obj);
            default:
                return UpgradeSubscriptionViewModel$getUpgradeSubscription$1$2.withUpgradeError(this.errorType, (UpgradeSubscriptionContract.State) obj);
        }
    }
}
