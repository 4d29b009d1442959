/*
 * Room row holding the signed-in user's tokens, phone number, type and permissions.
 */
package ir.telmeVan.core.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import ir.telmeVan.core.models.user.Permissions
import ir.telmeVan.core.models.user.UserType

/**
 * Because the primary key is fixed and not generated, the table holds at most one user.
 */
@Entity(tableName = "user_info")
data class UserEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Int = 1, // Room id

    val accessToken: String,
    val refreshToken: String,
    val phoneNumber: String,
    val userType: UserType,
    val userDataGroup: String,
    val hasActivableSubscription: Boolean,
    val streamLink: String,
    val permissions: Permissions
)
