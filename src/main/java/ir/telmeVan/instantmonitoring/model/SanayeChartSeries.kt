/*
 * Pairs a series' colour and options with an optional sanye id and hands them to ChartItem; series
 * starts as an empty AtomicReference for later setting.
 */
package ir.telmeVan.instantmonitoring.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import com.tradingview.lightweightcharts.api.interfaces.SeriesApi
import com.tradingview.lightweightcharts.api.options.models.SeriesOptionsCommon
import ir.telmeVan.lightweightcharts.models.ChartItem
import java.util.concurrent.atomic.AtomicReference

/**
 * Visibility starts from option.visible, so a null value counts as hidden; each instance gets its
 * own new state and reference unless one is passed.
 */
data class SanayeChartSeries(
    override val color: Color,
    override val option: SeriesOptionsCommon,
    val sanyeId: String? = null,
    override var series: AtomicReference<SeriesApi> = AtomicReference(null),
    override val visibility: MutableState<Boolean> = mutableStateOf(option.visible == true)
) : ChartItem(series, option, color, visibility)
