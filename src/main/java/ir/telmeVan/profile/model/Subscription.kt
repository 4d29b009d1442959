/*
 * Subscription terms: start as an unparsed string, length in days, and role.
 */
package ir.telmeVan.profile.model

data class Subscription(
    val avaliable_from: String,
    val days: Int,
    val role: String
)
