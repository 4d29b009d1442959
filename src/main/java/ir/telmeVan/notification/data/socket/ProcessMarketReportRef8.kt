/*
 * Forwards each JSON object to handler.processMarketReport, so the handler can be passed wherever
 * a report-parsing function is expected.
 */
package ir.telmeVan.notification.data.socket

import ir.telmeVan.notification.model.marketReport.BaseMarketReport
import org.json.JSONObject

internal data class ProcessMarketReportRef8(
    private val handler: NotificationRoomHandler,
) : (JSONObject) -> BaseMarketReport? {
    override fun invoke(p1: JSONObject) = handler.processMarketReport(p1)
}
