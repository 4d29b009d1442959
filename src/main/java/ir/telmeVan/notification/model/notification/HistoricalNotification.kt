/*
 * The top-level historical notification response is a map from a string key to that key's data,
 * and it is empty by default.
 */
package ir.telmeVan.notification.model.notification

data class HistoricalNotification(
    val data: Map<String, HistoricalNotificationData> = emptyMap()
)
