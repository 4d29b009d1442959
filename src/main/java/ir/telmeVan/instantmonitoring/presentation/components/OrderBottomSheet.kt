/*
 * Shows a bottom sheet for reordering charts by category and hands the result back only when the
 * user applies it. It keeps a working copy of the orders grouped by category. A tab row and a
 * three-page pager share one PagerState, so tapping a tab moves the pager and swiping highlights
 * the matching tab. Each page's list edits replace only its own category's entry, the default
 * button replaces the whole map, and apply flattens the map and calls onUpdate before onDismiss.
 */
package ir.telmeVan.instantmonitoring.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import ir.telmeVan.core.R
import ir.telmeVan.core.components.BottomSheetDialog
import ir.telmeVan.core.components.FilledTextButton
import ir.telmeVan.core.components.SimpleTextButton
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.instantmonitoring.model.ChartOrder
import ir.telmeVan.instantmonitoring.model.ViewCategory
import ir.telmeVan.instantmonitoring.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * index is the page shown first. The pager always has exactly three pages, so index is meant to
 * fall in 0..2.
 */
@Composable
fun OrderBottomSheet(
    index: Int, orders: List<ChartOrder>, onDismiss: () -> Unit, onUpdate: (List<ChartOrder>) -> Unit
) {
    // one page per category: BAZAR, KALA, FIXED_INCOME
    val pagerState = remember { PagerState(currentPage = index) { 3 } }
    // remember has no keys, so the grouping is built once from the orders given on first
    // composition. Later changes to orders are not picked up while the sheet stays composed.
    var categoryOrders by remember {
        // groupBy keeps the order in which categories first appear and the list order within each
        // group. This decides the order of the flattened list at apply: if the first order is a
        // KALA item, all KALA items come first.
        mutableStateOf(orders.groupBy { it.category })
    }

    BottomSheetDialog(title = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = stringResource(R.string.reorder_chart),
                modifier = Modifier.weight(1f)
            )
            // Discards every unapplied edit in all three categories and rebuilds the map from the
            // default settings.
            SimpleTextButton(
                text = stringResource(R.string.default_settings),
                onClick = {
                    categoryOrders = Utils.createDefaultChartSettings().mapIndexed {
                        // This index shadows the function parameter and counts across the whole
                        // default list, not within a category. For example, the third default item
                        // gets order 2 whatever its category is.
                        index, it -> ChartOrder(
                            id = it.id, title = it.title, order = index, category = it.category, isVisible = it.isVisible
                        )
                    }.groupBy { it.category }
                }
            )
        }
    }, content = {
        Column(
            modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {

            ScrollableTabRow(
                selectedTabIndex = pagerState.currentPage,
                containerColor = Color.Transparent,
                edgePadding = AppTheme.dimensions.paddingMedium,
                divider = {}
            ) {
                // Tab i scrolls to pager page i, so the array entries must follow the same
                // category order as the pager's when branches.
                val tabs = stringArrayResource(R.array.instance_monitoring_items_order)
                repeat(tabs.size) { index ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = {
                            CoroutineScope(Dispatchers.Main).launch {
                                // Jumps to the page without animation. It is launched in a new
                                // coroutine because scrollToPage suspends and onClick does not.
                                pagerState.scrollToPage(index)
                            }
                        },
                        text = {
                            Text(
                                text = tabs[index],
                                modifier = Modifier.padding(
                                    vertical = AppTheme.dimensions.paddingSmall
                                ),
                                color = if (pagerState.currentPage == index) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant,
                                style = if (pagerState.currentPage == index) MaterialTheme.typography.headlineMedium else MaterialTheme.typography.bodyMedium,
                            )
                        },
                    )
                }
            }

            HorizontalPager(
                state = pagerState, modifier = Modifier.weight(1f), verticalAlignment = Alignment.Top
            ) { position ->
                when (position) {
                    // A category with no entries shows an empty list. Each change copies the map
                    // and assigns the copy, because the state only registers a change through
                    // assignment to the var.
                    0 -> ChartOrderList(categoryOrders[ViewCategory.BAZAR] ?: listOf()) { changedList ->
                        val map = categoryOrders.toMutableMap()
                        map[ViewCategory.BAZAR] = changedList
                        categoryOrders = map
                    }

                    // Same pattern as the first page, but for KALA items.
                    1 -> ChartOrderList(categoryOrders[ViewCategory.KALA] ?: listOf()) { changedList ->
                        val map = categoryOrders.toMutableMap()
                        map[ViewCategory.KALA] = changedList
                        categoryOrders = map
                    }

                    else -> ChartOrderList(categoryOrders[ViewCategory.FIXED_INCOME] ?: listOf()) { changedList ->
                        val map = categoryOrders.toMutableMap()
                        // The else branch covers page 2 and any other position, all showing
                        // FIXED_INCOME.
                        map[ViewCategory.FIXED_INCOME] = changedList
                        categoryOrders = map
                    }
                }
            }
            // The click lambda is remembered only against the two callbacks. It still sends the
            // latest edits, because it reads categoryOrders through the state delegate at click
            // time.
            FilledTextButton(
                text = stringResource(R.string.apply),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AppTheme.dimensions.buttonHeight), onClick = remember(
                    onUpdate,
                    onDismiss
                ) { { onUpdate(categoryOrders.values.flatten());onDismiss() } })
        }
    }, onDismiss = onDismiss)
}
