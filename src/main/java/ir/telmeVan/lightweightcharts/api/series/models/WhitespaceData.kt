package ir.telmeVan.lightweightcharts.api.series.models

import ir.telmeVan.lightweightcharts.api.series.common.SeriesData

/**
 * Item's data for a whitespace series.
 *
 * @property time Time of the item. For detailed explanation look,
 * [Time]
 */
data class WhitespaceData(
    override val time: Time,
) : SeriesData
