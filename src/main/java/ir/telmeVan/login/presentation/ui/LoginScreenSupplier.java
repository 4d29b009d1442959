/*
 * Holds one Function1 callback and, on each no-argument invoke, gives it to a back or confirm
 * handler on the forget-password, OTP or password screen.
 */
package ir.telmeVan.login.presentation.ui;

import kotlin.jvm.functions.Function1;

public final class LoginScreenSupplier implements f6.a_2 {
    public final int kind;
    public final Function1 callback;

    public LoginScreenSupplier(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Example: kind 1 calls OtpScreenKt$OtpScreen$2.onBackClick(callback). Every value above
        // 3, and every negative value, calls sendToOtp.
        return switch (this.kind) {
            case 0 -> ForgetPasswordScreenKt$ForgetPasswordScreen$1.sendBackEvent(this.callback);
            case 1 -> OtpScreenKt$OtpScreen$2.onBackClick(this.callback);
            case 2 -> OtpScreenKt$OtpScreen$3.onConfirmClick(this.callback);
            case 3 -> PasswordScreenKt$PasswordScreen$1.sendBackEvent(this.callback);
            default -> PasswordScreenKt$PasswordScreen$2.sendToOtp(this.callback);
        };
    }
}
