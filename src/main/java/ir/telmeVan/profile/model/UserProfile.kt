/*
 * Holds a user's first name, last name and national code, each of which may be null.
 */
package ir.telmeVan.profile.model

data class UserProfile(
    val firstName: String?,
    val lastName: String?,
    val nationalCode: String?
)
