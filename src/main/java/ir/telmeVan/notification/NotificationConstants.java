/*
 * A non-instantiable class with a private constructor and no members.
 */
package ir.telmeVan.notification;

public final class NotificationConstants {
    private NotificationConstants() {
    }
}
