/*
 * Holds one table row: a title, a value with its maximum, a colour and an optional click action.
 */
package ir.telmeVan.notification.model


import androidx.compose.ui.graphics.Color

data class MarketReportTableItem(
    val title: String = "",
    val value: Double = 0.0,
    val maxValue: Double = 1.0,
    val color: Color = Color.Unspecified,
    val clickHandler: (() -> Unit)? = null
)
