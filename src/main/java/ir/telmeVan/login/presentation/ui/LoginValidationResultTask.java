/*
 * Holds a ValidationResult and a selector. Invoke passes the result to one of four error builders:
 * two belong to the new-password step and two sit on LoginViewModel itself.
 */
package ir.telmeVan.login.presentation.ui;

import f6.a_2;

import ir.telmeVan.core.models.ValidationResult;

public final class LoginValidationResultTask implements a_2 {
    // selects the lambda body run by invoke()
    public final int kind;
    public final ValidationResult result;

    public LoginValidationResultTask(ValidationResult result, int i) {
        this.kind = i;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LoginViewModel$confirmNewPassword$1.newPasswordErrorEffect(this.result);
            case 1:
                return LoginViewModel$confirmNewPassword$1.repeatPasswordErrorEffect(this.result);
            case 2:
                return LoginViewModel.phoneNumberErrorEffect(this.result);
            // Any kind other than 0, 1 or 2 goes to the password builder.
            default:
                return LoginViewModel.passwordErrorEffect(this.result);
        }
    }
}
