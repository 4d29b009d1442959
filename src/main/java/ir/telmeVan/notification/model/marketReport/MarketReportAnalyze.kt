/*
 * Adds stkRaha, bazar, isSan, safVal and meanOrder to the base report fields, and JSON keys absent
 * during parsing keep these defaults.
 */
package ir.telmeVan.notification.model.marketReport

import com.google.gson.annotations.SerializedName

class MarketReportAnalyze(

    @SerializedName("stk_raha") val stkRaha:String ="",
    val bazar:String="",
    @SerializedName("is_san") val isSan: Int =0,
    @SerializedName("saf_val") val safVal:Long =0,
    @SerializedName("mean_order") val meanOrder:Double =0.0
):BaseMarketReport()
