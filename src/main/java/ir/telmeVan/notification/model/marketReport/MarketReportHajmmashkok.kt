/*
 * Adds stkRaha, bazar, vol/1mvol, vol, value and isSan to the base fields, and nests sarkhar,
 * sarforosh, plp and vz in Content.
 */
package ir.telmeVan.notification.model.marketReport

import com.google.gson.annotations.SerializedName

class MarketReportHajmmashkok(

    @SerializedName("stk_raha") val stkRaha :String = "",

    val bazar       : String = "",

    @SerializedName("vol/1mvol") val volPer1mvol : Double = 0.0,

    @SerializedName("vol") val vol   : Long=0,

    @SerializedName("val") val value : Long=0,

    @SerializedName("is_san") val isSan : Int = 0,

    val content : Content =Content()
): BaseMarketReport() {

    data class Content(

        val sarkhar:Double =0.0,

        val sarforosh:Double =0.0,

        val plp:Double=0.0,

        val vz: Double =0.0
    )
}
