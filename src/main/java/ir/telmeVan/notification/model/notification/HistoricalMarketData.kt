/*
 * One market-data row of a historical notification, read from JSON by Gson. @SerializedName maps
 * keys that aren't valid Kotlin names, such as "vol/1mvol" and "hmb-count", onto camelCase
 * properties, and unannotated properties use their own names as JSON keys.
 */
package ir.telmeVan.notification.model.notification

import com.google.gson.annotations.SerializedName

/**
 * hmbCount, hmsCount, stkName, isSan and stkId are non-null with no default, so Kotlin callers
 * must pass them. Unlike the other numbers, sarforosh defaults to 0.0 rather than null.
 */
data class HistoricalMarketData(
    val NHM: Long? = null,

    @SerializedName("g_nesbi")
    val gNesbi: Double? = null,

    @SerializedName("vol/1mvol")
    val vol1mvol: Double?= null,

    @SerializedName("hmb-count")
    val hmbCount: Int,

    val hmb: Long? = null,

    @SerializedName("hms-count")
    val hmsCount: Int,

    val hms: Long? = null,

    val sarkhar: Double? = null,

    val sarforosh: Double = 0.0,

    @SerializedName("mean_ghodratpol")
    val meanGhodratpol: Double? = null,

    val vpol: Long? = null,

    val tval: Long? = null,

    @SerializedName("stk_name")
    val stkName: String,

    @SerializedName("is_san")
    val isSan: Int,

    val ind: String?,

    @SerializedName("stk_id")
    val stkId: String,

    @SerializedName("stk_raha")
    val stkRaha: String?,

    val bazar: String?,

    @SerializedName("plp")
    val plp: Double? = null,

    @SerializedName("txp")
    val txp: Double? = null,

    @SerializedName("tip")
    val tip: Double? = null,

    @SerializedName("pip")
    val pip: Double? = null,

    @SerializedName("pxp")
    val pxp: Double? = null,

    @SerializedName("pfp")
    val pfp: Double? = null,

    @SerializedName("plc")
    val plc: Double? = null
)
