/*
 * Loads historical time-series values into chart series and then restores the saved visible time
 * range, as a Compose side effect. Nothing runs until a chart view exists and every series is
 * initialized. It then pairs the times for timeKey with each sub-chart's values and sets each
 * series' data concurrently on the IO dispatcher. After all of them finish, it reads the stored
 * range and applies it on the main thread. cacheMode decides whether the effect is keyed through
 * LaunchEffectSavable or a plain LaunchedEffect.
 */
package ir.telmeVan.historicalmonitoring.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ir.telmeVan.core.components.LaunchEffectSavable
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.utils.localContext
import ir.telmeVan.historicalmonitoring.models.HistoricalChart
import ir.telmeVan.historicalmonitoring.models.HistoricalState
import ir.telmeVan.historicalmonitoring.utils.Utils
import com.tradingview.lightweightcharts.api.interfaces.SeriesApi
import com.tradingview.lightweightcharts.api.series.models.LineData
import ir.telmeVan.lightweightcharts.models.CacheMode
import ir.telmeVan.lightweightcharts.view.ChartsView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
internal fun HistoricalLaunchEffect(
    data: HistoricalState,
    chartView: ChartsView?,
    chart: HistoricalChart,
    timeKey: String,
    allSeriesInitialized: Boolean,
    cacheMode: CacheMode = CacheMode.ENABLE,
) {
    val context = localContext()
    val composableFunction: suspend CoroutineScope.() -> Unit = {
        if (chartView != null && allSeriesInitialized) {
            launch(Dispatchers.IO) {
                // Ids containing "_SHAKHES" take a toList() copy of their times, values and line
                // data before use.
                val isShakhes = if (chart.id.contains("_SHAKHES")) true else false
                val times = if (isShakhes) data.times[timeKey]?.toList() else data.times[timeKey]

                val deferredList = chart.charts.map { chartInfo ->
                    async {
                        // If this id has no values, its series is set with no points. zip stops at
                        // the shorter list, so 5 times and 3 values yield 3 pairs, and null times
                        // also give an empty list.
                        val chartValues =
                            if (isShakhes) data.values[chartInfo.id]?.toList().orEmpty()
                            else data.values[chartInfo.id]

                        // Points without a value are skipped
                        val lineData = times?.zip(
                            chartValues.orEmpty()
                        )?.mapNotNull { (time, value) ->
                            value?.let { LineData(time = time, value = it) }
                        }.orEmpty()

                        // A null series reference skips setData for this sub-chart.
                        val seriesApi =
                            (chartInfo.series.get() as SeriesApi?)

                        if (isShakhes)
                            seriesApi?.setData(lineData.toList())
                        else
                            seriesApi?.setData(lineData)
                    }

                }
                // Waiting here means the visible range is applied only after every series has its
                // data.
                deferredList.awaitAll()

                withContext(Dispatchers.Main) {
                    // Chart calls run on the main thread, 50 ms after the data is set.
                    delay(50)
                    // If no range is stored, an empty string is passed to the converter.
                    val timeRange = PreferencesHelper.read(
                        context, PreferencesHelper.Keys.HISTORICAL_TIME_RANGE_KEY
                    ) as String?
                    chartView.api.timeScale.setVisibleRange(
                        Utils.convertStringToTimeRange(
                            timeRange ?: ""
                        )
                    )
                }
            }
        }
    }

    if (cacheMode == CacheMode.ENABLE) {
        // The key joins the chart id, the data hash code, the chart view's string form and the
        // flag, so a change in any of them reruns the effect.
        LaunchEffectSavable(
            "${chart.id}_${data.hashCode()}_${chartView}_${allSeriesInitialized}", composableFunction
        )
    } else {
        // Restarts only when data, chartView or allSeriesInitialized changes, so changing chart or
        // timeKey alone does not rerun the effect.
        LaunchedEffect(key1 = data, key2 = chartView, key3 = allSeriesInitialized) {
            composableFunction()
        }
    }
}
