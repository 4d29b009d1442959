package ir.telmeVan.historicalmonitoring.models

/**
 * Represents any series' visibility
 *
 * @property [chartId]  The identifier of the chart series belongs to
 * @property [index]    The index of the series
 * @property [visibility] Visibility of the series
 */
data class SeriesVisibility(
    val chartId: String,
    val index: Int,
    val visibility: Boolean?,
)
