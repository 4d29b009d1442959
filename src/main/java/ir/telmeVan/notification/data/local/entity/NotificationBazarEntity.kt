/*
 * Room row in notification_bazars, with a caller-chosen Int id; rows default to selected.
 */
package ir.telmeVan.notification.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notification_bazars")
data class NotificationBazarEntity(
    @PrimaryKey() val id: Int,
    val label: String,
    val isSelected:Boolean = true,
)
