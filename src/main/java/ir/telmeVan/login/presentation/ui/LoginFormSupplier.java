/*
 * Pairs a k0.f_2 with a Function1 callback behind the no-argument invoke of f6.a_2. Each call
 * hands both to a confirm handler on the forget-password, login, OTP or password screen.
 */
package ir.telmeVan.login.presentation.ui;

import kotlin.jvm.functions.Function1;

public final class LoginFormSupplier implements f6.a_2 {
    public final int kind;
    /**
     * Passed first in every branch, ahead of the callback, so all seven targets receive it
     * together with the same callback.
     */
    public final k0.f_2 focus;
    public final Function1 callback;

    public LoginFormSupplier(k0.f_2 focus, Function1 callback, int kind) {
        this.kind = kind;
        this.focus = focus;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 go to the forget-password screen, 2 and 3 to the login screen, 4 to the
        // OTP screen, and 5 to the password screen. Any other value goes to
        // onConfirmWithFocusClear.
        return switch (this.kind) {
            case 0 -> ForgetPasswordScreenKt$ForgetPasswordScreen$2.clearFocusAndConfirmRepeat(this.focus, this.callback);
            case 1 -> ForgetPasswordScreenKt$ForgetPasswordScreen$2.clearFocusAndConfirm(this.focus, this.callback);
            case 2 -> LoginScreenKt$LoginScreen$2.onPhoneConfirmClicked(this.focus, this.callback);
            case 3 -> LoginScreenKt$LoginScreen$2.onPhoneConfirm(this.focus, this.callback);
            case 4 -> OtpScreenKt$OtpScreen$3.onOtpImeAction(this.focus, this.callback);
            case 5 -> PasswordScreenKt$PasswordScreen$2.clearFocusAndConfirm(this.focus, this.callback);
            default -> PasswordScreenKt$PasswordScreen$2.onConfirmWithFocusClear(this.focus, this.callback);
        };
    }
}
