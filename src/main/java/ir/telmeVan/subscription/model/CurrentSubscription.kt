/*
 * Immutable record of a subscription with its name, user role, and start and end dates.
 */
package ir.telmeVan.subscription.model

import ir.telmeVan.core.models.user.UserType
import java.util.Date

data class CurrentSubscription(
    val _id: String,
    val name: String,
    val role: UserType,
    val start_time: Date,
    val end_time: Date
)
