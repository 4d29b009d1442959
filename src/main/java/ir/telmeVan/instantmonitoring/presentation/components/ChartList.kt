/*
 * Shows a scrolling column of monitoring views, one per entry in charts, all fed from the same
 * shared data list. RasadChart entries become LightWeightChart and Table entries become
 * RasadTable, while any other kind draws nothing. The full-screen and grid actions switch the
 * activity to landscape before the matching event goes to onEventSent.
 */
package ir.telmeVan.instantmonitoring.presentation.components

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState

import ir.telmeVan.core.base.BaseActivity
import ir.telmeVan.core.components.ShowcaseScope
import ir.telmeVan.core.models.user.User
import ir.telmeVan.instantmonitoring.model.Rasad
import ir.telmeVan.instantmonitoring.model.RasadChart
import ir.telmeVan.instantmonitoring.model.RasadViewData
import ir.telmeVan.instantmonitoring.model.Table
import ir.telmeVan.instantmonitoring.model.ViewCategory
import ir.telmeVan.instantmonitoring.presentation.ui.InstantMonitoringContract.Event
import com.tradingview.lightweightcharts.api.series.models.TimeRange

@Composable
fun ShowcaseScope.ChartList(state: LazyListState = rememberLazyListState(), data: List<Rasad>, context: BaseActivity, user: User?, charts: List<RasadViewData>, selectedTime: TimeRange, onEventSent: (Event) -> Unit) {
    // Refreshed on each recomposition, so a grid click reads the event built from the current
    // charts list rather than the list present when the item's lambda was first created.
    val onGridViewClicked = rememberUpdatedState(Event.OnGridViewClicked(charts))
    LazyColumn(state = state) { // main chart list
        when {
            // With no charts the column still gets a single item, which draws nothing.
            charts.isEmpty() -> {
                item {
                }
            }
            else -> {
                // Keys come from chart.id, so item state follows a chart when the list changes,
                // and ids must be unique because Compose rejects a repeated key. The index also
                // sets the table's showcase id, for example index 2 gives 7.
                itemsIndexed(
                    items = charts,
                    key = { _, chart -> chart.id }
                ) { index, chart ->
                    when (chart) {
                        is RasadChart -> {
                            // Only BAZAR-category charts show the description guide, and every
                            // chart uses showcase index 0 for its three-dot menu.
                            LightWeightChart(
                                index = index,
                                data = data,
                                user = user,
                                chart = chart,
                                threeDotShowCaseIndex = 0,
                                showDescriptionGuide = chart.category == ViewCategory.BAZAR,
                                timeRange = selectedTime,
                                onLabelsClicked = { position, rasad ->
                                    onEventSent(Event.OnChartLabelClicked(position, rasad))
                                },
                                onFullScreenClicked = {
                                    // Force landscape work on the activity level
                                    context.requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
                                    onEventSent(Event.OnFullScreenClicked(chart))
                                },
                                onGridViewClicked = {
                                    context.requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
                                    onEventSent(onGridViewClicked.value)
                                }
                            )
                        }
                        is Table -> {
                            // Before the first data arrives the table shows "-" for every value.
                            RasadTable(
                                showcaseId = index + 5,
                                table = chart,
                                lastData = data.lastOrNull(),
                                showGuide = chart.category == ViewCategory.BAZAR,
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
