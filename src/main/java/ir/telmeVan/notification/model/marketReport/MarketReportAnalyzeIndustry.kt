/*
 * Adds an industry name and a nested Content with cahrbesh and safNum to the base report fields.
 */
package ir.telmeVan.notification.model.marketReport

import com.google.gson.annotations.SerializedName

class MarketReportAnalyzeIndustry(

    val industry : String = "",

    val content: Content =Content()): BaseMarketReport() {

    data class Content(

        @SerializedName("cahrbesh") val cahrbesh:Double = 0.0,

        @SerializedName("saf_num") val safNum: Int =0
    )
}
