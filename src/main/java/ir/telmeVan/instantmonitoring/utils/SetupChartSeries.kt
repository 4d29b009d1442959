/*
 * Fills a newly created series with its prepared points, then refits the time scale on the main
 * thread. It then stores the series handle in chartInfo.series and adds the chart's price line
 * when one is set.
 */
package ir.telmeVan.instantmonitoring.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ir.telmeVan.instantmonitoring.model.Rasad
import ir.telmeVan.instantmonitoring.model.RasadChart
import com.tradingview.lightweightcharts.api.interfaces.SeriesApi
import com.tradingview.lightweightcharts.api.series.models.LineData
import ir.telmeVan.lightweightcharts.models.ChartSeries
import ir.telmeVan.lightweightcharts.view.ChartsView

internal suspend fun SetupChartSeries(
    api: SeriesApi, finalData: List<LineData>, chartInfo: ChartSeries<Rasad>, chart: RasadChart, view: ChartsView
) {
    api.setData(finalData)

    withContext(Dispatchers.Main) {
        FitChartTimeScale(view)
    }

    chartInfo.series.set(api)
    chart.priceLine?.let {
        api.createPriceLine(it)
    }
}
