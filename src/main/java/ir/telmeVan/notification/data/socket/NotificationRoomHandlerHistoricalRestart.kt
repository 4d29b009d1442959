/*
 * Cancels any historical-notification job still running, then starts a new one in the handler's
 * scope that processes the given array.
 */
package ir.telmeVan.notification.data.socket

import kotlinx.coroutines.launch
import org.json.JSONArray

internal fun NotificationRoomHandler.restartHistoricalNotifications(array: JSONArray) {
    historicalNotificationsJob?.cancel()
     historicalNotificationsJob = scope.launch {
        handleHistoricalNotifications(array)
    }
}
