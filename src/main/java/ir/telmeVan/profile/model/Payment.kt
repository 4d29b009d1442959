/*
 * The amount paid for an order and the payment status as text.
 */
package ir.telmeVan.profile.model

data class Payment(
    val price: Double,
    val status: String
)
