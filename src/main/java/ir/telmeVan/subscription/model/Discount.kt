/*
 * Wraps a single integer discount value in an immutable data class.
 */
package ir.telmeVan.subscription.model

data class Discount(
    val discount: Int
)
