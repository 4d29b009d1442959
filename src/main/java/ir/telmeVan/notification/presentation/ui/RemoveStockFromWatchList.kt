/*
 * Removes one stock from the selected watch-list stocks in the filter options, but only when the
 * call targets the currently selected watch list. The resulting list is also handed to
 * updateServiceStocks, unless the selected watch list id is "-1".
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.notification.model.NotificationFilterOption

suspend fun NotificationViewModel.removeStockFromWatchList(watchListId: String, stockId: String) = setFilterOptions {
    it.withStocks(
        updatedStocks = removeStockFromSelection(
            watchListId = watchListId,
            state = state.value,
            currentOption = it,
            stockId = stockId
        ),
        updateStockService()
    )
}

/**
 * Example: if the selected list id is "5", removing stock "A" from watch list "5" drops every
 * stock with id "A", while watch list "7" returns the list unchanged.
 */
private fun removeStockFromSelection(
    watchListId: String,
    state: NotificationContract.State,
    currentOption: NotificationFilterOption,
    stockId: String,
) = if (watchListId == state.selectedWatchListItem.id) {
    currentOption.selectedWatchListStocks.filterNot { stock ->
        stock.id == stockId
    }
} else {
    currentOption.selectedWatchListStocks
}

/**
 * State is read when the callback runs, so the id check uses the state at reduction time.
 */
private fun NotificationViewModel.updateStockService() =
    { stocks: List<Stock> -> if (state.value.selectedWatchListItem.id != "-1") updateServiceStocks(stocks) else Unit }

/**
 * also runs the callback on the new list before the copy, as a side effect inside the reducer.
 */
private fun NotificationFilterOption.withStocks(updatedStocks: List<Stock>, updateStocks: (List<Stock>) -> Unit) =
    copy(
        selectedWatchListStocks = updatedStocks.also(updateStocks)
    )
