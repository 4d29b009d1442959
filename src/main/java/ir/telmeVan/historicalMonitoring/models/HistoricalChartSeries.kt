/*
 * Describes one series of a historical chart and hands its shared fields to BaseChartSeries. The
 * series handle starts as null in an AtomicReference. Visibility is Compose state seeded from
 * option.visible, so a null visible starts hidden.
 */
package ir.telmeVan.historicalmonitoring.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import com.tradingview.lightweightcharts.api.interfaces.SeriesApi
import com.tradingview.lightweightcharts.api.options.models.SeriesOptionsCommon
import com.tradingview.lightweightcharts.api.series.enums.LineStyle
import ir.telmeVan.lightweightcharts.models.BaseChartSeries

import java.util.concurrent.atomic.AtomicReference

/**
 * Defaults make a new AtomicReference and MutableState for each instance, but copy() passes the
 * existing ones, so copies share the same series handle and visibility state.
 */
data class HistoricalChartSeries(
    val id: String,
    override val color: Color,
    override val option: SeriesOptionsCommon,
    override val label: Int,
    override val guide: Int? = null,
    override val series: AtomicReference<SeriesApi> = AtomicReference(null),
    override val visibility: MutableState<Boolean> = mutableStateOf(option.visible == true),
    val lineStyle: LineStyle = LineStyle.SOLID
) : BaseChartSeries(
    series, option, color, visibility, guide
)
