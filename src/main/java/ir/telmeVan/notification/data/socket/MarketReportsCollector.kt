/*
 * Groups processed market reports by title, keeping titles in first-seen order, then passes the
 * grouped map to updateState.
 */
package ir.telmeVan.notification.data.socket

import ir.telmeVan.notification.model.marketReport.BaseMarketReport
import ir.telmeVan.notification.model.marketReport.MarketReportTitle
import org.json.JSONArray
import org.json.JSONObject

internal suspend fun collectMarketReports(
    jsonArray: JSONArray,
    processReport: (JSONObject) -> BaseMarketReport?,
    updateState: suspend (Map<MarketReportTitle, List<BaseMarketReport>>) -> Unit,
) {
    // A linked map keeps insertion order, so titles X, Y, X give {X: [r1, r3], Y: [r2]}.
    val marketReportsMap = linkedMapOf<MarketReportTitle, MutableList<BaseMarketReport>>()
    marketReportsSequence(jsonArray, processReport).forEach { processedReport ->
        marketReportsMap.getOrPut(processedReport.title) { mutableListOf() }.add(processedReport)
    }
    // updateState is called even when nothing was collected, receiving an empty map.
    updateState(marketReportsMap)
}
