/*
 * Defers a notification callback until it is invoked. Kind 0 routes through the historical item's
 * helper and any other kind through the current item's click helper, each given the stored
 * function and Notification.
 */
package ir.telmeVan.notification.presentation.components;

import f6.a_2;

import ir.telmeVan.notification.model.notification.Notification;

import kotlin.jvm.functions.Function1;

public final class GraphicalItemThunk implements a_2 {
    /**
     * Despite its name, this is the callback handed to the helpers, not a renderer.
     */
    public final Function1 render;
    public final Notification notification;
    // Selects which lambda invoke() runs.
    public final int kind;
    @Override
        public final Object invoke() {
            switch (kind) {
                case 0: return HistoricalNotificationGraphicalItemKt.invokeNotificationCallback(render, notification);
                default: return NotificationGraphicalItemKt.invokeOnClick(render, notification);
            }
}

public GraphicalItemThunk(Function1 function1, Notification notification, int i) {
        this.render = function1;
        this.notification = notification;
        this.kind = i;
    }

}
