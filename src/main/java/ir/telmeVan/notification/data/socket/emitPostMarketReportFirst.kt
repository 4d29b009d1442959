/*
 * Pushes market reports grouped by title into _postMarketReportFirst;
 * emitPostMarketReportFirstFromThird writes to this same flow.
 */
package ir.telmeVan.notification.data.socket

import ir.telmeVan.notification.model.marketReport.BaseMarketReport
import ir.telmeVan.notification.model.marketReport.MarketReportTitle

internal suspend fun NotificationRoomHandler.emitPostMarketReportFirst(
    map: Map<MarketReportTitle, List<BaseMarketReport>>,
) {
    _postMarketReportFirst.emit(map)
}
