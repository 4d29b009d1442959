/*
 * Captures a ShowcaseScope, a layout value, a Notification and two integers. On invocation it
 * renders either the notification links (kind 0) or the notification details (any other kind) from
 * them plus the caller's two arguments.
 */
package ir.telmeVan.notification.presentation.components;

import f6.m_2;

import f0.o;

import ir.telmeVan.core.components.ShowcaseScope;
import ir.telmeVan.notification.model.notification.Notification;

public final class ShowcaseItemFunction implements m_2 {
    public final ShowcaseScope scope;
    public final o layout;
    public final Notification notification;
    public final int firstIndex;
    public final int secondIndex;
    // Selects which composable invoke() renders.
    public final int kind;
    @Override
        public final Object invoke(Object first, Object second) {
            switch (kind) {
                case 0: return NotificationShowcaseItemsKt.invokeNotificationLinks(this.scope, this.layout, this.notification, this.firstIndex, this.secondIndex, (T.m_2) first, (Integer) second);
                default: return NotificationShowcaseItemsKt.invokeNotificationDetails(this.scope, this.layout, this.notification, this.firstIndex, this.secondIndex, (T.m_2) first, (Integer) second);
            }
}

public ShowcaseItemFunction(ShowcaseScope showcaseScope, o modifier2, Notification notification, int i, int i2, int i3) {
        this.scope = showcaseScope;
        this.layout = modifier2;
        this.notification = notification;
        this.firstIndex = i;
        this.secondIndex = i2;
        this.kind = i3;
    }

}
