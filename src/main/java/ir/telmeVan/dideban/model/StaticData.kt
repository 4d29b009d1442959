package ir.telmeVan.dideban.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so on the JVM Kotlin also generates a no-argument constructor and
 * StaticData() yields an all-default instance. Text fields default to "" and numeric fields to
 * null, so an unset number stays distinct from a real 0 and readers must null-check before
 * arithmetic. Several SerializedName strings, such as "5d/she" or "senkou_span_a_+26", could not be Kotlin
 * identifiers, which is why property names differ from them. Renaming a property therefore leaves
 * its SerializedName string untouched, and the reverse holds too.
 */
data class StaticData(
    @SerializedName("stk_name") val stkName: String = "",
    @SerializedName("is_san") val isSan: Int? = null,
    @SerializedName("stk_raha") val stkRaha: String = "",
    @SerializedName("bazar") val bazar: String = "",
    @SerializedName("gpe") val gpe: Int? = null,
    @SerializedName("ind") val ind: String = "",
    @SerializedName("Z") val Z: Int? = null,
    @SerializedName("tech_st") val techSt: String = "",
    @SerializedName("NHM_3") val NHM3: Int? = null,
    @SerializedName("NHM_5") val NHM5: Int? = null,
    @SerializedName("bvol") val bvol: Float? = null,
    @SerializedName("vpol_3") val vpol3: Float? = null,
    @SerializedName("vpol_5") val vpol5: Float? = null,
    @SerializedName("vpol_10") val vpol10: Float? = null,
    @SerializedName("vpol_22") val vpol22: Float? = null,
    @SerializedName("g_nesbi_3") val gNesbi3: Float? = null,
    @SerializedName("g_nesbi_5") val gNesbi5: Float? = null,
    @SerializedName("g_nesbi_10") val gNesbi10: Float? = null,
    @SerializedName("g_nesbi_22") val gNesbi22: Float? = null,
    @SerializedName("sarkhar_3") val sarkhar3: Float? = null,
    @SerializedName("sarkhar_5") val sarkhar5: Float? = null,
    @SerializedName("5d/she") val fiveDShe: Float? = null,
    @SerializedName("10d/she") val tenDShe: Float? = null,
    @SerializedName("22d/she") val twentyTwoDShe: Float? = null,
    @SerializedName("5d/Z") val fiveDZ: Float? = null,
    @SerializedName("10d/Z") val tenDZ: Float? = null,
    @SerializedName("22d/Z") val twentyTwoDZ: Float? = null,
    @SerializedName("mms_y/she") val mmsYShe: Int? = null,
    @SerializedName("RSI_5") val RSI5: Float? = null,
    @SerializedName("RSI_10") val RSI10: Float? = null,
    @SerializedName("RSI_14") val RSI14: Float? = null,
    @SerializedName("RSI_22") val RSI22: Float? = null,
    @SerializedName("EMA_5") val EMA5: Int? = null,
    @SerializedName("EMA_10") val EMA10: Int? = null,
    @SerializedName("EMA_22") val EMA22: Int? = null,
    @SerializedName("SMA_5") val SMA5: Int? = null,
    @SerializedName("SMA_10") val SMA10: Int? = null,
    @SerializedName("SMA_22") val SMA22: Int? = null,
    @SerializedName("slowk_9_3_5") val slowk935: Float? = null,
    @SerializedName("slowd_9_3_5") val slowd935: Float? = null,
    @SerializedName("slowk_14_1_3") val slowk1413: Float? = null,
    @SerializedName("slowd_14_1_3") val slowd1413: Float? = null,
    @SerializedName("macd") val macd: Float? = null,
    @SerializedName("macdsignal") val macdSignal: Float? = null,
    @SerializedName("macdhist") val macdHist: Float? = null,
    @SerializedName("tenkan_sen") val tenkanSen: Int? = null,
    @SerializedName("kijun_sen") val kijunSen: Int? = null,
    @SerializedName("senkou_span_a") val senkouSpanA: Int? = null,
    @SerializedName("senkou_span_b") val senkouSpanB: Int? = null,
    @SerializedName("chikou_span") val chikouSpan: Int? = null,
    @SerializedName("senkou_span_a_+26") val senkouSpanAPlus26: Int? = null,
    @SerializedName("senkou_span_b_+26") val senkouSpanBPlus26: Int? = null,
    @SerializedName("senkou_span_a_-26") val senkouSpanAMinus26: Int? = null,
    @SerializedName("senkou_span_b_-26") val senkouSpanBMinus26: Int? = null,
    @SerializedName("upper_band") val upperBand: Float? = null,
    @SerializedName("middle_band") val middleBand: Float? = null,
    @SerializedName("lower_band") val lowerBand: Float? = null,
    @SerializedName("MFI_14") val MFI14: Float? = null,
    @SerializedName("MFI_10") val MFI10: Float? = null,
    @SerializedName("fastk_14_14_5_5") val fastk14145_5: Float? = null,
    @SerializedName("fastd_14_14_5_5") val fastd14145_5: Float? = null,
    @SerializedName("fastk_14_14_3_3") val fastk14143_3: Float? = null,
    @SerializedName("fastd_14_14_3_3") val fastd14143_3: Float? = null
)
