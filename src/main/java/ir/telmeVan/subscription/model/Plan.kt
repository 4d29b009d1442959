/*
 * Pairs a user role with a day count and a Double price.
 */
package ir.telmeVan.subscription.model

import ir.telmeVan.core.models.user.UserType

data class Plan(
    val role: UserType,
    val days: Int,
    val price: Double
)
