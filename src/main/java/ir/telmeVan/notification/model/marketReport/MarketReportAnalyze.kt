package ir.telmeVan.notification.model.marketReport

import R4.b_2

/**
 * Carries the same stkRaha, bazar, isSan and safVal fields as MarketReport, but adds meanOrder and
 * has no content.
 */
class MarketReportAnalyze(

    @b_2("stk_raha") val stkRaha:String ="",
    val bazar:String="",
    @b_2("is_san") val isSan: Int =0,
    @b_2("saf_val") val safVal:Long =0,
    @b_2("mean_order") val meanOrder:Double =0.0
):BaseMarketReport()
