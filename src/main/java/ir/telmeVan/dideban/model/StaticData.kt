package ir.telmeVan.dideban.model

import R4.b_2

/**
 * Every parameter has a default, so on the JVM Kotlin also generates a no-argument constructor and
 * StaticData() yields an all-default instance. Text fields default to "" and numeric fields to
 * null, so an unset number stays distinct from a real 0 and readers must null-check before
 * arithmetic. Several b_2 strings, such as "5d/she" or "senkou_span_a_+26", could not be Kotlin
 * identifiers, which is why property names differ from them. Renaming a property therefore leaves
 * its b_2 string untouched, and the reverse holds too.
 */
data class StaticData(
    @b_2("stk_name") val stkName: String = "",
    @b_2("is_san") val isSan: Int? = null,
    @b_2("stk_raha") val stkRaha: String = "",
    @b_2("bazar") val bazar: String = "",
    @b_2("gpe") val gpe: Int? = null,
    @b_2("ind") val ind: String = "",
    @b_2("Z") val Z: Int? = null,
    @b_2("tech_st") val techSt: String = "",
    @b_2("NHM_3") val NHM3: Int? = null,
    @b_2("NHM_5") val NHM5: Int? = null,
    @b_2("bvol") val bvol: Float? = null,
    @b_2("vpol_3") val vpol3: Float? = null,
    @b_2("vpol_5") val vpol5: Float? = null,
    @b_2("vpol_10") val vpol10: Float? = null,
    @b_2("vpol_22") val vpol22: Float? = null,
    @b_2("g_nesbi_3") val gNesbi3: Float? = null,
    @b_2("g_nesbi_5") val gNesbi5: Float? = null,
    @b_2("g_nesbi_10") val gNesbi10: Float? = null,
    @b_2("g_nesbi_22") val gNesbi22: Float? = null,
    @b_2("sarkhar_3") val sarkhar3: Float? = null,
    @b_2("sarkhar_5") val sarkhar5: Float? = null,
    @b_2("5d/she") val fiveDShe: Float? = null,
    @b_2("10d/she") val tenDShe: Float? = null,
    @b_2("22d/she") val twentyTwoDShe: Float? = null,
    @b_2("5d/Z") val fiveDZ: Float? = null,
    @b_2("10d/Z") val tenDZ: Float? = null,
    @b_2("22d/Z") val twentyTwoDZ: Float? = null,
    @b_2("mms_y/she") val mmsYShe: Int? = null,
    @b_2("RSI_5") val RSI5: Float? = null,
    @b_2("RSI_10") val RSI10: Float? = null,
    @b_2("RSI_14") val RSI14: Float? = null,
    @b_2("RSI_22") val RSI22: Float? = null,
    @b_2("EMA_5") val EMA5: Int? = null,
    @b_2("EMA_10") val EMA10: Int? = null,
    @b_2("EMA_22") val EMA22: Int? = null,
    @b_2("SMA_5") val SMA5: Int? = null,
    @b_2("SMA_10") val SMA10: Int? = null,
    @b_2("SMA_22") val SMA22: Int? = null,
    @b_2("slowk_9_3_5") val slowk935: Float? = null,
    @b_2("slowd_9_3_5") val slowd935: Float? = null,
    @b_2("slowk_14_1_3") val slowk1413: Float? = null,
    @b_2("slowd_14_1_3") val slowd1413: Float? = null,
    @b_2("macd") val macd: Float? = null,
    @b_2("macdsignal") val macdSignal: Float? = null,
    @b_2("macdhist") val macdHist: Float? = null,
    @b_2("tenkan_sen") val tenkanSen: Int? = null,
    @b_2("kijun_sen") val kijunSen: Int? = null,
    @b_2("senkou_span_a") val senkouSpanA: Int? = null,
    @b_2("senkou_span_b") val senkouSpanB: Int? = null,
    @b_2("chikou_span") val chikouSpan: Int? = null,
    @b_2("senkou_span_a_+26") val senkouSpanAPlus26: Int? = null,
    @b_2("senkou_span_b_+26") val senkouSpanBPlus26: Int? = null,
    @b_2("senkou_span_a_-26") val senkouSpanAMinus26: Int? = null,
    @b_2("senkou_span_b_-26") val senkouSpanBMinus26: Int? = null,
    @b_2("upper_band") val upperBand: Float? = null,
    @b_2("middle_band") val middleBand: Float? = null,
    @b_2("lower_band") val lowerBand: Float? = null,
    @b_2("MFI_14") val MFI14: Float? = null,
    @b_2("MFI_10") val MFI10: Float? = null,
    @b_2("fastk_14_14_5_5") val fastk14145_5: Float? = null,
    @b_2("fastd_14_14_5_5") val fastd14145_5: Float? = null,
    @b_2("fastk_14_14_3_3") val fastk14143_3: Float? = null,
    @b_2("fastd_14_14_3_3") val fastd14143_3: Float? = null
)
