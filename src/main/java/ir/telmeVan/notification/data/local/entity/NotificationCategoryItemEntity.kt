package ir.telmeVan.notification.data.local.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import ir.telmeVan.notification.model.notification.NotificationTitle

/**
 * There is one filter row per title and category; deleting a category deletes its rows.
 */
@Entity(
    tableName = "notification_filters",
    primaryKeys = ["notificationTitle", "categoryId"],
    foreignKeys = [ForeignKey(
        entity = NotificationCategoryEntity::class,
        parentColumns = ["id"],
        childColumns = ["categoryId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("categoryId")]
)
data class NotificationCategoryItemEntity(
    val notificationTitle: NotificationTitle,
    val categoryId: Long,
    val isSelected: Boolean = true,
)
