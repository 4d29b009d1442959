/*
 * Lazily maps each JSON object in an array through processReport, yielding non-null results.
 * Errors are caught per element, logged with the index, and that element is skipped.
 */
package ir.telmeVan.notification.data.socket

import ir.telmeVan.core.utils.Logger
import ir.telmeVan.notification.model.marketReport.BaseMarketReport
import org.json.JSONArray
import org.json.JSONObject

internal fun marketReportsSequence(
    jsonArray: JSONArray,
    processReport: (JSONObject) -> BaseMarketReport?,
): Sequence<BaseMarketReport> {
    return sequence {
        for (i in 0 until jsonArray.length()) {
            try {
                val jsonObject = jsonArray.getJSONObject(i)
                // Exceptions from either getJSONObject or processReport land in the catch below.
                val processedReport = processReport(jsonObject)
                // A null result means the element is dropped with no log.
                if (processedReport != null) {
                    yield(processedReport)
                }
            } catch (e: Exception) {
                Logger.e("Socket", "Error processing market report at index $i", e)
            }
        }
    }
}
