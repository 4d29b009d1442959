package ir.telmeVan.notification.model.notification

import R4.b_2

/**
 * Neither list has a default, so both must be supplied; an empty list is still allowed.
 */
data class HistoricalNotificationData(
    @b_2("market_data")
    val marketData: List<HistoricalMarketData>,

    @b_2("notif")
    val notifications: List<Notification>
)
