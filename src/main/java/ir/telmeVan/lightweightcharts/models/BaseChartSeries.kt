package ir.telmeVan.lightweightcharts.models

import T.c0_2
import ir.telmeVan.lightweightcharts.api.interfaces.SeriesApi
import ir.telmeVan.lightweightcharts.api.options.models.SeriesOptionsCommon
import m0.v_2
import java.util.concurrent.atomic.AtomicReference

/**
 * Adds a label to ChartItem. guide stays null unless a subclass passes one.
 */
abstract class BaseChartSeries(
    series: AtomicReference<SeriesApi>,
    option: SeriesOptionsCommon,
    color: v_2,
    visibility: c0_2<Boolean>,
    guide: Int? = null,
) : ChartItem(
    series = series,
    option = option,
    color = color,
    visibility = visibility,
    guide = guide
) {
    abstract val label: Int
}
