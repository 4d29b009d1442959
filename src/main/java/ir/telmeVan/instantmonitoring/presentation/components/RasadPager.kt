/*
 * Turns the monitoring screen state into a set of horizontally swiped chart pages, or into a
 * loading shimmer while state.orders is empty. Visible charts are grouped by category, and each
 * page index shows one group or the separate sanaye list. All pages share the same user, selected
 * time and event callback, so moving between pages only changes which list is shown.
 */
package ir.telmeVan.instantmonitoring.presentation.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.telmeVan.core.base.BaseActivity
import ir.telmeVan.core.components.ShowcaseScope
import ir.telmeVan.instantmonitoring.model.ViewCategory
import ir.telmeVan.instantmonitoring.presentation.ui.InstantMonitoringContract
import ir.telmeVan.lightweightcharts.view.ChartShimmer
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState

/**
 * Renders the chart category pager for InstantMonitoring.
 *
 * Visible charts are grouped by [ViewCategory]; each page shows one category,
 * the second page shows the sanaye charts.
 */
@Composable
fun ShowcaseScope.RasadPager(
    context: BaseActivity,
    state: InstantMonitoringContract.State,
    pagerState: PagerState,
    listState: LazyListState,
    sanayeListState: ScrollState,
    onEventSent: (InstantMonitoringContract.Event) -> Unit,
) {
    if (state.orders.isNotEmpty()) {
        // The key includes both charts and orders, so the grouping is rebuilt when either changes,
        // even though only charts feed the result. Hidden charts are dropped before grouping, so a
        // category with no visible charts gets no map entry.
        val groupedCharts = remember(state.charts, state.orders) {
            state.charts
                .filter { it.isVisible }
                .groupBy { it.category }
        }
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
        ) { index ->
            when (index) {
                // The page index fixes the content: 0 is BAZAR, 1 is the sanaye list, 2 is KALA,
                // and every index from 3 up shows FIXED_INCOME. A category with no map entry
                // renders as an empty list instead of failing.
                0 -> ChartList(
                    state = listState,
                    data = state.rasadData,
                    context = context,
                    user = state.user,
                    charts = groupedCharts[ViewCategory.BAZAR] ?: emptyList(),
                    selectedTime = state.selectedTime,
                    onEventSent = onEventSent,
                )

                // Only this page and page 0 receive a scroll state from the caller, so the caller
                // owns their scroll positions. The other ChartList pages are called without one.
                1 -> SanayeChartList(
                    context = context,
                    listState = sanayeListState,
                    user = state.user,
                    showcaseId = 13,
                    data = state.sanayeData,
                    sanayeSettings = state.sanayeSettings,
                    chart = state.sanayeChart,
                    selectedTime = state.selectedTime,
                    onEventSent = onEventSent,
                )

                2 -> ChartList(
                    data = state.rasadData,
                    context = context,
                    user = state.user,
                    charts = groupedCharts[ViewCategory.KALA] ?: emptyList(),
                    selectedTime = state.selectedTime,
                    onEventSent = onEventSent,
                )

                else -> ChartList(
                    data = state.rasadData,
                    context = context,
                    user = state.user,
                    charts = groupedCharts[ViewCategory.FIXED_INCOME] ?: emptyList(),
                    selectedTime = state.selectedTime,
                    onEventSent = onEventSent,
                )
            }
        }
    } else {
        // Before orders are loaded there is nothing to route; show loading placeholders.
        ChartShimmer()
    }
}
