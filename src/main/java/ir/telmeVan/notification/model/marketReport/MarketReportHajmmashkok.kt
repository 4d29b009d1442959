package ir.telmeVan.notification.model.marketReport

import R4.b_2

/**
 * Unlike MarketReport, vol/1mvol, vol and val sit on the report itself; Content keeps only
 * sarkhar, sarforosh, plp and vz.
 */
class MarketReportHajmmashkok(

    @b_2("stk_raha") val stkRaha :String = "",

    val bazar       : String = "",

    @b_2("vol/1mvol") val volPer1mvol : Double = 0.0,

    @b_2("vol") val vol   : Long=0,

    @b_2("val") val value : Long=0,

    @b_2("is_san") val isSan : Int = 0,

    val content : Content =Content()
): BaseMarketReport() {

    data class Content(

        val sarkhar:Double =0.0,

        val sarforosh:Double =0.0,

        val plp:Double=0.0,

        val vz: Double =0.0
    )
}
