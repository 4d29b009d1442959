/*
 * Pairs one key's market-data rows with its notifications, which are read from the JSON key
 * "notif".
 */
package ir.telmeVan.notification.model.notification

import com.google.gson.annotations.SerializedName

data class HistoricalNotificationData(
    @SerializedName("market_data")
    val marketData: List<HistoricalMarketData>,

    @SerializedName("notif")
    val notifications: List<Notification>
)
