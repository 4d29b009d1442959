/*
 * Collects the selected watchlist's stocks and maps each resource state onto the loading and error
 * flags. On success the stocks go into the filter options and are passed to updateServiceStocks.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.core.models.watchList.WatchListItem
import ir.telmeVan.core.utils.collectResource

/**
 * Loads selected watchlist stocks and updates related UI state.
 */
internal suspend fun NotificationViewModel.loadWatchListStocks(selectedWatchListItem: WatchListItem) {
    val flow = watchListRepository.getWatchListStocks(selectedWatchListItem.id)
    flow.collectResource(
        onLoading = {
            setState { copy(isStocksLoading = true, isStocksError = false, stockError = null) }
        },
        onError = {
            setState { copy(isStocksLoading = false, isStocksError = true, stockError = it) }
        },
        onSuccess = {
            setState {
                // Success clears the error set by an earlier failure, so a retry shows no stale
                // message.
                copy(
                    isStocksLoading = false,
                    isStocksError = false,
                    stockError = null,
                )
            }
            setFilterOptions { option -> option.copy(selectedWatchListStocks = it) }
            updateServiceStocks(it)
        },
    )
}
