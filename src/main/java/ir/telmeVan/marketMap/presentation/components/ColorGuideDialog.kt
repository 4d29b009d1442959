/*
 * Shows a dialog that explains the colors of a market map color filter, with one row per distinct
 * color: a swatch and the value ranges that color covers. The filter's delimiter ranges are
 * grouped by color once, and the distinct colors feed a lazy list. For each row, the local
 * generateRangeText turns every range of that color into text, and the row joins those texts.
 */
package ir.telmeVan.marketMap.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.components.SimpleAppBar
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.toLocale
import ir.telmeVan.d3android.model.ColorRange
import ir.telmeVan.marketMap.model.MarketMapFilter

@Composable
fun ColorGuideDialog(
    title: String = "راهنمای رنگ",
    onDismiss: () -> Unit,
    selectedColorFilter: MarketMapFilter.ColorFilter
) {
    // groupBy keeps the order in which each color first appears and keeps every range under its
    // color. The remember has no key, so a different filter passed while the dialog stays composed
    // is not regrouped.
    val allColors =
        remember { selectedColorFilter.delimiter.groupBy { it.color } }
    // Keys become a list so LazyColumn items can take them in that same first-appearance order.
    val colorsList = remember { allColors.keys.toList() }
    // Builds the text for one range from its from/to bounds plus an optional unit word, picking a
    // prefix by which bound is open-ended.
    fun generateRangeText(
        colorFilter: MarketMapFilter.ColorFilter,
        colorRange: ColorRange
    ): String {
        // Open-ended ranges use -Float.MAX_VALUE / Float.MAX_VALUE as their missing bound
        val (prefix, value) = when {
            // Equal bounds print a single value with an empty prefix, leaving only the leading
            // space.
            colorRange.to == colorRange.from -> "" to colorRange.to.toLocale()
            colorRange.to == -Float.MAX_VALUE -> "کمتر از" to colorRange.from.toLocale()
            colorRange.from == Float.MAX_VALUE -> "بیشتر از" to colorRange.to.toLocale()
            else -> "بین" to "${colorRange.to.toLocale()} تا ${colorRange.from.toLocale()}"
        }
        // Example: unit "%", to = -Float.MAX_VALUE, from = 5 gives the less-than prefix, a space,
        // 5 formatted by toLocale, a space, then the percent word.
        return buildString {
            append(prefix)
            append(" ")
            append(value)
            // A null unit adds no suffix. The units %, B and M map to words, and any other unit is
            // printed as it is.
            colorFilter.unit?.let {
                append(" ")
                append(
                    when (it) {
                        "%" -> "درصد"
                        "B" -> "میلیارد"
                        "M" -> "میلیون"
                        else -> it
                    }
                )
            }
        }
    }
    // Both an outside tap or back press and the app bar's close icon go through onDismiss.
    Dialog(onDismissRequest = { onDismiss() }) {
        Column(
            modifier = Modifier
                .padding(AppTheme.dimensions.paddingSmall)
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
        ) {
            // The filter's desc follows the title after a space.
            SimpleAppBar(
                title = "$title ${selectedColorFilter.desc}",
                icon = Icons.Default.Close,
                onBack = onDismiss
            )
            HorizontalDivider()
            Column(modifier = Modifier.padding(AppTheme.dimensions.paddingSmall)) {
                LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall)
                ) {
                    items(colorsList) { color ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Each color key must be a string that
                            // android.graphics.Color.parseColor accepts, such as #RRGGBB, or
                            // composing the row throws.
                            Box(
                                modifier = Modifier
                                    .background(
                                        Color(android.graphics.Color.parseColor(color)),
                                        MaterialTheme.shapes.small
                                    )
                                    .size(24.dp)
                            )
                            HorizontalSpacer(AppTheme.dimensions.marginExtraSmall)
                            val text = buildString {
                                // The lookup always finds ranges, since colors come from
                                // allColors' own keys. When one color has several ranges, their
                                // texts are joined with the conjunction.
                                allColors[color]?.joinToString(" و ") {
                                    generateRangeText(
                                        selectedColorFilter,
                                        it
                                    )
                                }?.let { append(it) }
                            }
                            Text(
                                text = text,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                    }
                }
            }
        }
    }
}
