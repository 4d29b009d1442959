package ir.telmeVan.notification.model.marketReport

import R4.b_2

class MarketReportAnalyzeIndustry(

    val industry : String = "",

    val content: Content =Content()): BaseMarketReport() {

    /**
     * A Content built with no arguments holds cahrbesh 0.0 and safNum 0.
     */
    data class Content(

        @b_2("cahrbesh") val cahrbesh:Double = 0.0,

        @b_2("saf_num") val safNum: Int =0
    )
}
