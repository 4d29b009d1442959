/*
 * Forwards the given JSON object to processMarketReportAnalyze and yields its result.
 */
package ir.telmeVan.notification.data.socket

import org.json.JSONObject

private fun NotificationRoomHandler.processMarketReportAnalyzeReference(json: JSONObject) = processMarketReportAnalyze(json)
