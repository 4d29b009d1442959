package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.core.models.watchList.WatchListItem
import ir.telmeVan.core.utils.collectResource

/**
 * Loads selected watchlist stocks and updates related UI state.
 */
internal suspend fun NotificationViewModel.loadWatchListStocks(selectedWatchListItem: WatchListItem) {
    val flow = watchListRepository.getWatchListStocks(selectedWatchListItem.id)
    // Loading and success both reset errorType, so the next such emission clears an earlier error.
    flow.collectResource(
        onLoading = {
            setState { copy(isLoading = true, isError = false, errorType = null) }
        },
        onError = {
            setState { copy(isLoading = false, isError = true, errorType = it) }
        },
        onSuccess = {
            setState {
                copy(
                    isLoading = false,
                    isError = false,
                    errorType = null,
                )
            }
            setFilterOptions { copy(stocks = it) }
            updateServiceStocks(it)
        },
    )
}
