/*
 * Binds a LoginContract.Event into a Kotlin Function1 that takes the current LoginContract.State.
 * Each invoke returns the result of one of four LoginViewModel reduce methods.
 */
package ir.telmeVan.login.presentation.ui;

import kotlin.jvm.functions.Function1;

public final class EventReducer implements Function1 {
    public final int kind;
    public final LoginContract.Event event;

    public EventReducer(LoginContract.Event event, int kind) {
        this.kind = kind;
        this.event = event;
    }

    @Override
    public final Object invoke(Object p0) {
        // kind 0 handles OTP change, 1 moves to OTP, and 2 sets remember-me. Every other value
        // goes to reduceRuleAccepted. A non-State argument throws ClassCastException.
        return switch (this.kind) {
            case 0 -> LoginViewModel.reduceOtpChanged(this.event, (LoginContract.State) p0);
            case 1 -> LoginViewModel.reduceToOtp(this.event, (LoginContract.State) p0);
            case 2 -> LoginViewModel.reduceRememberMe(this.event, (LoginContract.State) p0);
            default -> LoginViewModel.reduceRuleAccepted(this.event, (LoginContract.State) p0);
        };
    }
}
