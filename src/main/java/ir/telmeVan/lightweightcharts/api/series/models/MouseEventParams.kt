package ir.telmeVan.lightweightcharts.api.series.models

import com.tradingview.lightweightcharts.api.series.models.BarPrices
import com.tradingview.lightweightcharts.api.series.models.Point
import com.tradingview.lightweightcharts.api.series.models.Time

/**
 * A crosshair or click event of the page library (4.x): seriesData holds one entry per series
 * under the pointer, keyed by the series' uuid; sourceEvent is null when the move was made by code.
 */
data class MouseEventParams(
    val time: Time? = null,
    val point: Point? = null,
    val seriesData: List<BarPrices>? = null,
    val sourceEvent: SourceEvent? = null,
) {
    data class SourceEvent(
        val clientX: Float? = null,
        val clientY: Float? = null,
    )
}
