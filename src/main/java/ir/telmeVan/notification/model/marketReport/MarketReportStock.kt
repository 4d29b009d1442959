/*
 * Holds one stock entry of a market report as Gson reads it from JSON, with nested numeric
 * measures in Content.
 */
package ir.telmeVan.notification.model.marketReport

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor, and fields whose keys are
 * absent from the JSON keep these defaults.
 */
class MarketReportStock(
    @SerializedName("stk_raha")
    val stkRaha: String = "",
    val bazar: String = "",
    val NHM: Long = 0L,
    @SerializedName("nhm_3")
    val nhm3: Long = 0L,
    @SerializedName("nhm_5")
    val nhm5: Long = 0L,
    @SerializedName("is_san")
    val isSan: Int = 0,
    @SerializedName("is_saf")
    val isSaf: Int = 0,
    val ind: String = "",
    val content: Content = Content()
) : BaseMarketReport() {

    data class Content(
        @SerializedName("vol/1mvol")
        val volPer1mVol: Double = 0.0,
        @SerializedName("hmb-count")
        val hmbCount: Int = 0,
        @SerializedName("mean-hmb")
        val meanHmb: Double = 0.0,
        val sarkhar: Double = 0.0,
        val sarforosh: Double = 0.0,
        val plp: Double = 0.0
    )
}
