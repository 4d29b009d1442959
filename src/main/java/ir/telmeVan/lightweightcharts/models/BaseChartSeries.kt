/*
 * Passes its series holder, options, color, visibility state and guide unchanged to ChartItem,
 * whose toggleVisibility uses them, and adds only a label.
 */
package ir.telmeVan.lightweightcharts.models

import androidx.compose.runtime.MutableState
import com.tradingview.lightweightcharts.api.interfaces.SeriesApi
import com.tradingview.lightweightcharts.api.options.models.SeriesOptionsCommon
import androidx.compose.ui.graphics.Color
import java.util.concurrent.atomic.AtomicReference

abstract class BaseChartSeries(
    series: AtomicReference<SeriesApi>,
    option: SeriesOptionsCommon,
    color: Color,
    visibility: MutableState<Boolean>,
    guide: Int? = null,
) : ChartItem(
    series = series,
    option = option,
    color = color,
    visibility = visibility,
    guide = guide
) {
    /**
     * Abstract, so each concrete subclass, such as ChartSeries, must supply it.
     */
    abstract val label: Int
}
