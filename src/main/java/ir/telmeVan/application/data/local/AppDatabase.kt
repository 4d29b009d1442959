package ir.telmeVan.application.data.local

import androidx.room.RoomDatabase
import ir.telmeVan.historicalmonitoring.data.local.dao.HistoricalMonitoringDao
import ir.telmeVan.instantmonitoring.data.local.dao.InstanceMonitoringDao
import ir.telmeVan.marketMap.data.local.dao.MarketMapDao
import ir.telmeVan.notification.data.local.dao.NotificationDao

/**
 * Room generates the implementation of this class, and each abstract accessor returns the DAO
 * belonging to a separate feature package.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun instanceMonitoringDao(): InstanceMonitoringDao
    abstract fun marketMapDao(): MarketMapDao
    abstract fun historicalMonitoringDao(): HistoricalMonitoringDao
    abstract fun notificationDao() : NotificationDao
}
