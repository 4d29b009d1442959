/*
 * Emits title-grouped reports into _postMarketReportSecond, a flow separate from the one the first
 * and third paths share.
 */
package ir.telmeVan.notification.data.socket

import ir.telmeVan.notification.model.marketReport.BaseMarketReport
import ir.telmeVan.notification.model.marketReport.MarketReportTitle

internal suspend fun NotificationRoomHandler.emitPostMarketReportSecond(
    map: Map<MarketReportTitle, List<BaseMarketReport>>,
) {
    _postMarketReportSecond.emit(map)
}
