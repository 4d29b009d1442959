/*
 * Wraps a string-to-string map in a single data field, nothing else.
 */
package ir.telmeVan.core.models.watchList

data class WatchListResponse(val data: Map<String, String>)
