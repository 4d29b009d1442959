/*
 * Draws one report row as a translucent bar behind a text label. The bar's width is the row's
 * value as a share of maxValue, scaled to the row's own measured width. After layout the row
 * stores its size in state, and the next composition resizes the bar to match. The label takes
 * clicks only when the item has a click handler.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.rememberDebounceClick
import ir.telmeVan.notification.model.MarketReportTableItem
import kotlin.math.abs

@Composable
fun MarketReportTableItem(
    tableItem: MarketReportTableItem,
) {

    // Measured row size in dp as (width, height); it starts at zero, so the bar has no width until
    // the first layout pass reports a size.
    var barSize by remember { mutableStateOf(0.dp to 0.dp) }
    val density = LocalDensity.current

    // A zero maximum would divide by zero, so fall back to 1
    val safeMax: Number = if (tableItem.maxValue == 0.0) 1 else tableItem.maxValue

    val onClick = tableItem.clickHandler
    // Clicks are debounced through rememberDebounceClick; with no handler the label gets a plain
    // Modifier and takes no clicks.
    val clickModifier: Modifier = if (onClick != null) Modifier.clickable(onClick = rememberDebounceClick { onClick() }) else Modifier

    // Bar and label share this Box. The bar is abs(value) * row width / abs(safeMax), so value -30
    // with maxValue 60 in a 200dp row gives a 100dp bar, with the sign ignored.
    Box(
        Modifier
            .fillMaxWidth()
            .padding(
                horizontal = AppTheme.dimensions.paddingExtraSmall,
                vertical = AppTheme.dimensions.paddingSmall
            )
            .onGloballyPositioned {
                val width = with(density) { it.size.width.toDp() }
                val height = with(density) { it.size.height.toDp() }
                // Only a changed width or height is written back, and that write recomposes the
                // row so the bar picks up the new size.
                if (barSize.first != width || barSize.second != height) {
                    barSize = width to height
                }
            }
    ) {
        // Bar width is proportional to the value relative to the maximum
        Box(Modifier
            .width((abs(tableItem.value.toFloat()) * barSize.first.value / abs(safeMax.toFloat())).dp)
            .height(barSize.second)
            .background(tableItem.color.copy(alpha = 0.35f), MaterialTheme.shapes.extraSmall))

        Text(text = tableItem.title,
            modifier = clickModifier.padding(AppTheme.dimensions.paddingExtraSmall),
            style = MaterialTheme.typography.labelSmall)
    }
}
