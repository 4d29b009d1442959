/*
 * Adapts NotificationRoomHandler.processMarketReport into a (JSONObject) -> BaseMarketReport?
 * function, as collectMarketReports expects.
 */
package ir.telmeVan.notification.data.socket

import ir.telmeVan.notification.model.marketReport.BaseMarketReport
import kotlin.jvm.functions.Function1
import org.json.JSONObject

internal class ProcessMarketReportReference(receiver: Any) :
    kotlin.jvm.internal.i(
        1,
        0,
        NotificationRoomHandler::class.java,
        receiver,
        "processMarketReport",
        "processMarketReport(Lorg/json/JSONObject;)Lir/telmeVan/notification/model/marketReport/BaseMarketReport;",
    ),
    Function1<JSONObject, BaseMarketReport?> {
    override fun invoke(p0: JSONObject): BaseMarketReport? {
        // receiver must be a NotificationRoomHandler, or this cast throws ClassCastException.
        return (receiver as NotificationRoomHandler).processMarketReport(p0)
    }
}
