/*
 * Orders notifications newest first by comparing their times in reverse.
 */
package ir.telmeVan.notification.data.socket

import ir.telmeVan.notification.model.notification.Notification
import java.util.Comparator

class NotificationTimeDescending<T> : Comparator<Notification> {
    /**
     * Times 5 and 9 give compareValues(9, 5) > 0, so 9 sorts first; a null time sorts last.
     */
    override fun compare(o1: Notification, o2: Notification) = compareValues(o2.time, o1.time)
}
