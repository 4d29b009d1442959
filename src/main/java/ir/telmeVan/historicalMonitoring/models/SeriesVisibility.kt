package ir.telmeVan.historicalmonitoring.models

import androidx.room.Entity

/**
 * Represents any series' visibility
 *
 * @property [chartId]  The identifier of the chart series belongs to
 * @property [index]    The index of the series
 * @property [visibility] Visibility of the series
 */
@Entity(tableName = "series_visibility", primaryKeys = ["chartId", "index"])
data class SeriesVisibility(
    val chartId: String,
    val index: Int,
    val visibility: Boolean?,
)
