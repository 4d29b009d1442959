/*
 * Compose helpers for a historical chart. rememberChartAccess gives the minimum user type a chart
 * needs. rememberHistoricalChart uses that level either to drop the cached view or to return a
 * cached or newly built ChartsView together with a visibility flag. rememberHoverFunction wraps
 * hover handling so pointer params are forwarded only when they carry series data and a series is
 * shown.
 */
package ir.telmeVan.historicalmonitoring.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import ir.telmeVan.core.base.BaseActivity
import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.utils.hasAccess
import ir.telmeVan.historicalmonitoring.models.HistoricalChart
import ir.telmeVan.historicalmonitoring.utils.Utils
import ir.telmeVan.lightweightcharts.api.series.models.MouseEventParams
import ir.telmeVan.lightweightcharts.models.CacheMode
import ir.telmeVan.lightweightcharts.models.ChartItem
import ir.telmeVan.lightweightcharts.utils.ChartCacheManager
import ir.telmeVan.lightweightcharts.view.ChartsView

@Composable
fun rememberChartAccess(
    user: User?,
    chartPermission: String,
): UserType =
    remember(user, chartPermission) {
        // Falls back to STANDARD when the user, their permissions, the chart entry or its minimum
        // type is missing, so an unknown permission key still yields a level.
        user
            ?.permissions
            ?.HISTORICAL_CHART
            ?.accessLevels
            ?.get(chartPermission)
            ?.minimumUserType
            ?: UserType.STANDARD
    }

@Composable
fun rememberHistoricalChart(
    context: BaseActivity,
    chart: HistoricalChart,
    user: User?,
    chartAccess: UserType,
    isDottedLineDisplayEnable: Boolean,
    isLogarithmicDisplayEnable: Boolean,
    version: Int = 1,
    timeframe: String = "f",
    mode: CacheMode = CacheMode.ENABLE,
): Pair<ChartsView?, Boolean> {
    // Keyed like the view below, so a new chart id or access level starts the flag at false again.
    // rememberSaveable restores the last value after saved-state recreation.
    var chartVisible by rememberSaveable(chart.id, chartAccess) { mutableStateOf(false) }
    // Cache entries are keyed as id_timeframe_version. For example, id "gold" with the default
    // arguments gives "gold_f_1".
    val chartView =
        remember(chart.id, chartAccess) {
            if (!user.hasAccess(userType = chartAccess)) {
                // Drop any cached view the user is no longer allowed to see
                ChartCacheManager.removeId("${chart.id}_${timeframe}_$version")
                null
            } else if (mode == CacheMode.ENABLE) {
                // On a cache miss a new view is built. Only its onAllSeriesInitialized callback writes
                // chartVisible.
                ChartCacheManager.get("${chart.id}_${timeframe}_$version") ?: Utils.createChartView(
                    context = context,
                    chart = chart,
                    isDottedDisplayEnable = isDottedLineDisplayEnable,
                    isLogarithmicDisplayEnable = isLogarithmicDisplayEnable,
                    onAllSeriesInitialized = { chartVisible = it },
                    cache = mode,
                    suffix = timeframe,
                )
            } else {
                // With caching off, every key change builds a fresh view, and no suffix is passed,
                // unlike in the cached branch.
                Utils.createChartView(
                    context = context,
                    chart = chart,
                    isDottedDisplayEnable = isDottedLineDisplayEnable,
                    isLogarithmicDisplayEnable = isLogarithmicDisplayEnable,
                    onAllSeriesInitialized = { chartVisible = it },
                    cache = mode,
                )
            }
        }
    return Pair(first = chartView, second = chartVisible)
}

@Composable
fun rememberHoverFunction(
    chartId: String,
    chartItems: List<ChartItem>,
    onHover: (MouseEventParams?) -> Unit,
) = remember(chartId, chartItems, onHover) {
    { params: MouseEventParams ->
        handleChartHover(
            onHover = onHover,
            chartItems = chartItems,
            params = params,
        )
    }
}

private fun handleChartHover(
    onHover: (MouseEventParams?) -> Unit,
    chartItems: List<ChartItem>,
    params: MouseEventParams,
) {
    // A series counts as visible unless its option is explicitly false, so a null visibility
    // counts as shown.
    val anyVisible = chartItems.any { it.option.visible != false }
    // Null tells the caller to clear the hover state, for example when the pointer is off the data
    // or every series is hidden.
    if (params.seriesData.isNullOrEmpty() || !anyVisible) onHover(null) else onHover(params)
}
