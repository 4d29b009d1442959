/*
 * Turns a stored scope into an f6.a_2 action with no arguments. invoke casts the scope to the type
 * its kind expects and forwards it to a dialog update, a dialog close or a confirm-button click.
 */
package ir.telmeVan.login.presentation.components;

import T.c0_2;

public final class AppRuleDialogSupplier implements f6.a_2 {
    public final int kind;
    /**
     * Kinds 0 and 1 need a c0_2 here, and every other kind needs an f6.a_2. A mismatch throws
     * ClassCastException at invoke.
     */
    public final Object scope;

    public AppRuleDialogSupplier(Object scope, int kind) {
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0-> AppRuleDialogKt$AppRuleDialog$1.updateDialogState((c0_2)this.scope);
            case 1 ->  AppRuleDialogKt$AppRuleDialog$1.closeDialog((c0_2)this.scope);
            default -> ConfirmIconButtonKt.invokeOnClick((f6.a_2) this.scope);
        };
    }
}
