/*
 * Emits title-grouped reports into _postMarketReportFirst, which emitPostMarketReportFirst also
 * feeds, so collectors see both sources mixed.
 */
package ir.telmeVan.notification.data.socket

import ir.telmeVan.notification.model.marketReport.BaseMarketReport
import ir.telmeVan.notification.model.marketReport.MarketReportTitle

internal suspend fun NotificationRoomHandler.emitPostMarketReportFirstFromThird(
    map: Map<MarketReportTitle, List<BaseMarketReport>>,
) {
    _postMarketReportFirst.emit(map)
}
