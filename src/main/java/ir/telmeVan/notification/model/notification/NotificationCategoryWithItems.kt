/*
 * Room query result that embeds one category row with every item row whose categoryId equals the
 * category's id column.
 */
package ir.telmeVan.notification.model.notification

import androidx.room.Embedded
import androidx.room.Relation
import ir.telmeVan.notification.data.local.entity.NotificationCategoryEntity
import ir.telmeVan.notification.data.local.entity.NotificationCategoryItemEntity

data class NotificationCategoryWithItems(
    @Embedded val category: NotificationCategoryEntity,
    @Relation(parentColumn = "id", entityColumn = "categoryId")
    val items: List<NotificationCategoryItemEntity>
)
