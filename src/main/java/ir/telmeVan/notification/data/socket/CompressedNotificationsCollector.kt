/*
 * Decodes a JSON array into notifications and hands them to the caller newest-to-oldest by
 * reversing the array order.
 */
package ir.telmeVan.notification.data.socket

import ir.telmeVan.notification.model.notification.Notification
import org.json.JSONArray

internal suspend fun NotificationRoomHandler.collectCompressedNotifications(
    jsonArray: JSONArray,
    updateState: suspend (List<Notification>) -> Unit,
) {
    val notifications = compressedNotificationsSequence(jsonArray).toList()
    // asReversed gives a reversed view, so items [A, B, C] arrive as [C, B, A]; an empty array
    // still calls updateState, with an empty list.
    updateState(notifications.asReversed())
}
