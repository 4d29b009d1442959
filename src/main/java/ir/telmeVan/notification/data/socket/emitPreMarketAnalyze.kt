/*
 * Emits a map from each report title to its list of reports into the handler's _preMarketAnalyze
 * flow.
 */
package ir.telmeVan.notification.data.socket

import ir.telmeVan.notification.model.marketReport.BaseMarketReport
import ir.telmeVan.notification.model.marketReport.MarketReportTitle

internal suspend fun NotificationRoomHandler.emitPreMarketAnalyze(map: Map<MarketReportTitle, List<BaseMarketReport>>) {
    _preMarketAnalyze.emit(map)
}
