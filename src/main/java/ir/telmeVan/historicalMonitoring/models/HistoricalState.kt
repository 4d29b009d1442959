package ir.telmeVan.historicalmonitoring.models

import ir.telmeVan.lightweightcharts.api.series.models.Time

/**
 * The lists are mutable, so changing them in place alters this state without producing a new
 * instance.
 */
data class HistoricalState(
    val values: Map<String, MutableList<Float>> = emptyMap(),
    val times: Map<String, MutableList<Time.StringTime>> = emptyMap()
)
