/*
 * Implements the repository by handing each call straight to the Room DAO it is given. Nothing is
 * cached or transformed, so results and conflict handling are the DAO's own.
 */
package ir.telmeVan.historicalmonitoring.data.repository

import ir.telmeVan.historicalmonitoring.data.local.dao.HistoricalMonitoringDao
import ir.telmeVan.historicalmonitoring.models.SeriesVisibility

class HistoricalMonitoringRepositoryImpl(
    private val dao: HistoricalMonitoringDao
) : HistoricalMonitoringRepository {
    override suspend fun getSeriesVisibility(): List<SeriesVisibility> {
        return dao.getSeriesVisibility()
    }

    override suspend fun insertSeries(seriesVisibility: SeriesVisibility) {
        dao.insertSeries(seriesVisibility)
    }
}
