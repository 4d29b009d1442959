/*
 * Wraps a single f6.a_2 target and, when invoked with no arguments, hands it to one of twelve
 * static helpers selected by kind. Those helpers cover dialog dismiss, confirm and back actions,
 * chip and error-layout clicks, loading actions and text icon actions. The result of the chosen
 * helper is returned unchanged.
 */
package ir.telmeVan.core.components;

// Zero-argument callback that forwards to one of the component handlers, chosen by kind.
public final class ComponentThunk implements f6.a_2 {
    public final int kind;
    /**
     * The same target is passed to whichever helper kind selects. This class does not invoke it
     * directly.
     */
    public final f6.a_2 target;

    public ComponentThunk(int kind, f6.a_2 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0 and kind 4 both lead to a dismiss-callback helper, but in two different
            // dialog classes.
            case 0: {
                return AddItemDialogKt$AddItemDialog$2.runDismissCallback(target);
            }
            case 1: {
                return DialogsKt$AlertBottomSheetDialog$2.runCallbackAction(target);
            }
            case 2: {
                return DialogsKt$AlertBottomSheetDialog$2.runDismissAction(target);
            }
            case 3: {
                return DialogsKt$BottomSheetDialog$2.runBackAction(target);
            }
            case 4: {
                return EditCategoryDialogKt$EditCategoryDialog$2$1$2.runDismissCallback(target);
            }
            case 5: {
                return ChipKt.invokeAction(target);
            }
            case 6: {
                return DialogsKt.runDismissCallback(target);
            }
            case 7: {
                return ErrorLayoutKt.invokeButtonClick(target);
            }
            case 8: {
                return LoadingKt.invokeDialogAction(target);
            }
            case 9: {
                return LoadingKt.invokeRefreshAction(target);
            }
            case 10: {
                return TextsKt.invokeModifiedIconAction(target);
            }
            // Runs for kind 11 and for any value outside 0 to 10.
            default: {
                return TextsKt.invokeIconAction(target);
            }
        }
    }
}
