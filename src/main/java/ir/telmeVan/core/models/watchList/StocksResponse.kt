/*
 * Wraps one StockData in a data field, with data class equality.
 */
package ir.telmeVan.core.models.watchList

data class StocksResponse(val data: StockData)
