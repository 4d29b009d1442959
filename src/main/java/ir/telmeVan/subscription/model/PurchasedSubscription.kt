/*
 * Records one bought subscription with its status, day count, role, note and dates; start and end
 * times may be null.
 */
package ir.telmeVan.subscription.model

import java.util.Date

data class PurchasedSubscription(
    val _id: String,
    val active: Boolean,
    val status: PurchasedSubscriptionStatus,
    val avaliable_from: Long,
    val created_at: Date,
    val days: Int,
    val end_time: Date?,
    val name: String,
    val note: String,
    val role: String,
    val start_time: Date?
)
