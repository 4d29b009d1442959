/*
 * An order's item: category, description, name and subscription specifications.
 */
package ir.telmeVan.profile.model

data class Complete(
    val category: String,
    val description: String,
    val name: String,
    val specifications: Specifications
)
