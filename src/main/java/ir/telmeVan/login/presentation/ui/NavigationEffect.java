/*
 * Returns a navigation or error effect from a LoginViewModel helper, chosen only by kind, through
 * the no-argument invoke of f6.a_2. It holds no other state.
 */
package ir.telmeVan.login.presentation.ui;

public final class NavigationEffect implements f6.a_2 {
    public final int kind;

    public NavigationEffect(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // kinds 0 to 2 come from the confirmNewPassword flow, 3 and 4 from confirmOtp, 5 from
        // confirmPhoneNumber, and 6 from sendResetPasswordOtp. Any other value returns backEffect.
        return switch (this.kind) {
            case 0 -> LoginViewModel$confirmNewPassword$1.passwordMismatchEffect();
            case 1 -> LoginViewModel$confirmNewPassword$1$2.updatePasswordErrorEffect();
            case 2 -> LoginViewModel$confirmNewPassword$1$3.navigateToLoginEffect();
            case 3 -> LoginViewModel$confirmOtp$1$3.navigateToPassword();
            case 4 -> LoginViewModel$confirmOtp$1$3.navigateToForgetPassword();
            case 5 -> LoginViewModel$confirmPhoneNumber$1$3.navigateToPassword();
            case 6 -> LoginViewModel$sendResetPasswordOtp$1$3.toOtpNavigationEffect();
            default -> LoginViewModel.backEffect();
        };
    }
}
