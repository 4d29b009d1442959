/*
 * Describes a sellable product with its price, discount, limit, category, active flag and nested
 * subscription specifications.
 */
package ir.telmeVan.subscription.model

data class Product(
    val __v: Int,
    val _id: String,
    val active: Boolean,
    val category: Category,
    val code: String,
    val description: String,
    val discount: Int,
    val limit: Limit,
    val name: String,
    val price: Double,
    val specifications: Specifications
)
