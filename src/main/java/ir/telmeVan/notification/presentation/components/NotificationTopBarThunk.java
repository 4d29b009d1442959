/*
 * Stateless no-argument callback that returns the result of NotificationTopBarKt.defaultAction().
 */
package ir.telmeVan.notification.presentation.components;

import f6.a_2;

public final class NotificationTopBarThunk implements a_2 {
    @Override
        public final Object invoke() {
            return NotificationTopBarKt.defaultAction();
        }

}
