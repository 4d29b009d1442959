/*
 * Lists the technical-analysis signal kinds a notification can carry, pairing each with a display
 * string resource and the raw text that identifies it in incoming data. Parsing goes through
 * fromString, which scans entries in declaration order and returns the first whose v equals the
 * given text. So v, not the constant name, is the lookup key. Several constants share a v, so the
 * order of declarations decides which one parsing yields.
 */
package ir.telmeVan.notification.model.notification

import ir.telmeVan.core.R

enum class TechnicalStrategy(
    val textRes: Int,
    val v: String
) {
    ST1(R.string.st1, "ST1"),
    ST2(R.string.st2, "ST2"),
    ST3(R.string.st3, "ST3"),
    ST4(R.string.st4, "ST4"),
    ST5(R.string.st5, "ST5"),
    ST6(R.string.st6, "ST6"),
    ST7(R.string.st7, "ST7"),
    ST8(R.string.st8, "ST8"),
    CHANNEL_ST1(R.string.channel_st1, "Channel_ST1"),
    CHANNEL_ST2(R.string.channel_st2, "Channel_ST2"),
    CHANNEL_ST3(R.string.channel_st3, "Channel_ST3"),
    CHANNEL_ST4(R.string.channel_st4, "Channel_ST4"),
    CHANNEL_ST5(R.string.channel_st5, "Channel_ST5"),
    CHANNEL_ST6(R.string.channel_st6, "Channel_ST6"),
    CHANNEL_ST7(R.string.channel_st7, "Channel_ST7"),
    CHANNEL_ST8(R.string.channel_st8, "Channel_ST8"),

    MACD_ST_RD_PLUS(R.string.macd_st_rd_plus, "MACD_ST_RD+"),
    MACD_ST_RD_NEGATIVE(R.string.macd_st_rd_negative, "MACD_ST_RD-"),
    MACD_ST_HD_PLUS(R.string.macd_st_hd_plus, "MACD_ST_HD+"),
    MACD_ST_HD_NEGATIVE(R.string.macd_st_hd_negative, "MACD_ST_HD-"),
    /**
     * The MACD and RSI divergence groups reuse the same four v strings (RD+, RD-, HD+, HD-).
     * Because this block comes first, fromString("RD+") always returns MACD_RD_PLUS, and
     * RSI_RD_PLUS, RSI_RD_NEGATIVE, RSI_HD_PLUS and RSI_HD_NEGATIVE are never produced by parsing.
     * Moving this block after the RSI one would flip that.
     */
    MACD_RD_PLUS(R.string.macd_rd_plus, "RD+"),
    MACD_RD_NEGATIVE(R.string.macd_rd_negative, "RD-"),
    MACD_HD_PLUS(R.string.macd_hd_plus, "HD+"),
    MACD_HD_NEGATIVE(R.string.macd_hd_negative, "HD-"),

    RSI_ST_RD_PLUS(R.string.rsi_st_rd_plus, "RSI_ST_RD+"),
    RSI_ST_RD_NEGATIVE(R.string.rsi_st_rd_negative, "RSI_ST_RD-"),
    RSI_ST_HD_PLUS(R.string.rsi_st_hd_plus, "RSI_ST_HD+"),
    RSI_ST_HD_NEGATIVE(R.string.rsi_st_hd_negative, "RSI_ST_HD-"),
    RSI_RD_PLUS(R.string.rsi_rd_plus, "RD+"),
    RSI_RD_NEGATIVE(R.string.rsi_rd_negative, "RD-"),
    RSI_HD_PLUS(R.string.rsi_hd_plus, "HD+"),
    RSI_HD_NEGATIVE(R.string.rsi_hd_negative, "HD-"),
    RSI_SUPPORT_ST(R.string.rsi_support_st, "RSI_ST1"),
    RSI_RESISTANCE_ST(R.string.rsi_resistance_st, "RSI_ST2"),
    /**
     * Unlike most values, these two contain a space, so the incoming text must include it exactly
     * to match.
     */
    RSI_SUPPORT(R.string.rsi_support, "RSI Support"),
    RSI_RESISTANCE(R.string.rsi_resistance, "RSI Resistance"),

    TRI_ST(R.string.tri_st, "TRI_ST"),
    TRI_BROKEN_ST(R.string.tri_broken_st, "TRI_Broken_ST"),
    TRI_TRIANGLE(R.string.tri_triangle, "TRI_TRIANGLE"),
    TRI_TRIANGLE_BROKEN(R.string.tri_triangle_broken, "TRI_TRIANGLE_BROKEN"),

    FLAG_UP_ST(R.string.flag_up_st, "FLAG_Up_ST"),
    FLAG_DOWN_ST(R.string.flag_down_st, "FLAG_Down_ST"),
    FLAG_UP(R.string.flag_up, "FLAG_UP"),
    FLAG_DOWN(R.string.flag_down, "FLAG_DOWN"),
    FLAG(R.string.flag, "FLAG"),

    HEAD_SHOULDERS_REGULAR_ST(R.string.head_shoulders_regular_st, "Head&shoulder_ST"),
    HEAD_SHOULDERS_INVERSE_ST(R.string.head_shoulders_inverse_st, "Head&shoulder_Reverse_ST"),
    HEAD_SHOULDERS_REGULAR(R.string.head_shoulders_regular, "HEAD_AND_SHOULDERS_REGULAR"),
    HEAD_SHOULDERS_INVERSE(R.string.head_shoulders_inverse, "HEAD_AND_SHOULDERS_INVERSE"),

    DOUBLE_TOP_ST(R.string.double_top_st, "Doubles_Top_ST"),
    DOUBLE_BOTTOM_ST(R.string.double_bottom_st, "Doubles_Bottom_ST"),
    DOUBLE_TOP(R.string.double_top, "DOUBLE_TOP"),
    DOUBLE_BOTTOM(R.string.double_bottom, "DOUBLE_BOTTOM"),

    THREE_BLACK_CROWS_ST(R.string.three_black_crows_st, "Three_Black_Crows_ST"),
    THREE_WHITE_SOLDIER_ST(R.string.three_white_soldier_st, "Three_White_Soldier_ST"),
    MORNING_START_ST(R.string.morning_start_st, "Morning_Star_ST"),
    EVENING_STAR_ST(R.string.evening_star_st, "Evening_Star_ST"),

    ABCD_UP_ST(R.string.abcd_up_st, "ABCD_Up_ST"),
    ABCD_DOWN_ST(R.string.abcd_down_st, "ABCD_Down_ST"),

    ST1_WEEKLY(R.string.st1_weekly, "ST1_Weekly"),
    ST2_WEEKLY(R.string.st2_weekly, "ST2_Weekly"),
    ST3_WEEKLY(R.string.st3_weekly, "ST3_Weekly"),
    ST4_WEEKLY(R.string.st4_weekly, "ST4_Weekly"),
    CHANNEL_ST1_WEEKLY(R.string.channel_st1_weekly, "Channel_ST1_Weekly"),
    CHANNEL_ST2_WEEKLY(R.string.channel_st2_weekly, "Channel_ST2_Weekly"),
    CHANNEL_ST3_WEEKLY(R.string.channel_st3_weekly, "Channel_ST3_Weekly"),
    CHANNEL_ST4_WEEKLY(R.string.channel_st4_weekly, "Channel_ST4_Weekly"),
    CHANNEL_ST5_WEEKLY(R.string.channel_st5_weekly, "Channel_ST5_Weekly"),
    CHANNEL_ST6_WEEKLY(R.string.channel_st6_weekly, "Channel_ST6_Weekly"),
    CHANNEL_ST7_WEEKLY(R.string.channel_st7_weekly, "Channel_ST7_Weekly"),
    CHANNEL_ST8_WEEKLY(R.string.channel_st8_weekly, "Channel_ST8_Weekly"),

    TRI_ST_WEEKLY(R.string.tri_st_weekly, "TRI_ST_Weekly"),
    TRI_BROKEN_ST_WEEKLY(R.string.tri_broken_st_weekly, "TRI_Broken_ST_Weekly"),
    FLAG_UP_ST_WEEKLY(R.string.flag_up_st_weekly, "FLAG_Up_ST_Weekly"),
    FLAG_DOWN_ST_WEEKLY(R.string.flag_down_st_weekly, "FLAG_Down_ST_Weekly");

    companion object {
        /**
         * Returns null for a null argument, since no v is null, and for any text that matches no
         * v. For example, "st1" or "ST1 " find nothing because the comparison is exact.
         */
        fun fromString(value: String?): TechnicalStrategy? = try {
            entries.firstOrNull { it.v == value }
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
