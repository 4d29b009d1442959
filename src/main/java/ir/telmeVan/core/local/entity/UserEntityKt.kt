/*
 * Converts between the Room UserEntity and the User model, copying each field by name.
 */
@file:JvmName("UserEntityKt")

package ir.telmeVan.core.local.entity

import ir.telmeVan.core.models.user.User

/**
 * The entity's id is dropped, since User has no matching field.
 */
fun UserEntity.toUser(): User {
    return User(
        accessToken = accessToken,
        refreshToken = refreshToken,
        phoneNumber = phoneNumber,
        userType = userType,
        userDataGroup = userDataGroup,
        hasActivableSubscription = hasActivableSubscription,
        streamLink = streamLink,
        permissions = permissions
    )
}

/**
 * Null tokens are stored as empty strings, so converting back yields "" rather than null, and the
 * id takes its default of 1.
 */
fun User.toUserEntity(): UserEntity {
    return UserEntity(
        accessToken = accessToken ?: "",
        refreshToken = refreshToken ?: "",
        phoneNumber = phoneNumber,
        userType = userType,
        userDataGroup = userDataGroup,
        hasActivableSubscription = hasActivableSubscription,
        streamLink = streamLink,
        permissions = permissions
    )
}
