/*
 * Holds four untyped values and, when invoked with no arguments, forwards them to a dialog confirm
 * helper or a screenshot-save helper chosen by kind. Kinds 0 and 1 read the slots with the same
 * four types but call the add-item and the edit-category confirm functions respectively. Every
 * other kind casts the slots to an E7.e_2, a p0.d_2, a BaseActivity and a String and passes them
 * on. The caller must store values in first-to-fourth order matching the selected branch, or the
 * casts throw ClassCastException.
 */
package ir.telmeVan.core.components;

import T.c0_2;

import ir.telmeVan.core.base.BaseActivity;

import kotlin.jvm.functions.Function1;

// Zero-argument callback for dialog confirm and screenshot actions, chosen by kind.
public final class DialogActionThunk implements f6.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DialogActionThunk(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                k0.f_2 self = (k0.f_2) first;
                Function1 m = (Function1) second;
                f6.a_2 onImeAction = (f6.a_2) third;
                c0_2 keyboardController = (c0_2) fourth;
                return AddItemDialogKt$AddItemDialog$2.confirmAndDismiss(self, m, onImeAction, keyboardController);
            }
            case 1: {
                k0.f_2 self = (k0.f_2) first;
                Function1 m = (Function1) second;
                f6.a_2 onImeAction = (f6.a_2) third;
                c0_2 keyboardController = (c0_2) fourth;
                return EditCategoryDialogKt$EditCategoryDialog$2$1$2.confirmEditAndDismiss(self, m, onImeAction, keyboardController);
            }
            // Any kind other than 0 or 1 reaches this branch. The local names are reused from the
            // other branches, but here third holds the activity and fourth a String.
            default: {
                E7.e_2 self = (E7.e_2) first;
                p0.d_2 m = (p0.d_2) second;
                BaseActivity onImeAction = (BaseActivity) third;
                String keyboardController = (String) fourth;
                return ScreenShotBoxKt.launchScreenShotSave(self, m, onImeAction, keyboardController);
            }
        }
    }
}
