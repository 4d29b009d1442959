/*
 * Bundles an untyped payload and the LoginViewModel with a selector, so that a later no-argument
 * invoke can build a result. The selector decides both which helper runs and how the payload is
 * cast.
 */
package ir.telmeVan.login.presentation.ui;

import f6.a_2;

import ir.telmeVan.core.models.ErrorType;
import ir.telmeVan.core.models.Resource;

public final class LoginResponseTask implements a_2 {
    // selects the lambda body run by invoke()
    public final int kind;
    public final Object payload;
    public final LoginViewModel viewModel;

    public LoginResponseTask(Object obj, LoginViewModel loginViewModel, int i) {
        this.kind = i;
        this.payload = obj;
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke() {
        // Kind 0 needs the payload to be an ErrorType, and every other kind casts it to Resource.
        // A mismatched payload and kind therefore fails with ClassCastException when invoke runs,
        // not at construction.
        switch (this.kind) {
            case 0:
                return LoginViewModel$confirmPhoneNumber$1$2.toPhoneErrorEffect((ErrorType) this.payload, this.viewModel);
            default:
                return LoginViewModel$handleSignResponse$2.signErrorEffect((Resource) this.payload, this.viewModel);
        }
    }
}
