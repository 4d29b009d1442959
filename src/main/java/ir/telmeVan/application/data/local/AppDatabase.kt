/*
 * Declares the Room database that holds local data for several features: notification settings,
 * categories, industries and bazars, chart order, watch-list stocks, market-map filter categories
 * and series visibility. Room generates the concrete class, and each abstract method returns one
 * feature's DAO over the same database.
 */
package ir.telmeVan.application.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.historicalmonitoring.data.local.dao.HistoricalMonitoringDao
import ir.telmeVan.historicalmonitoring.models.SeriesVisibility
import ir.telmeVan.instantmonitoring.data.local.dao.InstanceMonitoringDao
import ir.telmeVan.instantmonitoring.model.ChartOrder
import ir.telmeVan.marketMap.data.local.dao.MarketMapDao
import ir.telmeVan.marketMap.model.MapFilterCategory
import ir.telmeVan.notification.data.local.dao.NotificationDao
import ir.telmeVan.notification.data.local.entity.NotificationBazarEntity
import ir.telmeVan.notification.data.local.entity.NotificationCategoryEntity
import ir.telmeVan.notification.data.local.entity.NotificationCategoryItemEntity
import ir.telmeVan.notification.data.local.entity.NotificationIndustryEntity
import ir.telmeVan.notification.data.local.entity.NotificationSettingsEntity

/**
 * Each listed entity becomes a table. Adding, removing or changing one requires raising version,
 * because Room refuses to open an existing file whose schema no longer matches. Setting
 * exportSchema = false means no schema JSON is written for migration tests.
 */
@Database(
    entities = [
        NotificationSettingsEntity::class,
        NotificationCategoryEntity::class,
        NotificationCategoryItemEntity::class,
        ChartOrder::class,
        Stock::class,
        NotificationIndustryEntity::class,
        MapFilterCategory::class,
        NotificationBazarEntity::class,
        SeriesVisibility::class,
    ],
    version = 6,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun instanceMonitoringDao(): InstanceMonitoringDao
    abstract fun marketMapDao(): MarketMapDao
    abstract fun historicalMonitoringDao(): HistoricalMonitoringDao
    abstract fun notificationDao() : NotificationDao
}
