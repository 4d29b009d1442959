/*
 * Whenever the dotted-display flag or the reset flag changes, switches every line series of a
 * chart between its own stored line style and a solid line. It writes the style into each series'
 * option object and pushes that object to the live series.
 */
package ir.telmeVan.historicalmonitoring.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ir.telmeVan.historicalmonitoring.models.HistoricalChart
import ir.telmeVan.lightweightcharts.api.options.models.LineSeriesOptions
import com.tradingview.lightweightcharts.api.series.enums.LineStyle

@Composable
fun DottedDisplayEffect(
    chart: HistoricalChart,
    reset: Boolean,
    isDottedDisplayEnable: Boolean,
) {
    // Toggling reset re-applies the options even when the dotted flag keeps its value.
    LaunchedEffect(isDottedDisplayEnable, reset) {
        // Entries whose series.get() returns null are skipped.
        chart.charts.forEach { chartSeries ->
            val seriesApi = chartSeries.series.get() ?: return@forEach

            // The series options should be updated too
            chartSeries.option.let {
                // Only line-series options get a new style; other option types are re-applied
                // unchanged.
                if (it is LineSeriesOptions) {
                    it.lineStyle = if (isDottedDisplayEnable) {
                        chartSeries.lineStyle
                    } else {
                        LineStyle.SOLID
                    }
                }

                // Because the stored option object itself was changed, any later apply of this
                // object keeps the chosen style.
                seriesApi.applyOptions(it)
            }
        }
    }
}
