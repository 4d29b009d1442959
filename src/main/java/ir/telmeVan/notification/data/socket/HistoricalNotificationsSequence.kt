/*
 * Lazily parses each element of a notification array into a Notification, yielding only those with
 * a title. Bad elements are logged and skipped. Parsing happens only when the sequence is
 * consumed.
 */
package ir.telmeVan.notification.data.socket

import ir.telmeVan.core.utils.Logger
import ir.telmeVan.notification.model.notification.Notification
import org.json.JSONArray

internal fun NotificationRoomHandler.historicalNotificationsSequence(notificationJson: JSONArray): Sequence<Notification> {
    return sequence {
        for (i in 0 until notificationJson.length()) {
            try {
                val notification = gson.fromJson(
                    notificationJson.get(i).toString(),
                    Notification::class.java,
                )
                // Items with a null title are skipped silently.
                if (notification.title != null) {
                    yield(notification)
                }
            } catch (e: Exception) {
                Logger.e("Socket", "handleHistoricalNotifications notification: $e")
            }
        }
    }
}
