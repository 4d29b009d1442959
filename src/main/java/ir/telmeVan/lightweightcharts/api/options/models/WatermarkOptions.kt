package ir.telmeVan.lightweightcharts.api.options.models

import com.tradingview.lightweightcharts.api.chart.models.color.IntColor

/**
 * The chart's watermark. zIndex places it among the page's layers; the page keeps the library's
 * drawing order for -1.
 */
data class WatermarkOptions(
    var color: IntColor? = null,
    var zIndex: Int? = null,
)
