/*
 * Lays out the bottom bar tabs in a single row and reports each tap back through onTabSelected.
 */
package ir.telmeVan.application.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.telmeVan.application.model.BottomNavigationItem
import ir.telmeVan.core.theme.AppTheme

@Composable
fun BottomBarTabs(
    tabs: List<BottomNavigationItem>,
    selectedIndex: Int,
    onTabSelected: (BottomNavigationItem) -> Unit,
    enabled: Boolean = true
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimensions.paddingSmall),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives every tab the same share of the row width, so four tabs each get a
        // quarter; clickable comes before padding, so the padded area is part of the tap target.
        tabs.forEachIndexed { index, tab ->
            val itemModifier = Modifier
                .weight(1f)
                .clickable {
                    onTabSelected(tab)
                }
                .padding(
                    top = AppTheme.dimensions.paddingSmall,
                    bottom = AppTheme.dimensions.paddingSmall,
                )
            // Only the tab whose index equals selectedIndex is marked selected, so an index of -1
            // marks none; enabled is passed on as showLabel.
            BottomTabItem(
                modifier = itemModifier,
                item = tab,
                selected = selectedIndex == index,
                showLabel = enabled
            )
        }
    }
}
