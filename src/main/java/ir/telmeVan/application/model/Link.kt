/*
 * Immutable link entry holding a title, a URL and an optional Int icon that defaults to null.
 */
package ir.telmeVan.application.model

data class Link(val title: String, val url: String, val icon: Int? = null)
