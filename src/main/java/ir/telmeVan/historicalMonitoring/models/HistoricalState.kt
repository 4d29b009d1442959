package ir.telmeVan.historicalmonitoring.models

import com.tradingview.lightweightcharts.api.series.models.Time

/**
 * A null value is a day without a value; it keeps its index next to the matching date.
 */
data class HistoricalState(
    val values: Map<String, List<Float?>> = emptyMap(),
    val times: Map<String, List<Time.StringTime>> = emptyMap()
)
