/*
 * Publishes the second post-market report map, keyed by report title, through the handler's
 * backing flow with a suspending emit.
 */
package ir.telmeVan.notification.data.socket

import ir.telmeVan.notification.model.marketReport.BaseMarketReport
import ir.telmeVan.notification.model.marketReport.MarketReportTitle

internal suspend fun NotificationRoomHandler.emitPostMarketReportSecond(map: Map<MarketReportTitle , List<BaseMarketReport>>) {
    _postMarketReportSecond.emit(map)
}
