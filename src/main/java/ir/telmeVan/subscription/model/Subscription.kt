/*
 * Subscription terms: availability date, length in days and role, which defaults to STANDARD.
 */
package ir.telmeVan.subscription.model

import ir.telmeVan.core.models.user.UserType

import java.util.Date

data class Subscription(
    val avaliable_from: Date,
    val days: Int,
    val role: UserType = UserType.STANDARD
)
