/*
 * Shares one c0_2 state among three no-argument actions chosen by kind. Kind 0 toggles password
 * visibility, kind 1 expands a drop-down menu, and any other value collapses it.
 */
package ir.telmeVan.core.components;

import T.c0_2;

public final class ZeroArgDispatcher implements f6.a_2 {
    public final c0_2 state;
    public final int kind;


    public ZeroArgDispatcher(c0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return TextFieldsKt$PasswordTextFiled$6.toggleVisibility(state);

            case 1:
                return DropDownMenuKt.expandMenu(state);

            default:
                return DropDownMenuKt.collapseMenu(state);
        }
    }
}
