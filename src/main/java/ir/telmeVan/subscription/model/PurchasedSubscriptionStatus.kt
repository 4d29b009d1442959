/*
 * Three states a purchased subscription's status can hold, spelled in lowercase.
 */
package ir.telmeVan.subscription.model

enum class PurchasedSubscriptionStatus {
    not_activated, active, expired
}
