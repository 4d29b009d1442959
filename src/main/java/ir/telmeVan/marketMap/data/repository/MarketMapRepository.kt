/*
 * Contract for storing map filter categories: inserts return the row id, and updates and deletes
 * are matched by category id.
 */
package ir.telmeVan.marketMap.data.repository

import ir.telmeVan.marketMap.model.MapFilterCategory

interface MarketMapRepository {
    suspend fun getMapFilterCategory(): List<MapFilterCategory>

    suspend fun addCategory(category: MapFilterCategory): Long

    suspend fun updateMarketMapCategory(category: MapFilterCategory)

    suspend fun updateAllMarketMapCategories(categories: List<MapFilterCategory>)

    suspend fun deleteCategory(id: Int)
}
