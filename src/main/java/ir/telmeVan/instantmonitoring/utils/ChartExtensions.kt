/*
 * Compose helpers that find a user's access level for a chart, wrap a hover callback, and create
 * or reuse chart views. rememberLightWeightChart and rememberSanayeLightWeightChart follow one
 * flow. If the access check fails, they remove the cached view stored under chart id and index.
 * Otherwise they take the cached view or build a new one and subscribe the hover function to
 * crosshair moves. The subscription is removed when the view is replaced or leaves composition.
 * The two differ only in the data type they take and the Utils factory they call.
 */
package ir.telmeVan.instantmonitoring.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import ir.telmeVan.core.base.BaseActivity
import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.utils.hasAccess
import ir.telmeVan.instantmonitoring.model.Rasad
import ir.telmeVan.instantmonitoring.model.RasadChart
import ir.telmeVan.instantmonitoring.model.SanayeChart
import ir.telmeVan.lightweightcharts.api.series.models.MouseEventParams
import com.tradingview.lightweightcharts.api.series.models.TimeRange
import ir.telmeVan.lightweightcharts.models.CacheMode
import ir.telmeVan.lightweightcharts.models.ChartItem
import ir.telmeVan.lightweightcharts.utils.ChartCacheManager
import ir.telmeVan.lightweightcharts.view.ChartsView

@Composable
fun rememberChartAccess(
    user: User?,
    chartPermission: String,
): UserType {
    // Recomputed only when user changes; a new chartPermission with the same user keeps the
    // earlier result.
    return remember(user) {
        // If any link in the permissions chain is null, or there is no entry for chartPermission,
        // the result falls back to STANDARD.
        user?.permissions?.RASAD?.accessLevels?.get(chartPermission)?.minimumUserType
            ?: UserType.STANDARD
    }
}

@Composable
fun rememberHoverFunction(
    chartItems: List<ChartItem>,
    onHover: (MouseEventParams?) -> Unit,
): (MouseEventParams) -> Unit = remember(chartItems, onHover) {
    {
        // One visible series is enough. A null option.visible counts as visible, because only an
        // explicit false hides a series.
        val hasVisibleChart = chartItems.firstOrNull { it.option.visible != false }
        // onHover gets null when no series is visible or the event has null or empty seriesData,
        // and gets the event otherwise.
        if (hasVisibleChart != null && !it.seriesData.isNullOrEmpty()) {
            onHover.invoke(it)
        } else {
            onHover.invoke(null)
        }
    }
}

@Composable
fun rememberLightWeightChart(
    context: BaseActivity,
    data: List<Rasad>,
    chart: RasadChart,
    user: User?,
    chartAccess: UserType,
    timeRange: TimeRange,
    index: Int,
    mode: CacheMode = CacheMode.ENABLE,
    onHover: (MouseEventParams?) -> Unit,
): ChartsView? {
    // This remembered instance is the listener that is both subscribed and later unsubscribed, so
    // both calls refer to the same object.
    val hoverFunction = rememberHoverFunction(
        chart.charts,
        onHover,
    )

    // Rebuilt when chart id, user or access changes. New data or timeRange alone leave the existing
    // view in place.
    val chartView: ChartsView? = remember(
        chart.id,
        user,
        chartAccess,
    ) {
        if (!user.hasAccess(
                chartAccess,
            )
        ) {
            // The cache key joins chart id and index with an underscore; for example, id 7 at
            // index 2 gives 7_2.
            ChartCacheManager.removeId("${chart.id}_${index}")
            null
        } else {
            // With ENABLE, a cached view under the key is reused before a new one is built. Any
            // other mode always builds a fresh view.
            if (mode == CacheMode.ENABLE) {
                (
                    ChartCacheManager.get(
                        "${chart.id}_${index}",
                    ) ?: Utils.createChartView(
                        data = data,
                        context = context,
                        chart = chart,
                        from = timeRange.from,
                        to = timeRange.to,
                        cache = mode,
                    )
                    ).apply {
                    // The listener is subscribed on both cached and newly built views, so a reused
                    // view also gets this composition's hover function.
                    api.subscribeCrosshairMove(hoverFunction)
                }
            } else {
                Utils.createChartView(
                    data = data,
                    context = context,
                    chart = chart,
                    from = timeRange.from,
                    to = timeRange.to,
                    cache = mode,
                ).apply {
                    api.subscribeCrosshairMove(hoverFunction)
                }
            }
        }
    }

    // Keyed on chartView, so onDispose unsubscribes each view when it is replaced or left.
    DisposableEffect(chartView) {
        onDispose {
            // Unsubscribes the hoverFunction captured when this effect started for the current
            // chartView.
            chartView?.api?.unsubscribeCrosshairMove(hoverFunction)
        }
    }
    // Returns null when the user lacks access.
    return chartView
}

/**
 * Same flow as rememberLightWeightChart, but it takes lists of numbers keyed by String and builds
 * views with createSanayeChartView.
 */
@Composable
fun rememberSanayeLightWeightChart(
    context: BaseActivity,
    data: Map<String, List<Number>>,
    chart: SanayeChart,
    user: User?,
    chartAccess: UserType,
    timeRange: TimeRange,
    index: Int,
    mode: CacheMode = CacheMode.ENABLE,
    onHover: (MouseEventParams?) -> Unit,
): ChartsView? {
    val hoverFunction = rememberHoverFunction(
        chart.charts,
        onHover,
    )

    // Also keyed on chart.id, so another chart gets its own view.
    val chartView: ChartsView? = remember(
        chart.id,
        user,
        chartAccess,
    ) {
        if (!user.hasAccess(
                chartAccess,
            )
        ) {
            // Uses the same chart id and index key format as the Rasad variant.
            ChartCacheManager.removeId("${chart.id}_${index}")
            null
        } else {
            if (mode == CacheMode.ENABLE) {
                (
                    ChartCacheManager.get(
                        "${chart.id}_${index}",
                    ) ?: Utils.createSanayeChartView(
                        data = data,
                        context = context,
                        chart = chart,
                        from = timeRange.from,
                        to = timeRange.to,
                        cache = mode,
                    )
                    ).apply {
                    api.subscribeCrosshairMove(hoverFunction)
                }
            } else {
                Utils.createSanayeChartView(
                    data = data,
                    context = context,
                    chart = chart,
                    from = timeRange.from,
                    to = timeRange.to,
                    cache = mode,
                ).apply {
                    api.subscribeCrosshairMove(hoverFunction)
                }
            }
        }
    }

    // Keyed on chartView, so the listener is removed from the old view whenever the view changes
    // or the composable leaves.
    DisposableEffect(chartView) {
        onDispose {
            chartView?.api?.unsubscribeCrosshairMove(hoverFunction)
        }
    }
    return chartView
}
