/*
 * Holds a title, a created_at string and a list of Stock rows.
 */
package ir.telmeVan.core.models.watchList

data class StockData(val created_at: String, val title: String, val stocks: List<Stock>)
