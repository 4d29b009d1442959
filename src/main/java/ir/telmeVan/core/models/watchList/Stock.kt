package ir.telmeVan.core.models.watchList

/**
 * Equality and hashing cover both id and name.
 */
data class Stock(val id: String, val name: String)
