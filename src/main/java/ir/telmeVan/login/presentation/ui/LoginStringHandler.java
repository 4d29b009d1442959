/*
 * Adapts a Function1 callback into a one-argument Function1 over text or Boolean input. Each value
 * is forwarded to a field-change sender on the forget-password, login or password screen.
 */
package ir.telmeVan.login.presentation.ui;

import kotlin.jvm.functions.Function1;

public final class LoginStringHandler implements Function1 {
    public final int kind;
    public final Function1 callback;

    public LoginStringHandler(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object it) {
        // The argument's type depends on kind. Kinds 0, 1, 2 and 4 cast it to String, and kind 3
        // and the default cast it to Boolean.
        return switch (this.kind) {
            case 0 -> ForgetPasswordScreenKt$ForgetPasswordScreen$2.sendNewPasswordChanged((String) it, this.callback);
            case 1 -> ForgetPasswordScreenKt$ForgetPasswordScreen$2.sendNewPasswordRepeatChanged((String) it, this.callback);
            case 2 -> LoginScreenKt$LoginScreen$2.onPhoneNumberChanged((String) it, this.callback);
            // Boolean targets take the callback first and the value second, the reverse of the
            // String targets.
            case 3 -> LoginScreenKt$LoginScreen$2.onRuleAcceptedChanged(this.callback, (Boolean) it);
            case 4 -> PasswordScreenKt$PasswordScreen$2.sendPasswordChanged((String) it, this.callback);
            default -> PasswordScreenKt$PasswordScreen$2.sendRememberMeChanged(this.callback, (Boolean) it);
        };
    }
}
