/*
 * Keeps two actions and, when invoked with no arguments, passes them in the same order to a dialog
 * handler picked by kind. Kind 0 runs the alert bottom sheet's dismiss-and-confirm path, and any
 * other value runs the edit-category delete-and-dismiss path.
 */
package ir.telmeVan.core.components;

public final class AlertDialogDispatcher implements f6.a_2 {

    public final f6.a_2 first;
    public final f6.a_2 second;

    public final int kind;


    public AlertDialogDispatcher(f6.a_2 first, f6.a_2 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return DialogsKt$AlertBottomSheetDialog$2.runDismissAndConfirmActions(first, second);

            default:
                return EditCategoryDialogKt$EditCategoryDialog$2$1$2.runDeleteAndDismiss(first, second);
        }
    }
}
