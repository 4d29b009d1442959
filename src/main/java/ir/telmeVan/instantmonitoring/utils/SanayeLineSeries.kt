/*
 * Adds a line series to the chart for a series entry whose option is a LineSeriesOptions, and does
 * nothing for any other option type. Once the delegate hands back the new series API, the data
 * setup for it is launched in the passed scope, not the caller's.
 */
package ir.telmeVan.instantmonitoring.utils

import ir.telmeVan.instantmonitoring.model.SanayeChart
import ir.telmeVan.instantmonitoring.model.SanayeChartSeries
import ir.telmeVan.lightweightcharts.api.delegates.ChartApiDelegate
import ir.telmeVan.lightweightcharts.api.options.models.LineSeriesOptions
import com.tradingview.lightweightcharts.api.series.models.Time
import ir.telmeVan.lightweightcharts.view.ChartsView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun addSanayeLineSeries(
    chartInfo: SanayeChartSeries,
    delegate: ChartApiDelegate,
    scope: CoroutineScope,
    data: Map<String, List<Number>>,
    firstItemIndex: Int,
    lastItemIndex: Int,
    finialTimes: List<Time.Utc>,
    chart: SanayeChart,
    view: ChartsView
) {
    delegate.apply {
        if (chartInfo.option is LineSeriesOptions) {
            addLineSeries(chartInfo.option as LineSeriesOptions) {
                // launch returns at once, so this function does not wait for SetupSanayeSeries to
                // finish.
                scope.launch {
                    SetupSanayeSeries(
                        chartInfo = chartInfo,
                        api = it,
                        data = data,
                        firstItemIndex = firstItemIndex,
                        lastItemIndex = lastItemIndex,
                        finialTimes = finialTimes,
                        chart = chart,
                        view = view
                    )
                }
            }
        }

    }
}
