package ir.telmeVan.lightweightcharts.api.series.models

import com.tradingview.lightweightcharts.api.series.common.SeriesData
import com.tradingview.lightweightcharts.api.series.models.Time

/**
 * Item's data for a whitespace series.
 *
 * @property time Time of the item. For detailed explanation look,
 * [Time]
 */
data class WhitespaceData(
    override val time: Time,
) : SeriesData
