/*
 * Binds a ConfirmSubscriptionViewModel to a one-argument callback. On invoke, it casts the
 * argument to the type the selected target expects and passes it along with the stored view model.
 * One class therefore serves three callbacks that each need the view model plus one incoming
 * value.
 */
package ir.telmeVan.subscription.presentation.confirmSubscription;

import ir.telmeVan.core.models.UiText;
import ir.telmeVan.core.models.user.User;

import kotlin.jvm.functions.Function1;

// Shared lambda class; switchingField selects which body runs.
public final class ConfirmSubscriptionModelFunction implements Function1 {
    public final ConfirmSubscriptionViewModel model;
    public final int switchingField;

    public ConfirmSubscriptionModelFunction(ConfirmSubscriptionViewModel confirmSubscriptionViewModel, int switchingField) {
        this.switchingField = switchingField;
        this.model = confirmSubscriptionViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int switchingField = this.switchingField;
        ConfirmSubscriptionViewModel confirmSubscriptionViewModel = this.model;
        // The expected argument type depends on the tag: 0 expects a State, 1 a User, and any
        // other tag a UiText. Whoever creates the instance must pair the tag with the right
        // argument type, or the cast throws ClassCastException.
        switch (switchingField) {
            case 0:
                return ConfirmSubscriptionViewModel$1$1.updateSubscriptionsState(confirmSubscriptionViewModel, (ConfirmSubscriptionContract.State) obj);
            case 1:
                return ConfirmSubscriptionViewModel$1$2.onUserUpdated(confirmSubscriptionViewModel, (User) obj);
            default:
                return ConfirmSubscriptionViewModel$cancelPendingOrder$1.onCancelError(confirmSubscriptionViewModel, (UiText) obj);
        }
    }
}
