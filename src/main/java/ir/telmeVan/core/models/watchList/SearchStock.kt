/*
 * Holds two strings, label and value, compared together as a data class.
 */
package ir.telmeVan.core.models.watchList

data class SearchStock(val label: String, val value: String)
