/*
 * Optional subscription and upgrade details for a product; either may be null.
 */
package ir.telmeVan.subscription.model

data class Specifications(
    val subscription: Subscription?,
    val upgrade_subscription: UpgradeSubscription?
)
