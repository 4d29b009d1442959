package ir.telmeVan.lightweightcharts.models

import androidx.compose.runtime.MutableState
import ir.telmeVan.core.utils.Logger
import com.tradingview.lightweightcharts.api.interfaces.SeriesApi
import com.tradingview.lightweightcharts.api.options.models.AreaSeriesOptions
import ir.telmeVan.lightweightcharts.api.options.models.BaselineSeriesOptions
import com.tradingview.lightweightcharts.api.options.models.HistogramSeriesOptions
import ir.telmeVan.lightweightcharts.api.options.models.LineSeriesOptions
import com.tradingview.lightweightcharts.api.options.models.SeriesOptionsCommon
import androidx.compose.ui.graphics.Color
import java.util.concurrent.atomic.AtomicReference

/**
 * Represents an item plotted on a chart.
 *
 * @property series holder of the underlying series object, which can be null
 * @property option options for the series, e.g., line or bar chart options
 * @property color the color of the series
 * @property visibility the mutable state holder for series visibility
 * @property guide optional guide value of the item
 */
open class ChartItem constructor(
    open val series: AtomicReference<SeriesApi>,
    open val option: SeriesOptionsCommon,
    open val color: Color,
    open val visibility: MutableState<Boolean>,
    open val guide: Int? = null
){
    /**
     * With no argument the current state flips. A null visible counts as hidden, so it becomes
     * visible.
     */
    fun toggleVisibility(visible: Boolean? = option.visible != true): Boolean {
        when(val option = option) {
            is LineSeriesOptions -> {
                option.visible = visible
            }

            is AreaSeriesOptions -> {
                option.visible = visible
            }

            is BaselineSeriesOptions -> {
                option.visible = visible
            }

            is HistogramSeriesOptions -> {
                option.visible = visible
            }

            else -> {
                Logger.w("ToggleChartVisibility", "Unhandled option type: ${option.javaClass.simpleName}")
            }
        }

        // Read back from the option, not the argument, so passing null stores false.
        visibility.value = option.visible == true

        // With no series attached, only the option and the stored state change.
        series.get()?.applyOptions(option)

        return visibility.value
    }
}
