/*
 * Declares the suspending storage contract for notification preferences: alert categories with
 * their filter items, settings entries, industry and bazar entries, and a list of blocked stocks.
 * Callers read lists, then write edited entities back through the single or bulk update methods.
 * Of the add methods, only addCategory returns a value, a Long id for the new category.
 */
package ir.telmeVan.notification.data.repository

import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.notification.data.local.entity.NotificationBazarEntity
import ir.telmeVan.notification.data.local.entity.NotificationCategoryEntity
import ir.telmeVan.notification.data.local.entity.NotificationCategoryItemEntity
import ir.telmeVan.notification.data.local.entity.NotificationIndustryEntity
import ir.telmeVan.notification.data.local.entity.NotificationSettingsEntity
import ir.telmeVan.notification.model.notification.NotificationCategoryWithItems

interface NotificationRepository {
    /**
     * Each result pairs a category with its items, unlike the bare entities the other methods
     * take.
     */
    suspend fun getAllNotificationCategoriesWithItems(): List<NotificationCategoryWithItems>

    suspend fun addCategory(category: NotificationCategoryEntity): Long

    suspend fun updateCategory(category: NotificationCategoryEntity)

    suspend fun deleteCategory(categoryId: Long)

    /**
     * Takes only an id, so the implementation decides how the selected flag is stored.
     */
    suspend fun updateSelectedCategory(categoryId: Long)

    suspend fun getNotificationSettings(): List<NotificationSettingsEntity>
    /**
     * The return type is non-null, so an implementation must produce an entity for every id it is
     * asked for.
     */
    suspend fun getNotificationSettingById(id: Int): NotificationSettingsEntity

    suspend fun updateNotificationSettings(notificationSetting: NotificationSettingsEntity)
    suspend fun updateAllNotificationSettings(notificationSettings: List<NotificationSettingsEntity>)
    suspend fun updateNotificationFilters(category: NotificationCategoryItemEntity)
    suspend fun updateAllNotificationFilters(categories: List<NotificationCategoryItemEntity>)
    suspend fun updateNotificationIndustry(category: NotificationIndustryEntity)
    suspend fun updateAllNotificationIndustries(category: List<NotificationIndustryEntity>)
    suspend fun getAllNotificationIndustries(): List<NotificationIndustryEntity>
    suspend fun updateNotificationBazars(category: NotificationBazarEntity)
    suspend fun updateAllNotificationBazars(category: List<NotificationBazarEntity>)
    suspend fun getAllNotificationBazars(): List<NotificationBazarEntity>
    suspend fun getAllBlockStock(): List<Stock>
    /**
     * Blocked stocks are removed by their String id but added as whole Stock objects.
     */
    suspend fun removeBlockStock(id: String)
    suspend fun addBlockStock(stock: Stock)

}
