/*
 * Pairs a message string with a UserProfile held in data.
 */
package ir.telmeVan.profile.data.dto

import ir.telmeVan.profile.model.UserProfile

data class UserResponse(
    val message: String,
    val data: UserProfile
)
