/*
 * Stores a selector, a callback and one argument, and on invoke passes the argument and callback
 * to one of three handlers chosen by kind. Kinds 0 and 1 read the argument as a String, and any
 * other kind reads it as a BottomNavigationItem.
 */
package ir.telmeVan.application.presentation.components;

import ir.telmeVan.application.model.BottomNavigationItem;

import kotlin.jvm.functions.Function1;

public final class BlurOrShareAction implements f6.a_2 {
    /**
     * The constructor never checks this value, so any kind other than 0 or 1 reaches the tab
     * handler. For example, kind 1 with argument "x" calls
     * ShareCopyBottomSheetKt.invokeButtonAction("x", callback).
     */
    public final int kind;
    public final Function1 callback;
    public final Object argument;

    public BlurOrShareAction(int kind, Object argument, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Function1 callback = this.callback;
                return BlurWidgetKt.invokeLinkClick((String) argument, callback);
            case 1:
                Function1 shareCallback = this.callback;
                return ShareCopyBottomSheetKt.invokeButtonAction((String) argument, shareCallback);
            default:
                Function1 tabCallback = this.callback;
                return BottomBarTabsKt.onTabClick(tabCallback, (BottomNavigationItem) this.argument);
        }
    }
}
