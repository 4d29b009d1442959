package ir.telmeVan.notification.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import ir.telmeVan.notification.model.notification.NotificationTitle

/**
 * There is one filter row per title. Inserting the same title again aborts.
 */
@Entity(tableName = "notification_filters")
data class NotificationCategoryItemEntity(
    @PrimaryKey(autoGenerate = false) val notificationTitle: NotificationTitle,
    val categoryId: Long,
    val isSelected: Boolean = true,
)
