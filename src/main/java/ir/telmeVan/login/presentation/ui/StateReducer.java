/*
 * Provides a one-argument Function1 for LoginContract.State transitions in the LoginViewModel
 * flows, and for two navigation helpers in ForgetPasswordScreenKt. The stored kind alone chooses
 * the target, and no other state is kept, so one instance per kind can be shared.
 */
package ir.telmeVan.login.presentation.ui;

import W2.L;
import W2.W_2;

import kotlin.jvm.functions.Function1;

public final class StateReducer implements Function1 {
    public final int kind;

    /**
     * Any int is accepted. Values outside 0 to 14 all reach configureNavOptions.
     */
    public StateReducer(int kind) { this.kind = kind; }

    @Override
    public final Object invoke(Object p0) {
        // Example: new StateReducer(9).invoke(s) returns
        // LoginViewModel$handleSignResponse$2.setLoadingState(s). Kinds 0 to 13 all expect a
        // LoginContract.State.
        return switch (this.kind) {
            case 0 -> LoginViewModel$1$2.clearState((LoginContract.State) p0);
            case 1 -> LoginViewModel$confirmNewPassword$1$1.loadingState((LoginContract.State) p0);
            case 2 -> LoginViewModel$confirmNewPassword$1$2.resetIdleState((LoginContract.State) p0);
            case 3 -> LoginViewModel$confirmNewPassword$1$3.idleState((LoginContract.State) p0);
            case 4 -> LoginViewModel$confirmOtp$1$1.loadingState((LoginContract.State) p0);
            case 5 -> LoginViewModel$confirmOtp$1$2.resetState((LoginContract.State) p0);
            case 6 -> LoginViewModel$confirmOtp$1$3.resetState((LoginContract.State) p0);
            case 7 -> LoginViewModel$confirmPhoneNumber$1$1.resetLoadingState((LoginContract.State) p0);
            case 8 -> LoginViewModel$handleSignResponse$2.resetIdleState((LoginContract.State) p0);
            case 9 -> LoginViewModel$handleSignResponse$2.setLoadingState((LoginContract.State) p0);
            case 10 -> LoginViewModel$handleSignResponse$2.clearLoadingState((LoginContract.State) p0);
            case 11 -> LoginViewModel$sendResetPasswordOtp$1$1.setLoadingState((LoginContract.State) p0);
            case 12 -> LoginViewModel$sendResetPasswordOtp$1$2.resetIdleState((LoginContract.State) p0);
            case 13 -> LoginViewModel$sendResetPasswordOtp$1$3.setOtpState((LoginContract.State) p0);
            // The last two branches break the pattern. Kind 14 expects an L and the default
            // expects a W_2, so passing a State to them throws ClassCastException.
            case 14 -> ForgetPasswordScreenKt.navigateToPhoneNumber((L) p0);
            default -> ForgetPasswordScreenKt.configureNavOptions((W_2) p0);
        };
    }
}
