/*
 * Dispatches a one-argument Function1 to either a screen's navigation handler or an error-state
 * setter, with the single stored scope reused under different types.
 */
package ir.telmeVan.login.presentation.ui;

import W2.t_2;

import ir.telmeVan.core.models.ErrorType;

import kotlin.jvm.functions.Function1;

public final class PhoneErrorStateUpdate implements Function1 {
    public final int kind;
    /**
     * Kinds 0 to 3 need a t_2 here, and every other kind needs an ErrorType. The constructor does
     * not check which was supplied.
     */
    public final Object scope;

    public PhoneErrorStateUpdate(Object scope, int kind) {
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object p0) {
        // For kinds 0 to 3 the argument must be a LoginContract.SideEffect.Navigation, routed to
        // the forget-password, login, OTP or password screen. The default instead expects a
        // LoginContract.State.
        return switch (this.kind) {
            case 0 -> ForgetPasswordScreenKt.handleNavigationEffect((t_2) this.scope, (LoginContract.SideEffect.Navigation) p0);
            case 1 -> LoginScreenKt.handleNavigation((t_2) this.scope, (LoginContract.SideEffect.Navigation) p0);
            case 2 -> OtpScreenKt.handleNavigation((t_2) this.scope, (LoginContract.SideEffect.Navigation) p0);
            case 3 -> PasswordScreenKt.handleNavigationEffect((t_2) this.scope, (LoginContract.SideEffect.Navigation) p0);
            default -> LoginViewModel$confirmPhoneNumber$1$2.setErrorState((ErrorType)this.scope, (LoginContract.State)p0);
        };
    }
}
