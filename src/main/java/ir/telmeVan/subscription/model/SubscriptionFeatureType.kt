/*
 * Three feature inclusion kinds: contain, not contain, and some.
 */
package ir.telmeVan.subscription.model

enum class SubscriptionFeatureType {
    CONTAIN,
    NOT_CONTAIN,
    SOME
}
