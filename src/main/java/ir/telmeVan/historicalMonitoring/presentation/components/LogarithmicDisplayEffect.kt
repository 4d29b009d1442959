/*
 * Keeps the chart's left price scale mode in step with the logarithmic flag by applying
 * LOGARITHMIC or NORMAL through the chart API.
 */
package ir.telmeVan.historicalmonitoring.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.tradingview.lightweightcharts.api.options.models.PriceScaleOptions
import com.tradingview.lightweightcharts.api.series.enums.PriceScaleMode
import ir.telmeVan.lightweightcharts.view.ChartsView

@Composable
internal fun LogarithmicDisplayEffect(
    chartView: ChartsView?,
    isChartViewInitialized: Boolean,
    isLogarithmicDisplayEnable: Boolean
) {
    // Keying on the initialized flag reruns the effect once the chart is ready, so a flag set
    // earlier is still applied.
    LaunchedEffect(isLogarithmicDisplayEnable, isChartViewInitialized) {
        // With a null view or api nothing happens until a key changes.
        chartView?.api?.applyOptions {
            leftPriceScale = PriceScaleOptions().apply {
                mode = if (isLogarithmicDisplayEnable) {
                    PriceScaleMode.LOGARITHMIC
                } else {
                    PriceScaleMode.NORMAL
                }
            }
        }
    }
}
