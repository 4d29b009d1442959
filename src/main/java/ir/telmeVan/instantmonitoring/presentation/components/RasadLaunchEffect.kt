/*
 * Slices a list of Rasad readings to a time window, writes the slice into every series of a chart
 * and then fits the chart's time scale to its content. The update body is kept current through
 * rememberUpdatedState and launched from a composition effect. With CacheMode.ENABLE that effect
 * is a LaunchEffectSavable keyed by a string; otherwise it is a LaunchedEffect keyed on data, view
 * and range.
 */
package ir.telmeVan.instantmonitoring.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import ir.telmeVan.core.components.LaunchEffectSavable
import ir.telmeVan.core.utils.afterHours
import ir.telmeVan.core.utils.betweenHours
import ir.telmeVan.instantmonitoring.model.Rasad
import ir.telmeVan.instantmonitoring.model.RasadChart
import ir.telmeVan.instantmonitoring.utils.Utils
import com.tradingview.lightweightcharts.api.interfaces.SeriesApi
import com.tradingview.lightweightcharts.api.series.models.TimeRange
import ir.telmeVan.lightweightcharts.models.CacheMode
import ir.telmeVan.lightweightcharts.view.ChartsView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun RasadLaunchEffect(
    view: ChartsView?,
    chart: RasadChart,
    data: List<Rasad>,
    timeRange: TimeRange,
    mode: CacheMode = CacheMode.ENABLE,
) {
    // Effects restarted only by their keys still call the latest lambda, with current chart and
    // data.
    val updateFunction by rememberUpdatedState<CoroutineScope.() -> Unit> {
        view?.let { chartView ->
            launch(Dispatchers.IO) {
                // Skip the update while any series is not attached yet
                if (chart.charts.any { it.series.get() == null }) return@launch

                // Rows with a null time are skipped in both searches.
                val first = data.firstOrNull {
                    it.time?.afterHours(chart.minimumTime) == true && it.time.afterHours(timeRange.from.date) == true
                }

                val last = data.lastOrNull {
                    it.time?.betweenHours(timeRange.from.date, timeRange.to.date) == true
                }

                // Example: 10 rows with first at index 2 and last at index 7 give subList(2, 8),
                // which holds 6 rows.
                val firstIndex = data.indexOf(first)
                val lastIndex = data.lastIndexOf(last)

                // If either bound is missing (index -1) or first is after last, every series gets
                // an empty list.
                val filteredData = if (firstIndex != -1 && lastIndex != -1 && firstIndex <= lastIndex) data
                        .subList(firstIndex, lastIndex + 1) else listOf()

                // Each series is converted and set in its own async child, and mapNotNull drops
                // rows that give no line point.
                val chartUpdates = chart.charts.map { chartInfo ->
                    async {
                        val lst = filteredData.mapNotNull { data -> Utils.chartDataToLineData(chartInfo, data) }
                        (chartInfo.series.get() as SeriesApi?)?.setData(lst)
                    }
                }
                // fitContent waits until every series has its new data.
                chartUpdates.awaitAll()

                withContext(Dispatchers.Main) {
                    chartView.api.timeScale.fitContent()
                }
            }
        }
    }

    // The key holds only the size of data, so changed rows of the same count and range keep the
    // same key.
    if (mode == CacheMode.ENABLE) {
        // Cache key built from the data size, the view and the visible time range
        LaunchEffectSavable(
            "${data.size}_${view}_${timeRange.from.date.time}_${timeRange.to.date.time}_2"
        ) {
            updateFunction(this)
        }
    } else {
        // Restarts whenever data, view or timeRange compare unequal.
        LaunchedEffect(data, view, timeRange) {
            updateFunction(this)
        }
    }
}
