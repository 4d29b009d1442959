/*
 * Groups purchased subscriptions into three separate lists: expired, active and inactive.
 */
package ir.telmeVan.subscription.model

data class PurchasedSubscriptionList(
    val expired: List<PurchasedSubscription>,
    val active: List<PurchasedSubscription>,
    val inactive: List<PurchasedSubscription>
)
