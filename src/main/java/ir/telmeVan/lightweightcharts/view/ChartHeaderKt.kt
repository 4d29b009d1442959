/*
 * Lays out a chart header as one vertically centered row, with the menu icon first and then the
 * title and optional subtitle.
 */
package ir.telmeVan.lightweightcharts.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.telmeVan.lightweightcharts.models.ChartMenuItem

@Composable
fun ChartHeader(
    menuModifier: Modifier = Modifier,
    titleModifier: Modifier = Modifier,
    menuItems: List<ChartMenuItem>,
    title: String,
    subtitle: String?,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The order of children puts the icon at the start side. Each child takes its own
        // modifier, so callers can size them separately.
        ChartMenuIcon(menuModifier, menuItems)
        ChartTitleBox(
            modifier = titleModifier,
            title = title,
            subtitle = subtitle
        )
    }
}
