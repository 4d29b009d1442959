/*
 * Delegates the JSON object unchanged to processMarketReport and returns its result.
 */
package ir.telmeVan.notification.data.socket

import org.json.JSONObject

private fun NotificationRoomHandler.processMarketReportReference(json: JSONObject) = processMarketReport(json)
