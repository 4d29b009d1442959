package ir.telmeVan.lightweightcharts.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.tradingview.lightweightcharts.api.interfaces.SeriesApi
import com.tradingview.lightweightcharts.api.options.models.SeriesOptionsCommon
import androidx.compose.ui.graphics.Color
import java.util.concurrent.atomic.AtomicReference

/**
 * Represents a series of data points to be plotted on a chart.
 *
 * @param T the type of data used by the series
 * @property valueSelector a lambda function to select the value to be plotted from a data point
 * @property series representation of the underlying series object, can be null
 * @property option options for the series, e.g., line or bar chart options
 * @property label the label of the series
 * @property color the color of the series
 * @property visibility the mutable state holder for series visibility
 */
 data class ChartSeries<T>(
     override val color: Color,
     override val option: SeriesOptionsCommon,
     override val label: Int,
     override var series: AtomicReference<SeriesApi> = AtomicReference<SeriesApi>(null),
     val valueSelector: (data: T) -> Any?,
     override val visibility: MutableState<Boolean> = mutableStateOf(option.visible == true)
 ) : BaseChartSeries(series = series, option = option, color = color, visibility = visibility)
