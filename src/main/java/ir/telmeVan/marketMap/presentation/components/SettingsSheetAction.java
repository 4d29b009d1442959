/*
 * A no-argument action capturing a User, three UserType values and three callbacks. Invoke
 * forwards all seven to checkAccessAndConfirm, which alone decides what happens. It has no
 * selector, so every invoke on an instance makes the same call.
 */
package ir.telmeVan.marketMap.presentation.components;

import f6.a_2;

import ir.telmeVan.core.models.user.User;
import ir.telmeVan.core.models.user.UserType;

import kotlin.jvm.functions.Function1;

public final class SettingsSheetAction implements a_2 {
    public final User user;
    public final UserType filterUserType;
    public final UserType ownerUserType;
    public final a_2 onDismiss;
    public final a_2 onConfirm;
    public final Function1 onSelect;
    public final UserType userType;

    /**
     * The parameter order is user, userType, filterUserType, ownerUserType, which differs from the
     * field declaration order. Call sites must follow the parameters, not the fields.
     */
    public SettingsSheetAction(User user2, UserType userType2, UserType userType3, UserType userType4, a_2 onDismiss, a_2 onConfirm, Function1 function1) {
        this.user = user2;
        this.userType = userType2;
        this.filterUserType = userType3;
        this.ownerUserType = userType4;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke() {
        return SettingsBottomSheetKt.checkAccessAndConfirm(this.user, this.userType, this.filterUserType, this.ownerUserType, this.onDismiss, this.onConfirm, this.onSelect);
    }
}
