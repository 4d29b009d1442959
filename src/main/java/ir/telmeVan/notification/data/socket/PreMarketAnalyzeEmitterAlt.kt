/*
 * Emits a pre-market analysis map into _preMarketAnalyze.
 */
package ir.telmeVan.notification.data.socket

import ir.telmeVan.notification.model.marketReport.BaseMarketReport
import ir.telmeVan.notification.model.marketReport.MarketReportTitle

private suspend fun NotificationRoomHandler.emitPreMarketAnalyze(map: Map<MarketReportTitle, List<BaseMarketReport>>) {
    // The emit happens only while the stored value is empty, so the first non-empty map wins and
    // later ones are ignored.
    if (_preMarketAnalyze.value.isEmpty()) {
        _preMarketAnalyze.emit(map)
    }
}
