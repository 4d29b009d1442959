/*
 * Immutable payment product record where updated_at, start_time and end_time are nullable Dates,
 * while every other field must be non-null.
 */
package ir.telmeVan.subscription.model

import java.util.Date

data class PaymentProduct(
    val name: String,
    val user: String,
    val product: String,
    val available_from: Date,
    val role: String,
    val days: Int,
    val active: Boolean,
    val note: String,
    val __id: String,
    val created_at: Date,
    val updated_at: Date?,
    val start_time: Date?,
    val end_time: Date?,
    val status: String
)
