/*
 * Holds one notification decoded from JSON by Gson, with each property bound to its wire key by
 * @SerializedName so the Kotlin names can differ from keys such as "stk_id" or "hms-count". The
 * outer record carries the identity, the time and the stock-related fields, and nests its numeric
 * payload in Content, which defaults to an empty Content() when the constructor is not given one.
 */
package ir.telmeVan.notification.model.notification

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * This is a plain class rather than a data class, so two instances compare by reference. The title
 * is the only parameter without a default, so every caller must pass it, though it may be null.
 */
class Notification constructor(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("time")
    val time: Date = Date(),

    @SerializedName("title")
    val title: NotificationTitle?,
    @SerializedName("stk_name")
    val stkName: String = "",
    @SerializedName("stk_id")
    val stkId: String = "",
    @SerializedName("stk_raha")
    val stkRaha: String = "",
    @SerializedName("bazar")
    val bazar: String? = null,
    @SerializedName("is_san")
    val isSan: Int = 0,
    @SerializedName("is_saf")
    val isSaf: Int = 0,
    @SerializedName("ind")
    val ind: String? = null,

    @SerializedName("content")
    val content: Content = Content()
) {

    /**
     * Every parameter has a default, so Kotlin also emits a no-argument constructor, which Gson
     * uses and which leaves missing keys at these defaults. Nullable fields keep an absent key
     * distinct from zero, while fields that default to 0.0 or 0 show an absent key as zero. Keys
     * like "vol/1mvol" and "val/Z" contain characters that are illegal in identifiers, so their
     * properties are renamed.
     */
    data class Content constructor(
        @SerializedName("g_nesbi")
        val gNesbi: Double? = null,
        @SerializedName("g_nesbi_10")
        val gNesbi10: Double? = null,
        @SerializedName("g_nesbi_22")
        val gNesbi22: Double? = null,
        @SerializedName("sarkhar_10")
        val sarkhar10: Double? = null,
        @SerializedName("sarkhar_22")
        val sarkhar22: Double? = null,
        @SerializedName("tech_st")
        val techStList: List<TechnicalStrategy> = listOf(),
        @SerializedName("tval")
        val tval: Long? = null,
        @SerializedName("hmb")
        val hmb: Long? = null,
        @SerializedName("hms")
        val hms: Long? = null,
        @SerializedName("hms-count")
        val hmsCount: Int = 0,
        @SerializedName("hmb-count")
        val hmbCount: Int = 0,
        @SerializedName("nhm_0")
        val nhm0: Long? = null,
        @SerializedName("nhm_3")
        val nhm3: Long? = null,
        @SerializedName("nhm_5")
        val nhm5: Long? = null,
        @SerializedName("nhm_10")
        val nhm10: Long? = null,
        @SerializedName("nhm_22")
        val nhm22: Long? = null,
        @SerializedName("vol/1mvol")
        val vol1mvol: Double? = null,
        @SerializedName("val/Z")
        val valZ: Double? = null,
        @SerializedName("vol/shen")
        val volShen: Double? = null,
        @SerializedName("plp")
        val plp: Double =0.0,
        @SerializedName("txp")
        val txp: Double = 0.0,
        @SerializedName("tip")
        val tip: Double = 0.0,
        @SerializedName("pip")
        val pip: Double = 0.0,
        @SerializedName("pxp")
        val pxp: Double = 0.0,
        @SerializedName("pfp")
        val pfp: Double = 0.0,
        @SerializedName("plc")
        val plc: Double =0.0,
        @SerializedName("vpol")
        val vpol: Long? = null,
        @SerializedName("sarkhar")
        val sarkhar: Double? = null,
        @SerializedName("sarforosh")
        val sarforosh: Double = 0.0,
        @SerializedName("sarkhar_3")
        val sarkhar3: Double? = null,
        @SerializedName("sarkhar_5")
        val sarkhar5: Double? = null,
        @SerializedName("g_nesbi_3")
        val gNesbi3: Double? = null,
        @SerializedName("g_nesbi_5")
        val gNesbi5: Double? = null,
        @SerializedName("kaf_360")
        val kaf360: Double = 0.0,
        @SerializedName("kaf_22")
        val kaf22: Double = 0.0,
        @SerializedName("kaf_5")
        val kaf5: Double = 0.0,
        @SerializedName("top_360")
        val top360: Double = 0.0,
        @SerializedName("top_22")
        val top22: Double = 0.0,
        @SerializedName("top_5")
        val top5: Double = 0.0
    )

}
