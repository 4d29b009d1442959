package ir.telmeVan.notification.model.notification

import R4.b_2

/**
 * hmbCount, hmsCount, stkName, isSan, stkId, ind, stkRaha and bazar have no default, so every
 * construction must pass them. ind, stkRaha and bazar may still be null. sarforosh is the only
 * non-null Double, defaulting to 0.0.
 */
data class HistoricalMarketData(
    val NHM: Long? = null,

    @b_2("g_nesbi")
    val gNesbi: Double? = null,

    @b_2("vol/1mvol")
    val vol1mvol: Double?= null,

    @b_2("hmb-count")
    val hmbCount: Int,

    val hmb: Long? = null,

    @b_2("hms-count")
    val hmsCount: Int,

    val hms: Long? = null,

    val sarkhar: Double? = null,

    val sarforosh: Double = 0.0,

    @b_2("mean_ghodratpol")
    val meanGhodratpol: Double? = null,

    val vpol: Long? = null,

    val tval: Long? = null,

    @b_2("stk_name")
    val stkName: String,

    @b_2("is_san")
    val isSan: Int,

    val ind: String?,

    @b_2("stk_id")
    val stkId: String,

    @b_2("stk_raha")
    val stkRaha: String?,

    val bazar: String?,

    @b_2("plp")
    val plp: Double? = null,

    @b_2("txp")
    val txp: Double? = null,

    @b_2("tip")
    val tip: Double? = null,

    @b_2("pip")
    val pip: Double? = null,

    @b_2("pxp")
    val pxp: Double? = null,

    @b_2("pfp")
    val pfp: Double? = null,

    @b_2("plc")
    val plc: Double? = null
)
