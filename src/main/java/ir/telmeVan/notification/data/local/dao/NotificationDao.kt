/*
 * Room DAO for the notification tables: categories and their filter rows, bazars, industries,
 * settings and blocked stocks. Callers write through the insert and update methods and read back
 * either the selected or enabled subset, newest id first, or full lists in id order. Category
 * selection is meant to stay single: updateSelectedCategory clears every flag and then sets one,
 * and getSelectedCategory reads that one row back.
 */
package ir.telmeVan.notification.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.notification.data.local.entity.NotificationBazarEntity
import ir.telmeVan.notification.data.local.entity.NotificationCategoryEntity
import ir.telmeVan.notification.data.local.entity.NotificationCategoryItemEntity
import ir.telmeVan.notification.data.local.entity.NotificationIndustryEntity
import ir.telmeVan.notification.data.local.entity.NotificationSettingsEntity
import ir.telmeVan.notification.model.notification.NotificationCategoryWithItems
import kotlinx.coroutines.flow.Flow

@Dao
interface NotificationDao {
    /**
     * Returns the new row id. Passing id 0 lets Room generate it, and that id is what filter rows
     * must use as categoryId.
     */
    @Insert
    suspend fun insertNotificationCategory(category: NotificationCategoryEntity): Long

    @Insert
    suspend fun insertAllNotificationCategories(categories: List<NotificationCategoryEntity>)

    /**
     * The default conflict strategy aborts on a duplicate (notificationTitle, categoryId) pair,
     * and each categoryId must already exist in notification_category.
     */
    @Insert
    suspend fun insertAllNotificationFilters(category: List<NotificationCategoryItemEntity>)

    @Update
    suspend fun updateNotificationFilters(category: NotificationCategoryItemEntity)

    @Insert
    suspend fun insertAllNotificationBazars(category: List<NotificationBazarEntity>)

    @Update
    suspend fun updateNotificationBazars(category: NotificationBazarEntity)

    @Insert
    suspend fun insertAllNotificationIndustries(category: List<NotificationIndustryEntity>)

    @Update
    suspend fun updateNotificationIndustry(category: NotificationIndustryEntity)

    @Insert
    suspend fun insertAllNotificationSettings(settings: List<NotificationSettingsEntity>)

    @Update
    suspend fun updateNotificationSettings(setting: NotificationSettingsEntity)

    @Update
    suspend fun updateNotificationCategory(category: NotificationCategoryEntity)

    @Update
    suspend fun updateAllNotificationCategories(categories: List<NotificationCategoryEntity>)

    @Update
    suspend fun updateAllNotificationFilters(categories: List<NotificationCategoryItemEntity>)

    @Update
    suspend fun updateAllNotificationBazars(category: List<NotificationBazarEntity>)

    @Update
    suspend fun updateAllNotificationIndustries(category: List<NotificationIndustryEntity>)

    @Update
    suspend fun updateAllNotificationSettings(settings: List<NotificationSettingsEntity>)

    /**
     * The cascade on notification_filters removes this category's filter rows along with it.
     */
    @Query("DELETE FROM notification_category WHERE id = :categoryId")
    suspend fun deleteCategoryById(categoryId: Long)

    @Transaction
    @Query("SELECT * FROM notification_category")
    suspend fun getAllNotificationCategoriesWithItems(): List<NotificationCategoryWithItems>

    @Query("SELECT * FROM notification_industries")
    suspend fun getAllNotificationIndustries(): List<NotificationIndustryEntity>

    /**
     * The id is a String, so the descending order is lexical: "9" sorts before "10".
     */
    @Query("SELECT * FROM notification_industries WHERE isSelected = 1 ORDER BY id DESC")
    suspend fun getNotificationIndustries(): List<NotificationIndustryEntity>

    @Query("SELECT * FROM notification_bazars WHERE isSelected = 1 ORDER BY id DESC")
    suspend fun getNotificationBazars(): List<NotificationBazarEntity>


    @Query("SELECT * FROM notification_settings WHERE isEnable = 1 ORDER BY id DESC")
    suspend fun getNotificationSettings(): List<NotificationSettingsEntity>

    /**
     * Every setting, enabled or not, in id order: list index = id - 1.
     */
    @Query("SELECT * FROM notification_settings ORDER BY id")
    suspend fun getAllNotificationSettings(): List<NotificationSettingsEntity>

    @Query("SELECT * FROM notification_bazars ORDER BY id")
    suspend fun getAllNotificationBazars(): List<NotificationBazarEntity>

    @Query("SELECT * FROM notification_settings WHERE id = :id")
    fun getNotificationSettingByIdFlow(id:Int): Flow<NotificationSettingsEntity>

    @Query("SELECT * FROM notification_settings WHERE id = :id")
    suspend fun getNotificationSettingById(id:Int): NotificationSettingsEntity

    /**
     * Relies on updateSelectedCategory leaving exactly one row with isSelected = 1.
     */
    @Transaction
    @Query("SELECT * FROM notification_category WHERE isSelected = 1")
    suspend fun getSelectedCategory(): NotificationCategoryWithItems

    @Query("UPDATE notification_category SET isSelected = 0 ")
    suspend fun deselectAllCategories()

    @Query("UPDATE notification_category SET isSelected = 1 WHERE id = :categoryId")
    suspend fun selectCategory(categoryId: Long)

    // Clears the previous selection, then marks the given category as selected
    @Transaction
    suspend fun updateSelectedCategory(categoryId: Long) {
        // This must run before selectCategory. Otherwise the new selection would be cleared too.
        // For example, with 2 selected, a call with 5 clears 2 and then sets 5.
        deselectAllCategories()
        // If categoryId matches no row, no category is left selected once the call finishes.
        selectCategory(categoryId)
    }

    @Insert
    suspend fun addBlockStock(stock: Stock)

    /**
     * Removes the blocked stock by its String id. An id with no row deletes nothing.
     */
    @Query("DELETE FROM blockeed_stock WHERE id = :id")
    suspend fun removeBlockStock(id: String)

    @Query("SELECT * FROM blockeed_stock ORDER BY id DESC")
    suspend fun getAllBlockStock(): List<Stock>

    /**
     * Reads only the id column, in the same lexical descending order as getAllBlockStock.
     */
    @Query("SELECT id FROM blockeed_stock ORDER BY id DESC")
    suspend fun getAllBlockStockIds(): List<String>


}
