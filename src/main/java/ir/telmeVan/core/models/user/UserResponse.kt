/*
 * Mirrors a JSON response that Gson fills: a status, plus data with tokens and the user fields
 * read from the "payload" key.
 */
package ir.telmeVan.core.models.user

import com.google.gson.annotations.SerializedName

data class UserResponse(
    val status: String,
    val data: UserData
) {
    data class UserData(
        val tokens: Tokens,
        @SerializedName("payload") val user: UserDto
    ) {
        /**
         * These property names match the snake_case JSON keys directly, since they carry no
         * SerializedName.
         */
        data class Tokens(
            val refresh_token: String,
            val access_token: String,
            val expires_in: String
        )

        data class UserDto (
            val userType: UserType,
            val userDataGroup: String,
            val hasActivableSubscription: Boolean,
            val streamLink: String,
            val permissions: Permissions
        )
    }
}
