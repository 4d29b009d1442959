/*
 * Lazily parses each element of a market-data array into HistoricalMarketData, keeping only
 * entries with a stkId. Parse failures are logged and skipped. Nothing is read until the sequence
 * is consumed.
 */
package ir.telmeVan.notification.data.socket

import ir.telmeVan.core.utils.Logger
import ir.telmeVan.notification.model.notification.HistoricalMarketData
import org.json.JSONArray

internal fun NotificationRoomHandler.historicalMarketDataSequence(marketDataJson: JSONArray): Sequence<HistoricalMarketData> {
    return sequence {
        for (i in 0 until marketDataJson.length()) {
            try {
                // get(i).toString() accepts any element type, so a non-object element reaches gson
                // as text instead of failing at lookup.
                val historicalData = gson.fromJson(
                    marketDataJson.get(i).toString(),
                    HistoricalMarketData::class.java,
                )
                // An entry with a null stkId is skipped silently, unlike a parse error.
                if (historicalData.stkId != null) {
                    yield(historicalData)
                }
            } catch (e: Exception) {
                Logger.e("Socket", "handleHistoricalNotifications marketData: $e")
            }
        }
    }
}
