/*
 * Draws a scrollable row of tabs whose titles come from a string array resource, and highlights
 * the tab whose index equals currentPage. A click only reports the tab index through onTabClicked
 * and never changes the selection here, so the caller must update currentPage for the highlight to
 * move. The enable flag turns all tabs on or off together.
 */
package ir.telmeVan.instantmonitoring.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.draw.clip
import ir.telmeVan.core.R
import ir.telmeVan.core.theme.AppTheme

/**
 * Tab row for the chart category pager.
 */
@Composable
fun ChartTabRow(
    modifier: Modifier = Modifier,
    enable: Boolean,
    currentPage: Int,
    onTabClicked: (Int) -> Unit,
) {
    ScrollableTabRow(
        selectedTabIndex = currentPage,
        modifier = modifier.clip(MaterialTheme.shapes.small),
        edgePadding = AppTheme.dimensions.paddingMedium,
        divider = {},
    ) {
        // The number of tabs equals the array length, and each title is matched to a page by its
        // position alone. Reordering the array therefore changes which index each title reports
        // and highlights.
        val tabTitle = stringArrayResource(R.array.instance_monitoring_items)
        tabTitle.forEachIndexed { index, title ->
            val isSelected = currentPage == index
            Tab(
                selected = isSelected,
                onClick = { onTabClicked(index) },
                enabled = enable,
                text = {
                    Text(
                        text = title,
                        modifier = Modifier.padding(vertical = AppTheme.dimensions.paddingSmall),
                        color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant,
                        style = if (isSelected) MaterialTheme.typography.headlineMedium else MaterialTheme.typography.bodyMedium,
                    )
                },
            )
        }
    }
}
