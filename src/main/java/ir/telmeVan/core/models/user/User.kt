/*
 * Holds a signed-in user's tokens, phone number, tier, permissions and stream link together.
 */
package ir.telmeVan.core.models.user

data class User(
    val accessToken:String?,
    val refreshToken: String?,
    val phoneNumber: String,
    val userType: UserType,
    val userDataGroup: String,
    val hasActivableSubscription: Boolean,
    val streamLink: String,
    val permissions: Permissions
)
