/*
 * Stores one untyped value and casts it only at invoke time, to the type its tag requires: a User
 * for 0, a Discount for 1, and a NavigationController otherwise. The invoke argument is cast the
 * same way: to a State for tags 0 and 1, and to a Navigation side effect for any other tag.
 */
package ir.telmeVan.subscription.presentation.confirmSubscription;

import navigation.NavigationController;

import ir.telmeVan.core.models.user.User;
import ir.telmeVan.subscription.model.Discount;

import kotlin.jvm.functions.Function1;

// Shared lambda class; switchingField selects which body runs.
public final class ConfirmSubscriptionUserFunction implements Function1 {
    public final Object value;
    public final int switchingField;

    public ConfirmSubscriptionUserFunction(Object value, int switchingField) {
        this.switchingField = switchingField;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        // The field is declared as Object, so a value of the wrong type for its tag is only
        // detected when invoke runs, not at construction.
        int switchingField = this.switchingField;
        Object value = this.value;
        switch (switchingField) {
            case 0:
                return ConfirmSubscriptionViewModel$1$2.updateUserTypeState((User) value, (ConfirmSubscriptionContract.State) obj);
            case 1:
                return ConfirmSubscriptionViewModel$confirmDiscountCode$1$3.setSuccessDiscountState((Discount) value, (ConfirmSubscriptionContract.State) obj);
            default:
                return ConfirmSubscriptionScreenKt.handleNavigation((NavigationController) value, (ConfirmSubscriptionContract.SideEffect.Navigation) obj);
        }
    }
}
