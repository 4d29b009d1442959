/*
 * Replaces the blocked stocks in the filter options and keeps every other filter field.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.core.models.watchList.Stock

internal fun NotificationViewModel.setBlockStockFilter(blockStocks: List<Stock>) {
    setFilterOptions {
        it.copy(blockStocks = blockStocks)
    }
}
