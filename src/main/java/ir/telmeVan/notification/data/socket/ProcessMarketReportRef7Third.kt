/*
 * Turns a NotificationRoomHandler into a (JSONObject) -> BaseMarketReport? function that forwards
 * each call to processMarketReport unchanged.
 */
package ir.telmeVan.notification.data.socket

import ir.telmeVan.notification.model.marketReport.BaseMarketReport
import org.json.JSONObject

internal data class ProcessMarketReportRef7Third(
    private val handler: NotificationRoomHandler,
) : (JSONObject) -> BaseMarketReport? {
    override fun invoke(p1: JSONObject) = handler.processMarketReport(p1)
}
