package ir.telmeVan.notification.data.socket

import ir.telmeVan.notification.model.notification.Notification
import kotlinx.coroutines.launch

/**
 * The two launches run independently, and newNotifications receives only this batch.
 */
internal fun NotificationRoomHandler.handleNotifications(list: List<Notification>) {
    scope.launch { newNotifications.emit(list) }
    // Stored ids 1,2 plus incoming 2,3 give 1,2,3, keeping the stored 2.
    scope.launch {
        // Append the incoming notifications, keeping the first one seen for each id
        _notifications.emit((_notifications.value + list).distinctBy { it.id })
    }
}
