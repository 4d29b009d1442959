/*
 * Room queries for the chart_order table: read every stored ChartOrder, or write a whole list at
 * once.
 */
package ir.telmeVan.instantmonitoring.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ir.telmeVan.instantmonitoring.model.ChartOrder

@Dao
interface InstanceMonitoringDao {
    @Query("Select * from chart_order")
    suspend fun getChartOrders(): List<ChartOrder>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllChartOrders(orders: List<ChartOrder>)

    /**
     * Update matches rows by the id primary key, so list items whose id is not stored change
     * nothing.
     */
    @Update
    suspend fun updateAllChartOrders(orders: List<ChartOrder>)
}
