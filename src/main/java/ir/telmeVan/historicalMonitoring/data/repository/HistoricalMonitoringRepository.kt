/*
 * Contract for loading all saved series-visibility rows and saving one, both as suspend calls.
 */
package ir.telmeVan.historicalmonitoring.data.repository

import ir.telmeVan.historicalmonitoring.models.SeriesVisibility

interface HistoricalMonitoringRepository {
    suspend fun getSeriesVisibility(): List<SeriesVisibility>
    suspend fun insertSeries(seriesVisibility: SeriesVisibility)
}
