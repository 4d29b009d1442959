/*
 * Replaces the _notifications state outright, whereas handleNotifications merges incoming items in
 * by id.
 */
package ir.telmeVan.notification.data.socket

import ir.telmeVan.notification.model.notification.Notification

internal suspend fun NotificationRoomHandler.emitNotifications(list: List<Notification>) {
    _notifications.emit(list)
}
