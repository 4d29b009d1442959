/*
 * On invoke, casts its two arguments to T.m_2 and Integer and forwards them, with the stored item
 * and two ints, to one of two renderers. Kind 0 goes to the simple drawer item renderer and any
 * other kind goes to the shimmer container updater.
 */
package ir.telmeVan.application.presentation.components;

import ir.telmeVan.application.model.DrawerItems;
import ir.telmeVan.core.components.ShimmerWidgetsKt;

public final class DrawerItemContent implements f6.m_2 {
    public final int kind;
    public final Object item;
    public final int changed;
    public final int changed2;

    /**
     * The kind is taken as given: kind 0 needs a DrawerItems.SimpleDrawerItem, and any other kind
     * needs an f0.o.
     */
    public DrawerItemContent(Object item, int changed, int changed2, int kind) {
        this.kind = kind;
        this.item = item;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Both arguments are cast before the switch, so a second argument that is not an Integer
        // throws ClassCastException whatever the kind.
        int kind = this.kind;
        T.m_2 composer = (T.m_2) o1;
        int changedArg = (Integer) o2;
        switch (kind) {
            case 0:
                return DrawerItemKt.invokeSimpleDrawerItem((DrawerItems.SimpleDrawerItem) item, changed, changed2,
                        composer, changedArg);
            default:
                int changed = this.changed;
                int changed2 = this.changed2;
                return ShimmerWidgetsKt.shimmerContainerUpdate((f0.o) item, changed, changed2, composer, changedArg);
        }
    }
}
