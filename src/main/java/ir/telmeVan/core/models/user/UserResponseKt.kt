/*
 * Flattens a parsed UserResponse into a User by copying both tokens and every user field, under
 * the JVM class name UserResponseKt.
 */
@file:JvmName("UserResponseKt")

package ir.telmeVan.core.models.user

/**
 * The response has no phone field, so the caller may supply one; null becomes an empty string.
 */
fun UserResponse.toUser(phoneNumber: String? = null): User {
    return User(accessToken = data.tokens.access_token,
        refreshToken = data.tokens.refresh_token,
        phoneNumber = phoneNumber ?: "",
        userType = data.user.userType,
        userDataGroup = data.user.userDataGroup,
        hasActivableSubscription = data.user.hasActivableSubscription,
        streamLink = data.user.streamLink,
        permissions = data.user.permissions)
}
