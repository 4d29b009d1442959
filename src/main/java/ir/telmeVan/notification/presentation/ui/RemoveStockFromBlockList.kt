/*
 * Updates the notification filter options by replacing their blocked-stock list through
 * setFilterOptions.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.notification.model.NotificationFilterOption

suspend fun NotificationViewModel.removeStockFromBlockList(blockStocks: List<Stock>) = setFilterOptions {
    it.withoutBlockStocks(blockStocks)
}

/**
 * The passed list replaces the whole blocked list; nothing is filtered here.
 */
private fun NotificationFilterOption.withoutBlockStocks(blockStocks: List<Stock>) = copy(blockStocks = blockStocks)
