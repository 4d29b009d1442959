/*
 * Stores the incoming stocks only when their watch list id matches the current selection,
 * otherwise keeps the old stocks. The resulting list goes to the service unless the selected id is
 * "-1".
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.core.models.watchList.Stock

internal fun NotificationViewModel.setWatchListFilter(watchListId: String, list: List<Stock>) {
    setFilterOptions {
        it.copy(
            selectedWatchListStocks = if (state.value.selectedWatchListItem.id == watchListId) {
                list
            } else {
                it.selectedWatchListStocks
            }.also {
                if (state.value.selectedWatchListItem.id != "-1") {
                    updateServiceStocks(it)
                }
            },
        )
    }
}
