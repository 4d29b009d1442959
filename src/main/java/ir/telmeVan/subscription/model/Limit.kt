/*
 * Holds one integer per-user maximum as an immutable value.
 */
package ir.telmeVan.subscription.model

data class Limit(
    val maxPerUser: Int
)
