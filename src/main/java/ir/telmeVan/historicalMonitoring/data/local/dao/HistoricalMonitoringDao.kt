/*
 * Room DAO for the series_visibility table that reads back every stored row and saves one row per
 * call.
 */
package ir.telmeVan.historicalmonitoring.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ir.telmeVan.historicalmonitoring.models.SeriesVisibility

@Dao
interface HistoricalMonitoringDao {
    @Query("SELECT * FROM series_visibility")
    suspend fun getSeriesVisibility(): List<SeriesVisibility>

    /**
     * With REPLACE, a row whose primary key or unique column already exists is overwritten instead
     * of making the insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSeries(seriesVisibility: SeriesVisibility)
}
