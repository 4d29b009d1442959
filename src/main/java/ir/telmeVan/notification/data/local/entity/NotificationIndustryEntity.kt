/*
 * Room row in notification_industries, keyed by a String id, so id ordering is lexical; rows
 * default to selected.
 */
package ir.telmeVan.notification.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notification_industries")
data class NotificationIndustryEntity(
    @PrimaryKey() val id: String,
    val label: String,
    val isSelected:Boolean = true,
)
