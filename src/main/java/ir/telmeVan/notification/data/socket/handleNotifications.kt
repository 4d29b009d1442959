package ir.telmeVan.notification.data.socket

import ir.telmeVan.notification.model.notification.Notification
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The two launches run independently, and newNotifications receives only this batch.
 */
internal fun NotificationRoomHandler.handleNotifications(list: List<Notification>) {
    scope.launch { newNotifications.emit(list) }
    // Incoming ids 3,2 on stored 2,1 give 3,2,1 (newest first), keeping the incoming 2.
    scope.launch {
        // Put the incoming notifications first, keeping the first one seen for each id
        _notifications.update { stored -> (list + stored).distinctBy { it.id } }
    }
}
