/*
 * Wraps an ErrorType with a selector fixed at construction, so that a later no-argument invoke
 * turns that error into a result from one of three LoginViewModel helper builders.
 */
package ir.telmeVan.login.presentation.ui;

import f6.a_2;

import ir.telmeVan.core.models.ErrorType;

public final class LoginErrorTypeTask implements a_2 {
    // selects the lambda body run by invoke()
    public final int kind;
    public final ErrorType errorType;

    public LoginErrorTypeTask(ErrorType errorType, int i) {
        this.kind = i;
        this.errorType = errorType;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LoginViewModel$confirmNewPassword$1$2.errorEffect(this.errorType);
            case 1:
                return LoginViewModel$confirmOtp$1$2.toErrorEffect(this.errorType);
            // Every kind other than 0 and 1 lands here, negative values included.
            default:
                return LoginViewModel$sendResetPasswordOtp$1$2.errorMessageEffect(this.errorType);
        }
    }
}
