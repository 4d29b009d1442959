/*
 * Wraps a c0_2 as an f6.a_2 action with no arguments that opens or dismisses the app-rule dialog,
 * depending on kind.
 */
package ir.telmeVan.login.presentation.ui;

import T.c0_2;

public final class LoginCompositeSupplier implements f6.a_2 {
    public final int kind;
    public final c0_2 scope;

    public LoginCompositeSupplier(c0_2 scope, int kind) {
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // kind 0 opens the dialog, and every other kind dismisses it through LoginScreenKt.
        return switch (this.kind) {
            case 0 -> LoginScreenKt$LoginScreen$2.openAppRuleDialog(this.scope);
            default -> LoginScreenKt.dismissAppRuleDialog(this.scope);
        };
    }
}
