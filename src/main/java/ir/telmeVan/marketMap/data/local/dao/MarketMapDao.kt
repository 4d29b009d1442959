/*
 * Room data access for stored map filter categories, which are read, inserted, updated and deleted
 * by their primary key.
 */
package ir.telmeVan.marketMap.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import ir.telmeVan.marketMap.model.MapFilterCategory

@Dao
interface MarketMapDao {
    @Query("SELECT * FROM MapFilterCategory")
    suspend fun getMapFilterCategory(): List<MapFilterCategory>

    /**
     * REPLACE swaps out any stored row with the same id, and the returned Long is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMarketMapCategory(category: MapFilterCategory): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllMarketMapCategory(categories: List<MapFilterCategory>)

    @Update
    suspend fun updateMarketMapCategory(category: MapFilterCategory)

    @Update
    suspend fun updateAllMarketMapCategories(categories: List<MapFilterCategory>)

    /**
     * Deleting an id that is not stored changes nothing.
     */
    @Query("DELETE FROM MapFilterCategory WHERE id =:id")
    suspend fun deleteCategory(id: Int)
}
