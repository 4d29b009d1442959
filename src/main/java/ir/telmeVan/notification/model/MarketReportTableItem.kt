package ir.telmeVan.notification.model

import f6.a_2
import m0.v_2

/**
 * Defaults describe an empty row: zero value against a maxValue of 1.0.
 */
data class MarketReportTableItem(
    val label: String = "",
    val value: Double = 0.0,
    val maxValue: Double = 1.0,
    val color: v_2 = v_2.j,
    val onClick: a_2? = null
)
