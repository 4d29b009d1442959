/*
 * Binds a LoginViewModel and a String into a Function1 that maps a LoginContract.State through one
 * of two LoginViewModel helpers.
 */
package ir.telmeVan.login.presentation.ui;

import kotlin.jvm.functions.Function1;

 public final class PasswordStateUpdate implements Function1 {
    public final int kind;
    public final LoginViewModel model;
    public final String text;

     public PasswordStateUpdate(LoginViewModel model, String text, int kind) {
        this.kind = kind;
        this.model = model;
        this.text = text;
    }

    @Override
    public final Object invoke(Object p0) {
        // kind 0 uses withPhoneNumber, and any other kind uses updatePasswordState. Both get the
        // model, the text and the cast state, in that order.
        return switch (this.kind) {
            case 0-> LoginViewModel$1$1.withPhoneNumber(this.model, this.text, (LoginContract.State) p0);
            default -> LoginViewModel$confirmPhoneNumber$1$3.updatePasswordState(this.model, this.text, (LoginContract.State) p0);
        };
    }
}
