/*
 * Fills one Sanaye series from the values stored under its sanyeId. It cuts them to an index
 * range, pairs them with the given times and sets them as the series data. It then refits the time
 * scale on the main thread and adds the optional price line.
 */
package ir.telmeVan.instantmonitoring.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ir.telmeVan.instantmonitoring.model.SanayeChart
import ir.telmeVan.instantmonitoring.model.SanayeChartSeries
import com.tradingview.lightweightcharts.api.interfaces.SeriesApi
import com.tradingview.lightweightcharts.api.series.models.LineData
import com.tradingview.lightweightcharts.api.series.models.Time
import ir.telmeVan.lightweightcharts.view.ChartsView

internal suspend fun SetupSanayeSeries(
    chartInfo: SanayeChartSeries,
    api: SeriesApi,
    data: Map<String, List<Number>>,
    firstItemIndex: Int,
    lastItemIndex: Int,
    finialTimes: List<Time.Utc>,
    chart: SanayeChart,
    view: ChartsView
) {
    // The handle is stored before the sanyeId check, so it is kept even when the series gets no
    // data.
    chartInfo.series.set(api)

    val sanyeId = chartInfo.sanyeId ?: return
    val sanayeData = data[sanyeId] ?: emptyList()
    // lastItemIndex is inclusive; any bad bound gives no points.
    val finalData = if (firstItemIndex >= 0 && firstItemIndex < sanayeData.size &&
        lastItemIndex >= 0 && lastItemIndex < sanayeData.size &&
        firstItemIndex <= lastItemIndex
    ) {
        sanayeData.subList(firstItemIndex, lastItemIndex + 1)
    } else {
        emptyList()
    }

    // zip stops at the shorter list, so five times and three values give three points.
    val finalZipData = finialTimes.zip<Time.Utc, Number>(finalData).map {
        LineData(
            time = it.first,
            value = it.second.toFloat()
        )
    }

    api.setData(finalZipData)

    withContext(Dispatchers.Main) {
        FitSanayeTimeScale(view)
    }

    chart.priceLine?.let {
        api.createPriceLine(it)
    }
}
