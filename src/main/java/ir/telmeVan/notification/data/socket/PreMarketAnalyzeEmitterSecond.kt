/*
 * Forwards every pre-market analysis map to _preMarketAnalyze with no emptiness check, so each
 * call emits whatever the flow holds.
 */
package ir.telmeVan.notification.data.socket

import ir.telmeVan.notification.model.marketReport.BaseMarketReport
import ir.telmeVan.notification.model.marketReport.MarketReportTitle

private suspend fun NotificationRoomHandler.emitPreMarketAnalyze(map: Map<MarketReportTitle, List<BaseMarketReport>>) {
    _preMarketAnalyze.emit(map)
}
