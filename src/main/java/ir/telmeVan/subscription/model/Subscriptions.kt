/*
 * Pairs optional plans with a non-null list of products.
 */
package ir.telmeVan.subscription.model

data class Subscriptions(
    val plans:Plans?,
    val products:List<Product>
)
