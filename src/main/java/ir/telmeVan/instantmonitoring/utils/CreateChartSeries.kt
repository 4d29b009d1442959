/*
 * Cuts a list of Rasad readings down to a time window and adds one chart series for each entry in
 * chart.charts. The window starts at the first reading that passes afterHours against both
 * chart.minimumTime and from. It ends at the last reading that passes betweenHours for from and
 * to. Each series gets the window's points and asks the delegate for a line, area or baseline
 * series, then fills it through SetupChartSeries once the delegate hands back its SeriesApi.
 */
package ir.telmeVan.instantmonitoring.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ir.telmeVan.core.utils.afterHours
import ir.telmeVan.core.utils.betweenHours
import ir.telmeVan.instantmonitoring.model.Rasad
import ir.telmeVan.instantmonitoring.model.RasadChart
import ir.telmeVan.lightweightcharts.api.delegates.ChartApiDelegate
import com.tradingview.lightweightcharts.api.interfaces.SeriesApi
import com.tradingview.lightweightcharts.api.options.models.AreaSeriesOptions
import ir.telmeVan.lightweightcharts.api.options.models.BaselineSeriesOptions
import ir.telmeVan.lightweightcharts.api.options.models.LineSeriesOptions
import com.tradingview.lightweightcharts.api.series.models.LineData
import com.tradingview.lightweightcharts.api.series.models.Time
import ir.telmeVan.lightweightcharts.view.ChartsView

internal fun CreateChartSeries(
    data: List<Rasad>,
    chart: RasadChart,
    from: Time,
    to: Time,
    delegate: ChartApiDelegate,
    scope: CoroutineScope,
    view: ChartsView
) {
    val startItem = data.firstOrNull {
        it.time != null && it.time.afterHours(chart.minimumTime) && it.time.afterHours(from.date)
    }
    val endItem = data.lastOrNull {
        it.time != null && it.time.betweenHours(from.date, to.date)
    }

    // Items are found again by equality, and a null item matches no element, giving -1. With start
    // at index 1 and end at index 3, the slice holds items 1 to 3.
    val startIndex = data.indexOfFirst { it == startItem }
    val endIndex = data.indexOfLast { it == endItem }

    // A missing end, or one before the start, gives an empty slice; each series is still
    // created, just without data.
    val finalData = if (startIndex != -1 && endIndex != -1 && startIndex <= endIndex) {
        data.subList(startIndex, endIndex + 1)
    } else {
        emptyList()
    }

    chart.charts.forEach { chartSeries ->

        val mFinalData = mutableListOf<LineData>()

        // Items for which the conversion returns null are dropped, so the series can differ in
        // length.
        finalData.forEach { item ->
            val data = Utils.chartDataToLineData(chartSeries, item)
            if (data != null) {
                mFinalData.add(data)
            }
        }

        val onCreateCallback: (SeriesApi) -> Unit = { api ->
            scope.launch {
                SetupChartSeries(api, mFinalData, chartSeries, chart, view)
            }
        }

        when(val series = chartSeries.option) {
            is LineSeriesOptions -> delegate.addLineSeries(series, onCreateCallback)
            is AreaSeriesOptions -> delegate.addAreaSeries(series, onCreateCallback)
            is BaselineSeriesOptions -> delegate.addBaselineSeries(series, onCreateCallback)
        }
    }
}
