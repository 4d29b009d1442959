/*
 * Draws line series on a chart view from a map of parallel lists, one of which is keyed "time".
 * The composable starts an effect that is either a saveable keyed effect or a plain
 * LaunchedEffect, depending on cacheMode. Either way, the effect calls the latest update lambda.
 * The update runs on the IO dispatcher: it sorts and deduplicates timestamps, reorders every list
 * to match, and finds the visible index window. It then fills each series in parallel and finally
 * fits the time scale on the main thread.
 */
package ir.telmeVan.instantmonitoring.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import ir.telmeVan.core.components.LaunchEffectSavable
import ir.telmeVan.core.utils.afterHours
import ir.telmeVan.core.utils.betweenHours
import ir.telmeVan.instantmonitoring.model.SanayeChart
import ir.telmeVan.instantmonitoring.model.SanayeChartSeries
import com.tradingview.lightweightcharts.api.series.models.LineData
import com.tradingview.lightweightcharts.api.series.models.Time
import com.tradingview.lightweightcharts.api.series.models.TimeRange
import ir.telmeVan.lightweightcharts.models.CacheMode
import ir.telmeVan.lightweightcharts.view.ChartsView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

@Composable
fun SanayeLaunchEffect(
    view: ChartsView?,
    chart: SanayeChart,
    data: Map<String, List<Number>>,
    timeRange: TimeRange,
    cacheMode: CacheMode = CacheMode.ENABLE,
) {
    // rememberUpdatedState lets a running effect call a lambda that captures the newest arguments,
    // even when the effect itself was not restarted.
    val updateFunction by rememberUpdatedState<CoroutineScope.() -> Unit> {
        updateChart(view, chart, data, timeRange)
    }

    if (cacheMode == CacheMode.ENABLE) {
        // گرفتن حالت زمانی از timeRange
        val fromTime = timeRange.from.date.time
        val toTime = timeRange.to.date.time

        // کلید ترکیبی از تغییرات مختلف
        val key = "${data.hashCode()}_${chart.charts.hashCode()}_${view}_${fromTime}_${toTime}"

        LaunchEffectSavable(key = key) {
            updateFunction(this)
        }
    } else {
        // The effect restarts, cancelling the previous update, whenever data, view, the series
        // list or the time range changes.
        LaunchedEffect(data, view, chart.charts, timeRange) {
            updateFunction(this)
        }
    }
}

private fun CoroutineScope.updateChart(
    view: ChartsView?,
    chart: SanayeChart,
    data: Map<String, List<Number>>,
    timeRange: TimeRange,
) {
    view?.let {
        // A null view skips the update entirely. The work runs as a child of the effect scope, so
        // it is cancelled when the effect restarts.
        launch(Dispatchers.IO) {
            applyChartData(view, chart, data, timeRange)
        }
    }
}

private suspend fun CoroutineScope.applyChartData(
    view: ChartsView,
    chart: SanayeChart,
    data: Map<String, List<Number>>,
    timeRange: TimeRange,
) {
    // Skip while any series is not attached yet
    if (
        chart.charts.any { it.series.get() == null }
    )
        return

    val rawTime = data["time"]
        ?.map { it.toLong() }
        ?: emptyList()
    // Indices are sorted by timestamp and keep only the first entry of each whole second. For
    // example, times [3000, 1500, 1200] give the sorted order [2, 1, 0], with seconds 1, 1 and 3,
    // so the kept order is [2, 0].
    val order = rawTime.indices
        .sortedBy { rawTime[it] }
        .distinctBy { rawTime[it] / 1000 }
    val time = order.map { Date(rawTime[it]) }
    // takeWhile stops at the first index a list cannot supply, so a short list keeps only the
    // prefix of the order that fits.
    val orderedData = data.mapValues { (_, values) ->
        order.takeWhile { it in values.indices }.map { values[it] }
    }

    val firstVisibleTime = time.firstOrNull {
        it.afterHours(chart.minimumTime) && it.afterHours(timeRange.from.date)
    }

    val lastVisibleTime = time.lastOrNull {
        it.betweenHours(timeRange.from.date, timeRange.to.date)
    }

    // Kept timestamps differ by second, so indexOf and lastIndexOf return the position of the
    // matched element.
    val firstVisibleTimeIndex = firstVisibleTime
        ?.let { time.indexOf(it) }
        ?: -1
    val lastVisibleTimeIndex = lastVisibleTime
        ?.let { time.lastIndexOf(it) }
        ?: -1

    val xAxis = if (
        firstVisibleTimeIndex != -1
        && lastVisibleTimeIndex != -1
        && firstVisibleTimeIndex <= lastVisibleTimeIndex
    ) {
        // Both ends are kept.
        time.subList(firstVisibleTimeIndex, lastVisibleTimeIndex + 1)
            .map {
                Time.Utc.fromDate(it)
            }
    } else emptyList()

    // Each series is filled in its own async task, and awaitAll waits for every one before the
    // view is refitted.
    chart.charts.map { series ->
        async {
            updateSeries(
                series,
                orderedData,
                firstVisibleTimeIndex,
                lastVisibleTimeIndex,
                xAxis,
            )
        }
    }.awaitAll()

    withContext(Dispatchers.Main) {
        view.api.timeScale.fitContent()
    }

}

private fun updateSeries(
    series: SanayeChartSeries,
    data: Map<String, List<Number>>,
    firstVisibleTimeIndex: Int,
    lastVisibleTimeIndex: Int,
    xAxis: List<Time.Utc>,
) {
    // A series without an id has its data cleared.
    series.sanyeId?.let { id ->
        val yAxis =
            if (
                firstVisibleTimeIndex in 0..<(data[id]?.size ?: 0)
                && lastVisibleTimeIndex in 0..<(data[id]?.size ?: 0)
                && firstVisibleTimeIndex <= lastVisibleTimeIndex
            ) {
                data[id]?.subList(firstVisibleTimeIndex, lastVisibleTimeIndex + 1)
                    ?: emptyList()
            } else emptyList()

        // zip pairs each time with a value and truncates to the shorter list. An empty window
        // therefore yields empty data.
        val chartData = xAxis.zip(yAxis)
            .map {
                LineData(
                    time = it.first,
                    value = it.second.toFloat(),
                )
            }

        series.series.get()?.setData(chartData)

    } ?: series.series.get()?.setData(emptyList())
}
