/*
 * Binds a state, a C7.g_2, two Function1 callbacks and flags into an m_2 implementation with a
 * two-argument invoke. The invoke renders one of four login-flow screens with those values plus
 * its T.m_2 and Integer arguments.
 */
package ir.telmeVan.login.presentation.ui;

import f6.m_2;

import kotlin.jvm.functions.Function1;

public final class LoginStateContentInvoker implements m_2 {
    public final int kind;
    public final LoginContract.State state;
    public final C7.g_2 theme;
    public final Function1 onFirst, onSecond;
    /**
     * Stored once and passed unchanged to every target, separate from the Integer that invoke
     * receives as its second argument.
     */
    public final int flags;

    public LoginStateContentInvoker(LoginContract.State state, C7.g_2 theme, Function1 onFirst, Function1 onSecond, int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.theme = theme;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // kind 0 is forget-password, 1 is login, 2 is OTP, and every other value is the password
        // screen. All four receive the same seven-argument list.
        return switch (this.kind) {
            case 0 -> ForgetPasswordScreenKt.forgetPasswordScreenRecompose(this.state, this.theme, this.onFirst, this.onSecond, this.flags, (T.m_2)p0, (Integer)p1);
            case 1 -> LoginScreenKt.loginScreenContent(this.state, this.theme, this.onFirst, this.onSecond, this.flags, (T.m_2)p0, (Integer)p1);
            case 2 -> OtpScreenKt.renderOtpScreen(this.state, this.theme, this.onFirst, this.onSecond, this.flags, (T.m_2)p0, (Integer)p1);
            default -> PasswordScreenKt.showPasswordScreen(this.state, this.theme, this.onFirst, this.onSecond, this.flags, (T.m_2)p0, (Integer)p1);
        };
    }
}
