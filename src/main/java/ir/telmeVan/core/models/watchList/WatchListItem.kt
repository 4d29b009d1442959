/*
 * Holds an id and a title string; data class equality covers both.
 */
package ir.telmeVan.core.models.watchList

data class WatchListItem(val id: String, val title: String)
