/*
 * A sort choice that pairs a DidebanColumn with a direction, ascending by default.
 */
package ir.telmeVan.dideban.model

data class SortBy(
    val isDescending: Boolean = false,
    val filter: DidebanColumn
)
