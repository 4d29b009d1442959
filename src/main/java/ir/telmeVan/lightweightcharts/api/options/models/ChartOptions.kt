package ir.telmeVan.lightweightcharts.api.options.models

import com.tradingview.lightweightcharts.api.options.models.CrosshairOptions
import com.tradingview.lightweightcharts.api.options.models.LayoutOptions
import com.tradingview.lightweightcharts.api.options.models.LocalizationOptions
import com.tradingview.lightweightcharts.api.options.models.PriceScaleOptions
import com.tradingview.lightweightcharts.api.options.models.TimeScaleOptions

/**
 * Chart options sent to the page; the watermark carries its zIndex. Unset groups keep the current
 * options.
 */
data class ChartOptions(
    var watermark: WatermarkOptions? = null,
    var layout: LayoutOptions? = null,
    var leftPriceScale: PriceScaleOptions? = null,
    var timeScale: TimeScaleOptions? = null,
    var crosshair: CrosshairOptions? = null,
    var localization: LocalizationOptions? = null,
)
