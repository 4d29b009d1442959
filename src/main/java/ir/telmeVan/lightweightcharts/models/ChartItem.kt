package ir.telmeVan.lightweightcharts.models

import T.c0_2
import ir.telmeVan.core.utils.Logger
import ir.telmeVan.lightweightcharts.api.interfaces.SeriesApi
import ir.telmeVan.lightweightcharts.api.options.models.AreaSeriesOptions
import ir.telmeVan.lightweightcharts.api.options.models.BaselineSeriesOptions
import ir.telmeVan.lightweightcharts.api.options.models.HistogramSeriesOptions
import ir.telmeVan.lightweightcharts.api.options.models.LineSeriesOptions
import ir.telmeVan.lightweightcharts.api.options.models.SeriesOptionsCommon
import m0.v_2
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
    open val color: v_2,
    open val visibility: c0_2<Boolean>,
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
