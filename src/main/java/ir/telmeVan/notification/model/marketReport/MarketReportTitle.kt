/*
 * Pairs each market report title kind with a string resource id and a Compose display color.
 */
package ir.telmeVan.notification.model.marketReport

import androidx.compose.ui.graphics.Color
import ir.telmeVan.core.R
import ir.telmeVan.core.theme.greenColor
import ir.telmeVan.core.theme.redColor

/**
 * text holds an R.string resource id, not the string itself, so it must be resolved before
 * display.
 */
enum class MarketReportTitle(val text: Int, val color: Color) {
    /**
     * This is the only entry with a literal grey; every other entry uses the theme's green or red.
     */
    hajmmashkok(R.string.hajmmashkok, Color(0xFF9E9E9E)),
    stk_HMB(R.string.stk_HMB, greenColor),
    stk_HMS(R.string.stk_HMS, redColor),
    ind_HMB(R.string.ind_HMB, greenColor),
    ind_HMS(R.string.ind_HMS, redColor),
    saf_kharid(R.string.saf_kharid, greenColor),
    saf_kharid_sangin(R.string.saf_kharid_sangin, greenColor),
    saf_forosh_sangin(R.string.saf_forosh_sangin, redColor),
    order_kharid_sangin(R.string.order_kharid_sangin, greenColor),
    order_forosh_sangin(R.string.order_forosh_sangin, redColor),
    ind_Gcharb(R.string.ind_Gcharb, greenColor),
    ind_Bcharb(R.string.ind_Bcharb, redColor),
}
