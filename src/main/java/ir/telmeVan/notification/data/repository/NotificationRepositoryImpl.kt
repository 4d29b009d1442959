/*
 * Implements the notification repository by delegating to NotificationDao, adding lazy seeding:
 * the category, settings, industry and bazar reads insert defaults built by Utils the first time
 * they find the store empty. Filter rows are tied to a category id, so both addCategory and the
 * first-run seeding insert the category before its filters. Category 1 acts as the fixed default:
 * it cannot be deleted and becomes selected after any other category is deleted.
 */
package ir.telmeVan.notification.data.repository

import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.notification.data.local.dao.NotificationDao
import ir.telmeVan.notification.data.local.entity.NotificationBazarEntity
import ir.telmeVan.notification.data.local.entity.NotificationCategoryEntity
import ir.telmeVan.notification.data.local.entity.NotificationCategoryItemEntity
import ir.telmeVan.notification.data.local.entity.NotificationIndustryEntity
import ir.telmeVan.notification.data.local.entity.NotificationSettingsEntity
import ir.telmeVan.notification.data.utils.Utils
import ir.telmeVan.notification.model.notification.NotificationCategoryWithItems
import ir.telmeVan.notification.model.notification.NotificationTitle

class NotificationRepositoryImpl(private val notificationDao: NotificationDao) :
    NotificationRepository {
    /**
     * Blocked-stock calls pass straight through to the DAO with no defaults or checks.
     */
    override suspend fun addBlockStock(stock: Stock) {
        return notificationDao.addBlockStock(stock)
    }

    override suspend fun getAllBlockStock(): List<Stock> {
        return notificationDao.getAllBlockStock()
    }

    override suspend fun removeBlockStock(id: String) {
        return notificationDao.removeBlockStock(id)
    }

    /**
     * The result is read back through the DAO after seeding because the return type joins each
     * category with its items, which the freshly built entities do not carry.
     */
    override suspend fun getAllNotificationCategoriesWithItems(): List<NotificationCategoryWithItems> {
        val currentCategories = notificationDao.getAllNotificationCategoriesWithItems()

        if (currentCategories.isNotEmpty())
            return currentCategories

        //insert default category
        val defaultCategories = Utils.createDefaultCategories()
        notificationDao.insertAllNotificationCategories(defaultCategories)

        // default filters depend on the category id
        for (category in defaultCategories) {
            // Category 2 passes HOTMONYBUY and hajmmashkok to createDefaultFilters, category 3
            // passes jumpSar and hajmmashkok, and any other id passes an empty list; e.g. category
            // 1 becomes createDefaultFilters(1, []). These ids come from the entities Utils built,
            // not from the insert, so this relies on the default categories carrying those fixed
            // ids.
            val itemFilters = when (category.id) {
                2L -> {
                    listOf(NotificationTitle.HOTMONYBUY, NotificationTitle.hajmmashkok)
                }

                3L -> {
                    listOf(NotificationTitle.jumpSar, NotificationTitle.hajmmashkok)
                }

                else -> {
                    listOf()
                }
            }

            val defaultFilters =
                Utils.createDefaultFilters(category.id, itemFilters)
            notificationDao.insertAllNotificationFilters(defaultFilters)
        }

        return notificationDao.getAllNotificationCategoriesWithItems()
    }

    override suspend fun addCategory(category: NotificationCategoryEntity): Long {
        // The id returned by the insert is the one given to the default filters, so the id field
        // of the passed entity is not used for them.
        val categoryId = notificationDao.insertNotificationCategory(category)

        // Add default filters to new category
        val defaultFilters = Utils.createDefaultFilters(categoryId)
        notificationDao.insertAllNotificationFilters(defaultFilters)

        return categoryId
    }

    override suspend fun updateCategory(category: NotificationCategoryEntity) {
        // Plain updates below pass through to the DAO unchanged.
        notificationDao.updateNotificationCategory(category)
    }

    override suspend fun deleteCategory(categoryId: Long) {
        // Don't allow deleting default category
        if (categoryId == 1L) return
        // Selection then moves to category 1 regardless of which category was selected before the
        // delete.
        notificationDao.deleteCategoryById(categoryId)
        // Switch the selection to the default category
        notificationDao.updateSelectedCategory(1L)
    }

    override suspend fun updateSelectedCategory(categoryId: Long) {
        notificationDao.updateSelectedCategory(categoryId)
    }

    override suspend fun getNotificationSettings(): List<NotificationSettingsEntity> {
        val result = notificationDao.getAllNotificationSettings()
        // An empty result triggers seeding; a non-empty one is returned as is, even if it holds
        // fewer entries than the defaults.
        if (result.isEmpty()) {
            //set default settings
            val defaultSettings = Utils.createDefaultSettings()
            notificationDao.insertAllNotificationSettings(defaultSettings)
            // Returns the list Utils built rather than a fresh read, so it matches what was
            // inserted only as far as the DAO stores it unchanged.
            return defaultSettings
        }
        return result
    }

    /**
     * Unlike getNotificationSettings, this does not seed defaults when nothing is stored yet.
     */
    override suspend fun getNotificationSettingById(id: Int): NotificationSettingsEntity {
        return notificationDao.getNotificationSettingById(id)
    }

    override suspend fun updateNotificationSettings(notificationSetting: NotificationSettingsEntity) {
        notificationDao.updateNotificationSettings(notificationSetting)
    }

    override suspend fun updateAllNotificationSettings(notificationSettings: List<NotificationSettingsEntity>) {
        notificationDao.updateAllNotificationSettings(notificationSettings)
    }

    override suspend fun updateNotificationFilters(category: NotificationCategoryItemEntity) {
        notificationDao.updateNotificationFilters(category)
    }

    override suspend fun updateAllNotificationFilters(categories: List<NotificationCategoryItemEntity>) {
        notificationDao.updateAllNotificationFilters(categories)
    }

    override suspend fun updateNotificationIndustry(category: NotificationIndustryEntity) {
        notificationDao.updateNotificationIndustry(category)
    }

    override suspend fun updateAllNotificationIndustries(category: List<NotificationIndustryEntity>) {
        notificationDao.updateAllNotificationIndustries(category)
    }

    override suspend fun getAllNotificationIndustries(): List<NotificationIndustryEntity> {
        val result = notificationDao.getAllNotificationIndustries()
        // Same seed-on-empty rule as getNotificationSettings, returning the built defaults on
        // first call.
        if (result.isEmpty()) {
            val defaultData = Utils.createDefaultIndustries()
            notificationDao.insertAllNotificationIndustries(defaultData)
            return defaultData
        }
        return result
    }

    override suspend fun updateNotificationBazars(category: NotificationBazarEntity) {
        notificationDao.updateNotificationBazars(category)
    }

    override suspend fun updateAllNotificationBazars(category: List<NotificationBazarEntity>) {
        notificationDao.updateAllNotificationBazars(category)
    }

    override suspend fun getAllNotificationBazars(): List<NotificationBazarEntity> {
        val result = notificationDao.getAllNotificationBazars()
        // Same seed-on-empty rule for bazars: the first call inserts the Utils defaults and
        // returns that list, later calls return what is stored.
        if (result.isEmpty()) {
            val defaultData = Utils.createDefaultBazars()
            notificationDao.insertAllNotificationBazars(defaultData)
            return defaultData
        }
        return result
    }
}
