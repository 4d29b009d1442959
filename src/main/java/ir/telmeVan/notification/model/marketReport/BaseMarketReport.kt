/*
 * Gives its subclasses a title, day, and a stock name and id that Gson maps from snake_case keys.
 */
package ir.telmeVan.notification.model.marketReport

import com.google.gson.annotations.SerializedName

open class BaseMarketReport {
    val title: MarketReportTitle = MarketReportTitle.hajmmashkok
    val day: String = "today_1"

    @SerializedName( "stk_name")
    val stkName: String = ""

    @SerializedName( "stk_id")
    val stkId: String = ""
}
