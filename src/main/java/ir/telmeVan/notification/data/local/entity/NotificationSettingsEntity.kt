/*
 * Room row in notification_settings with a caller-assigned Int id. getAllNotificationSettings
 * assumes ids run 1, 2, 3… without gaps.
 */
package ir.telmeVan.notification.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notification_settings")
data class NotificationSettingsEntity(
    @PrimaryKey@ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name="title") val title:String,
    @ColumnInfo(name="isEnable") val isEnable: Boolean,
)
