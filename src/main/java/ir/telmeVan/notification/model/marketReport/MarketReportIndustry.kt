/*
 * Adds industry and NHM to the base fields, and nests cahrbesh, khartapa, three mean figures, vpol
 * and ttval in Content.
 */
package ir.telmeVan.notification.model.marketReport

import com.google.gson.annotations.SerializedName

class MarketReportIndustry(
    val industry: String = "",

    val NHM: Long =0,

    val content: Content =Content()): BaseMarketReport() {


    data class Content(

        val cahrbesh: Double = 0.0,

        val khartapa: Double = 0.0,

        @SerializedName("mean_sarkharid") val meanSarkharid :Double =0.0,

        @SerializedName("mean_sarforosh") val meanSarforosh :Double =0.0,

        @SerializedName("mean_ghodratpol") val meanGhodratpol :Double =0.0,

        val vpol: Long = 0,

        val ttval: Long = 0
    )
}
