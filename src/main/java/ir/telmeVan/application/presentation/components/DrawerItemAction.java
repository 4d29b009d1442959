/*
 * Acts on a single stored item with no arguments: kinds 0 and 1 run two different click handlers
 * on a DrawerItems.SimpleDrawerItem, and any other kind passes a c0_2 to
 * DrawerItemKt.toggleExpanded.
 */
package ir.telmeVan.application.presentation.components;

import T.c0_2;

import ir.telmeVan.application.model.DrawerItems;

public final class DrawerItemAction implements f6.a_2 {
    public final int kind;
    public final Object item;

    /**
     * Takes the item before the kind, the reverse of the order used by ProfileLogoutAction and
     * BlurOrShareAction.
     */
    public DrawerItemAction(Object item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return DrawerItemKt$DropdownDrawerItem$1$3.invokeOnClick((DrawerItems.SimpleDrawerItem) item);
            case 1:
                return DrawerItemKt.invokeOnClick((DrawerItems.SimpleDrawerItem) item);
            default:
                return DrawerItemKt.toggleExpanded((c0_2) item);
        }
    }
}
