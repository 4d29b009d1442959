/*
 * Captures everything a notification graphical item needs: the Notification, four callbacks and
 * two integers. When invoked with the two arguments its caller supplies, it renders either the
 * historical or the current variant of the item. Both variants receive the captured values in the
 * same order, so kind is the only difference between them.
 */
package ir.telmeVan.notification.presentation.components;

import f6.m_2;

import ir.telmeVan.notification.model.notification.Notification;

import kotlin.jvm.functions.Function1;

public final class GraphicalItemRenderer implements m_2 {
    public final Notification notification;
    public final Function1 first;
    public final Function1 second;
    public final Function1 third;
    public final Function1 fourth;
    public final int firstIndex;
    public final int secondIndex;
    // Selects which composable invoke() renders.
    public final int kind;
    @Override
        public final Object invoke(Object first, Object second) {
            switch (kind) {
                case 0: return HistoricalNotificationGraphicalItemKt.renderHistoricalNotificationGraphicalItem(this.notification, this.first, this.second, this.third, this.fourth, this.firstIndex, this.secondIndex, (T.m_2) first, (Integer) second);
                default: return NotificationGraphicalItemKt.renderNotificationGraphicalItem(this.notification, this.first, this.second, this.third, this.fourth, this.firstIndex, this.secondIndex, (T.m_2) first, (Integer) second);
            }
}

public GraphicalItemRenderer(Notification notification, Function1 function1, Function1 function12, Function1 function13, Function1 function14, int i, int i2, int i3) {
        this.notification = notification;
        this.first = function1;
        this.second = function12;
        this.third = function13;
        this.fourth = function14;
        this.firstIndex = i;
        this.secondIndex = i2;
        this.kind = i3;
    }

}
