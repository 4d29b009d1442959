/*
 * Forwards category storage calls to the Room DAO and adds one rule on reads, where an empty table
 * is first filled with default categories.
 */
package ir.telmeVan.marketMap.data.repository

import ir.telmeVan.marketMap.data.local.dao.MarketMapDao
import ir.telmeVan.marketMap.model.MapFilterCategory
import ir.telmeVan.marketMap.utils.Utils

internal class MarketMapRepositoryImpl(private val dao: MarketMapDao) : MarketMapRepository{
    /**
     * When nothing is stored, the defaults from Utils are inserted and that same in-memory list is
     * returned. A later call then reads them back from the table instead.
     */
    override suspend fun getMapFilterCategory(): List<MapFilterCategory> {
        val categoryList = dao.getMapFilterCategory()

        if (categoryList.isEmpty()) {
            val defaultCategories = Utils.createDefaultMarketMapFilters()
            dao.insertAllMarketMapCategory(defaultCategories)
            return defaultCategories
        }

        return categoryList
    }

    override suspend fun addCategory(category: MapFilterCategory): Long {
        return dao.insertMarketMapCategory(category)
    }

    override suspend fun updateMarketMapCategory(category: MapFilterCategory) {
        return dao.updateMarketMapCategory(category)
    }

    override suspend fun updateAllMarketMapCategories(categories: List<MapFilterCategory>) {
        dao.updateAllMarketMapCategories(categories)
    }

    override suspend fun deleteCategory(id: Int) {
        dao.deleteCategory(id)
    }
}
