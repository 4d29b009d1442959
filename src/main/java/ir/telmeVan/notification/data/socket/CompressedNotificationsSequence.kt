/*
 * Lazily turns each JSON object in an array into a Notification using the handler's gson, yielding
 * only titled ones. Elements that fail to parse are logged by index and skipped, so one bad item
 * never stops the rest.
 */
package ir.telmeVan.notification.data.socket

import ir.telmeVan.core.utils.Logger
import ir.telmeVan.notification.model.notification.Notification
import org.json.JSONArray

internal fun NotificationRoomHandler.compressedNotificationsSequence(jsonArray: JSONArray): Sequence<Notification> {
    return sequence {
        for (i in 0 until jsonArray.length()) {
            // getJSONObject throws for a non-object element, and that case is caught below like a
            // parse failure.
            try {
                val notification = gson.fromJson(
                    jsonArray.getJSONObject(i).toString(),
                    Notification::class.java,
                )
                // Items whose title is null are dropped without logging.
                if (notification.title != null) {
                    yield(notification)
                }
            } catch (e: Exception) {
                Logger.e("Socket","Error parsing notification item at index $i", e)
            }
        }
    }
}
