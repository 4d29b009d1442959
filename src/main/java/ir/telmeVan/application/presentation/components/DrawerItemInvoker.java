/*
 * Stateless function that passes an Integer index and a DrawerItems entry to itemKey and returns
 * the result.
 */
package ir.telmeVan.application.presentation.components;

import ir.telmeVan.application.model.DrawerItems;

public final class DrawerItemInvoker implements f6.m_2 {
    @Override
    public final Object invoke(Object object, Object object2) {
        return DrawerContentKt$DrawerContent$1.itemKey((Integer) object,
                (DrawerItems) object2);
    }
}
