/*
 * A wrapper holding the subscription an order grants, nested inside Complete.
 */
package ir.telmeVan.profile.model

data class Specifications(
    val subscription: Subscription
)
