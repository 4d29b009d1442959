/*
 * Room row in notification_category. An id of 0 on insert gets a generated one, and rows start
 * unselected.
 */
package ir.telmeVan.notification.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notification_category")
data class NotificationCategoryEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val title: String,
    val isSelected: Boolean = false
)
