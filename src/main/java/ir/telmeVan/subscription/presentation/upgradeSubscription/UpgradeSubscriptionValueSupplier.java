/*
 * Holds one captured object. On a no-argument invoke it casts that object to a StateHolder, a
 * UiText or a Uri, depending on caseId, then passes it to a static call and returns that call's
 * result.
 */
package ir.telmeVan.subscription.presentation.upgradeSubscription;

import runtime.StateHolder;

import android.net.Uri;

import ir.telmeVan.core.models.UiText;

public final class UpgradeSubscriptionValueSupplier implements functions.BlockProvider {
    // Selects which lambda body this shared class runs.
    public final int caseId;
    /**
     * Must match the chosen case's type. For case 0 the StateHolder goes to readStateValue on
     * every invoke, not once at construction.
     */
    public final Object value;

    public UpgradeSubscriptionValueSupplier(Object obj, int i) {
        this.caseId = i;
        this.value = obj;
    }

    @Override // functions.BlockProvider
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return UpgradeSubscriptionScreenKt$UpgradeSubscriptionScreen$3.readStateValue((StateHolder) this.value);
            case 1:
                return UpgradeSubscriptionViewModel$cancelPendingOrder$1.showMessageEffect((UiText) this.value);
            // Reached for caseId 2 and any other number outside 0 and 1.
            default:
                return UpgradeSubscriptionViewModel.openLinkEffect((Uri) this.value);
        }
    }
}
