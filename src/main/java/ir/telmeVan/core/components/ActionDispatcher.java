/*
 * Holds an action and a scope fixed at construction. On each no-argument invoke, it hands both to
 * one of three handlers, chosen by the integer kind.
 */
package ir.telmeVan.core.components;

// Runs an action together with a focus-related scope, selected by kind.
public final class ActionDispatcher implements f6.a_2 {
    public final k0.f_2 scope;
    public final f6.a_2 action;
    public final int kind;

    /**
     * Always sets kind 0, so invoke calls TextFieldsKt$SearchTextFiled$3$1.onTrailingIconClick.
     */
    public ActionDispatcher(f6.a_2 action, k0.f_2 scope) {
        kind = 0;
        this.action = action;
        this.scope = scope;
    }

    public ActionDispatcher(k0.f_2 scope, f6.a_2 action, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.action = action;
    }


    @Override
    public Object invoke() {
        // Kind 1 goes to AddItemDialogKt. Any other value, whether 2 or -1, falls to
        // EditCategoryDialogKt.
        switch (kind) {
            case 0:
                return TextFieldsKt$SearchTextFiled$3$1.onTrailingIconClick(action, scope);

            case 1:
                return AddItemDialogKt.clearFocusAndDismiss(action, scope);


            default:
                return EditCategoryDialogKt.clearFocusAndDismiss(action, scope);
        }
    }
}
