/*
 * Exposes the handler's processMarketReport as a function value; as a data class, instances
 * wrapping equal handlers compare equal.
 */
package ir.telmeVan.notification.data.socket

import ir.telmeVan.notification.model.marketReport.BaseMarketReport
import org.json.JSONObject

internal data class ProcessMarketReportRef7(
    private val handler: NotificationRoomHandler,
) : (JSONObject) -> BaseMarketReport? {
    override fun invoke(p1: JSONObject) = handler.processMarketReport(p1)
}
