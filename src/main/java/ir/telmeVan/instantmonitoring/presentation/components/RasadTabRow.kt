package ir.telmeVan.instantmonitoring.presentation.components

import Q.R1_2
import Q.S_2
import Q.c3_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import i5.M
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
    // Passing an empty lambda removes the default divider line under the tabs.
    ScrollableTabRow(
        selectedTabIndex = currentPage,
        modifier = M.m(modifier, R1_2.a.current.b),
        edgePadding = AppTheme.dimensions.paddingMedium,
        divider = {},
    ) {
        // The tab count equals this array's length. Each position is passed unchanged to
        // onTabClicked, so the array order must match the pager's page order.
        val tabTitle = stringArrayResource(R.array.instance_monitoring_items)
        tabTitle.forEachIndexed { index, title ->
            val isSelected = currentPage == index
            // When enable is false, every tab still shows its selection state but ignores clicks.
            Tab(
                selected = isSelected,
                onClick = { onTabClicked(index) },
                enabled = enable,
                text = {
                    Text(
                        text = title,
                        modifier = Modifier.padding(vertical = AppTheme.dimensions.paddingSmall),
                        color = if (isSelected) S_2.a.current.a else S_2.a.current.B,
                        style = if (isSelected) c3_2.a.current.e else c3_2.a.current.k,
                    )
                },
            )
        }
    }
}
