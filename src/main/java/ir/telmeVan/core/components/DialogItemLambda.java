/*
 * Captures the arguments of either an alert bottom-sheet dialog or a settings item and replays
 * them when invoked with a T.m_2 and an int. The two constructors share fields, so user and
 * userType are stored as Object. Kind 0 keeps the confirm and cancel texts there, while kind 1
 * keeps a User and a UserType. Invoke casts them back according to kind, and the constructors are
 * the only place kind is set.
 */
package ir.telmeVan.core.components;

import ir.telmeVan.core.models.user.User;

import ir.telmeVan.core.models.user.UserType;

import ir.telmeVan.marketMap.presentation.components.SettingsItemKt;

public final class DialogItemLambda implements f6.m_2 {


    public final int kind;
    public final String title;
    public final String message;

    /**
     * For kind 0 this field carries the confirm text, not a user.
     */
    public final Object user;
    public final Object userType;
    public final f6.a_2 confirmAction;
    public final f6.a_2 cancelAction;
    public final long seed;

    public final int flagsA;
    public final int flagsB;



    /**
     * Sets kind 1, which routes invoke to SettingsItemKt.recomposeSettingsItem. That call receives
     * seed right after message and before the two actions.
     */
    public DialogItemLambda(String title, String message, long seed, f6.a_2 confirmAction, f6.a_2 cancelAction, User user, UserType userType, int flagsA, int flagsB) {
        kind = 1;
        this.title = title;
        this.message = message;
        this.seed = seed;
        this.confirmAction = confirmAction;
        this.cancelAction = cancelAction;
        this.user = user;
        this.userType = userType;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * Constructor for DialogsKt.recomposeAlertBottomSheetDialog.
     */
    public DialogItemLambda(String title, String message, String confirmText, String cancelText, f6.a_2 confirmAction, f6.a_2 cancelAction, long seed, int flagsA, int flagsB) {
        kind = 0;

        this.title = title;
        this.message = message;

        // Reuses the user fields for the two button texts, which invoke casts back to String in
        // the kind 0 branch.
        this.user = confirmText;
        this.userType = cancelText;

        this.confirmAction = confirmAction;
        this.cancelAction = cancelAction;
        this.seed = seed;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public Object invoke(Object parameter1, Object parameter2) {
        switch (kind) {
            case 0:
                T.m_2 c = (T.m_2) parameter1;
                int ch = (Integer) parameter2;

                return DialogsKt.recomposeAlertBottomSheetDialog(
                        title,
                        message,
                        (String) user,
                        (String) userType,
                        confirmAction,
                        cancelAction,
                        seed,
                        flagsA,
                        flagsB,
                        c,
                        ch
                );

            // Only kind 1 can land here, since the two constructors set kind only to 0 or 1.
            default:


                T.m_2 composer = (T.m_2) parameter1;
                int changed = (Integer) parameter2;
                return SettingsItemKt.recomposeSettingsItem(
                        title,
                        message,
                        seed,
                        confirmAction,
                        cancelAction,
                        (User) user,
                        (UserType) userType,
                        flagsA,
                        flagsB,
                        composer,
                        changed
                );


        }

    }

}
