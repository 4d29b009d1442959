package ir.telmeVan.notification.model.notification

import R4.b_2
import java.util.Date

/**
 * Only title lacks a default, so every caller must pass it, even if null. time defaults to when
 * the object is built. This is not a data class, so two instances with the same fields are not
 * equal.
 */
class Notification constructor(
    @b_2("id")
    val id: String = "",
    @b_2("time")
    val time: Date = Date(),

    @b_2("title")
    val title: NotificationTitle?,
    @b_2("stk_name")
    val stkName: String = "",
    @b_2("stk_id")
    val stkId: String = "",
    @b_2("stk_raha")
    val stkRaha: String = "",
    @b_2("bazar")
    val bazar: String? = null,
    @b_2("is_san")
    val isSan: Int = 0,
    @b_2("is_saf")
    val isSaf: Int = 0,
    @b_2("ind")
    val ind: String? = null,

    @b_2("content")
    val content: Content = Content()
) {

    /**
     * As a data class, equality compares every field, including techStList element by element.
     * Nullable fields use null for absent, but the Double fields defaulting to 0.0 (plp,
     * sarforosh, kaf_*, top_*) cannot tell absent from zero. Strings like "vol/1mvol" and
     * "hms-count" hold characters no identifier allows, so they differ from property names.
     */
    data class Content constructor(
        @b_2("g_nesbi")
        val gNesbi: Double? = null,
        @b_2("g_nesbi_10")
        val gNesbi10: Double? = null,
        @b_2("g_nesbi_22")
        val gNesbi22: Double? = null,
        @b_2("sarkhar_10")
        val sarkhar10: Double? = null,
        @b_2("sarkhar_22")
        val sarkhar22: Double? = null,
        @b_2("tech_st")
        val techStList: List<TechnicalStrategy> = listOf(),
        @b_2("tval")
        val tval: Long? = null,
        @b_2("hmb")
        val hmb: Long? = null,
        @b_2("hms")
        val hms: Long? = null,
        @b_2("hms-count")
        val hmsCount: Int = 0,
        @b_2("hmb-count")
        val hmbCount: Int = 0,
        @b_2("nhm_0")
        val nhm0: Long? = null,
        @b_2("nhm_3")
        val nhm3: Long? = null,
        @b_2("nhm_5")
        val nhm5: Long? = null,
        @b_2("nhm_10")
        val nhm10: Long? = null,
        @b_2("nhm_22")
        val nhm22: Long? = null,
        @b_2("vol/1mvol")
        val vol1mvol: Double? = null,
        @b_2("val/Z")
        val valZ: Double? = null,
        @b_2("vol/shen")
        val volShen: Double? = null,
        @b_2("plp")
        val plp: Double =0.0,
        @b_2("txp")
        val txp: Double = 0.0,
        @b_2("tip")
        val tip: Double = 0.0,
        @b_2("pip")
        val pip: Double = 0.0,
        @b_2("pxp")
        val pxp: Double = 0.0,
        @b_2("pfp")
        val pfp: Double = 0.0,
        @b_2("plc")
        val plc: Double =0.0,
        @b_2("vpol")
        val vpol: Long? = null,
        @b_2("sarkhar")
        val sarkhar: Double? = null,
        @b_2("sarforosh")
        val sarforosh: Double = 0.0,
        @b_2("sarkhar_3")
        val sarkhar3: Double? = null,
        @b_2("sarkhar_5")
        val sarkhar5: Double? = null,
        @b_2("g_nesbi_3")
        val gNesbi3: Double? = null,
        @b_2("g_nesbi_5")
        val gNesbi5: Double? = null,
        @b_2("kaf_360")
        val kaf360: Double = 0.0,
        @b_2("kaf_22")
        val kaf22: Double = 0.0,
        @b_2("kaf_5")
        val kaf5: Double = 0.0,
        @b_2("top_360")
        val top360: Double = 0.0,
        @b_2("top_22")
        val top22: Double = 0.0,
        @b_2("top_5")
        val top5: Double = 0.0
    )

}
