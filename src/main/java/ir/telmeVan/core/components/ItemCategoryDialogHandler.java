/*
 * Passes a String argument, together with the captured c0_2, to the updateTitle helper of either
 * the add-item dialog or the edit-category dialog.
 */
package ir.telmeVan.core.components;

import T.c0_2;

import kotlin.jvm.functions.Function1;

// Several lambdas merged into one class; classId selects which body invoke runs.
public final class ItemCategoryDialogHandler implements Function1 {
    public final int classId;
    public final c0_2 state;

    public ItemCategoryDialogHandler(c0_2 stateHolder, int i) {
        this.classId = i;
        this.state = stateHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        // classId 0 targets AddItemDialog; any nonzero value targets EditCategoryDialog.
        return i != 0 ? EditCategoryDialogKt$EditCategoryDialog$2.updateTitle(this.state, (String) obj) : AddItemDialogKt$AddItemDialog$2.updateTitle(this.state, (String) obj);
    }
}
