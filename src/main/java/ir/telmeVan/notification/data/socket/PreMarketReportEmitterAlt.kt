/*
 * Passes each pre-market report map unchanged into _preMarket; unlike the analysis emitter, no
 * emptiness guard applies.
 */
package ir.telmeVan.notification.data.socket

import ir.telmeVan.notification.model.marketReport.BaseMarketReport
import ir.telmeVan.notification.model.marketReport.MarketReportTitle

private suspend fun NotificationRoomHandler.emitPreMarketReports(map: Map<MarketReportTitle, List<BaseMarketReport>>) {
    _preMarket.emit(map)
}
