/*
 * The offer applied to an order and its checkout status, as strings.
 */
package ir.telmeVan.profile.model

data class OfferDetails(
    val checkOutStatus: String,
    val offer: String
)
