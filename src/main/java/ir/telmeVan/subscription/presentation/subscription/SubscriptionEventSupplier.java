/*
 * Holds one captured object. On a no-argument invoke it casts that object to the type the chosen
 * case expects (UiText, Uri or an Event), passes it to a static call and returns that call's
 * result.
 */
package ir.telmeVan.subscription.presentation.subscription;

import android.net.Uri;

import ir.telmeVan.core.models.UiText;

public final class SubscriptionEventSupplier implements functions.BlockProvider {
    // Selects which lambda body this shared class runs.
    public final int caseId;
    /**
     * Typed as Object so one class can serve all three cases; its real type must match caseId or
     * the cast in invoke throws.
     */
    public final Object value;

    public SubscriptionEventSupplier(Object obj, int i) {
        this.caseId = i;
        this.value = obj;
    }

    @Override // functions.BlockProvider
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return SubscriptionViewModel$cancelPendingOrder$1.showMessageEffect((UiText) this.value);
            case 1:
                return SubscriptionViewModel.openLinkEffect((Uri) this.value);
            default:
                return SubscriptionViewModel.handlePlanSelection((SubscriptionContract.Event) this.value);
        }
    }
}
