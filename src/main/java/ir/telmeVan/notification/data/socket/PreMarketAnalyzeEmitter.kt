/*
 * Publishes a pre-market analysis map to the handler's _preMarketAnalyze flow.
 */
package ir.telmeVan.notification.data.socket

import ir.telmeVan.notification.model.marketReport.BaseMarketReport
import ir.telmeVan.notification.model.marketReport.MarketReportTitle

private suspend fun NotificationRoomHandler.emitPreMarketAnalyze(map: Map<MarketReportTitle, List<BaseMarketReport>>) {

    // The guard lets through only the first non-empty map; once one is emitted, later calls are
    // skipped.
    if (_preMarketAnalyze.value.isEmpty()) {
        _preMarketAnalyze.emit(map)
    }

}
