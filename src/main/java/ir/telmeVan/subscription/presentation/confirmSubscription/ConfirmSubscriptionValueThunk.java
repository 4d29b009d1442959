/*
 * Keeps one untyped value and, when invoked, casts it and passes it to one of three static
 * targets: a StateHolder for tag 0, a UiText for tag 1, and a Uri for any other tag.
 */
package ir.telmeVan.subscription.presentation.confirmSubscription;

import state.StateHolder;

import android.net.Uri;

import callbacks.BlockProvider;

import ir.telmeVan.core.models.UiText;

// Shared lambda class; switchingField selects which body runs.
public final class ConfirmSubscriptionValueThunk implements BlockProvider {
    public final Object value;
    public final int switchingField;

    public ConfirmSubscriptionValueThunk(Object value, int switchingField) {
        this.switchingField = switchingField;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // The constructor accepts any Object. A value of the wrong type for its tag therefore
        // fails with ClassCastException only when invoke is called.
        switch (this.switchingField) {
            case 0:
                return ConfirmSubscriptionScreenKt$ConfirmSubscriptionScreen$3.clearSelectedProduct((StateHolder) this.value);
            case 1:
                return ConfirmSubscriptionViewModel$cancelPendingOrder$1.showCancelMessageEffect((UiText) this.value);
            default:
                return ConfirmSubscriptionViewModel.openLinkEffect((Uri) this.value);
        }
    }
}
