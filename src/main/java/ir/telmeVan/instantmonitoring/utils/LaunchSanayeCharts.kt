/*
 * Turns raw millisecond timestamps and parallel value lists into chart input. It keeps one sample
 * per second and aligns every series to those positions. It then slices the window from the first
 * qualifying start to the last time between from and to, as UTC chart times. It also launches one
 * coroutine per entry in chart.charts.
 */
package ir.telmeVan.instantmonitoring.utils

import ir.telmeVan.core.utils.afterHours
import ir.telmeVan.core.utils.betweenHours
import ir.telmeVan.instantmonitoring.model.SanayeChart
import ir.telmeVan.lightweightcharts.api.delegates.ChartApiDelegate
import com.tradingview.lightweightcharts.api.series.models.Time
import ir.telmeVan.lightweightcharts.view.ChartsView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Date

internal suspend fun CoroutineScope.launchSanayeCharts(
    data: Map<String, List<Number>>,
    chart: SanayeChart,
    from: Time,
    to: Time,
    delegate: ChartApiDelegate,
    scope: CoroutineScope,
    view: ChartsView
) {
    // Keeps one timestamp per second, and each series' values in the same order
    val rawTime = data["time"]?.map { it.toLong() } ?: emptyList()
    // The first index of each second wins: raw 1000, 1500 and 2000 keep indices 0 and 2.
    val order = rawTime.indices.distinctBy { rawTime[it] / 1000 }
    val time = order.map { Date(rawTime[it]) }
    // takeWhile cuts a series that is shorter than the time list at its first missing index
    // instead of throwing.
    val orderedData = data.mapValues { (_, values) -> order.takeWhile { it in values.indices }.map { values[it] } }
    val validStartDate = time.find { it.afterHours(chart.minimumTime) && it.afterHours(from.date) }
    val validEndDate = time.findLast { it.betweenHours(from.date, to.date) }
    // Both indices stay -1 when no time qualifies, and they are passed on to every series
    // unchanged.
    val firstItemIndex = validStartDate?.let { time.indexOf(it) } ?: -1
    val lastItemIndex = validEndDate?.let { time.lastIndexOf(it) } ?: -1

    val finialTimes =
        if (firstItemIndex != -1 && lastItemIndex != -1 && firstItemIndex <= lastItemIndex)
            // Both ends are kept: indices 2 and 5 give four times.
            time.subList(firstItemIndex, lastItemIndex + 1).map { Time.Utc.fromDate(it) }
        else
            emptyList()


    chart.charts.forEach { chartInfo ->
        launch {
            addSanayeLineSeries(
                chartInfo = chartInfo,
                delegate = delegate,
                scope = scope,
                data = orderedData,
                firstItemIndex = firstItemIndex,
                lastItemIndex = lastItemIndex,
                finialTimes = finialTimes,
                chart = chart,
                view = view
            )

        }
    }
}
