/*
 * Models one stock's report for Gson, adding stkRaha, bazar, safVal, isSan and a nested Content to
 * the base fields.
 */
package ir.telmeVan.notification.model.marketReport

import com.google.gson.annotations.SerializedName

class MarketReport(

    @SerializedName("stk_raha") val stkRaha:String ="",
    val bazar:String="",
    @SerializedName("saf_val") val safVal:Long =0,
    @SerializedName("is_san") val isSan: Int =0,
    val content: Content =Content()): BaseMarketReport() {

    data class Content(

        @SerializedName("vol/1mvol") val vol1mvol: Double =0.0,

        val vol:Long =0,

        @SerializedName("val") val value:Long =0,

        val sarkhar:Double =0.0,

        val sarforosh:Double =0.0,

        val plp:Double=0.0,

        )
}
