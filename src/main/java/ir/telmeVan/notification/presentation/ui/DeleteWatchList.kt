/*
 * Deletes a watch list through the repository. Errors become message effects. On success, the
 * repository's callback passes an id that decides whether the selected watch list and its filter
 * stocks must be reset.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.core.models.ErrorType
import ir.telmeVan.notification.model.NotificationFilterOption

internal suspend fun NotificationViewModel.deleteWatchList(id: String) = watchListRepository.deleteWatchList(id, this::showError) {
    onWatchListDeleted(id, it)
}

/**
 * The comparison uses the current selection, not the deleted id. Example: if the selection is "7"
 * and the callback gives "7", the selection falls back to the first watch list and the filter
 * takes tempStocks. Any other id leaves both as they are.
 */
internal fun NotificationViewModel.onWatchListDeleted(oldId: String, newId: String) {
    val oldSelectedId = state.value.selectedWatchListItem.id
    setState { updateSelectedWatchList(oldSelectedId, newId) }
    setFilterOptions { updateFilterStocks(it, oldSelectedId, newId) }
}

private fun NotificationViewModel.showError(type: ErrorType) {
    setEffect { NotificationContract.SideEffect.ShowMessage(type.message) }
}

private fun NotificationContract.State.updateSelectedWatchList(oldId: String, newId: String): NotificationContract.State {
    val updatedSelectedItem = if (oldId == newId) {
        watchList.first()
    } else {
        selectedWatchListItem
    }
    return copy(selectedWatchListItem = updatedSelectedItem)
}

private fun NotificationViewModel.updateFilterStocks(
    filterOptions: NotificationFilterOption,
    oldSelectedId: String,
    newId: String,
): NotificationFilterOption {
    val selectedWatchListStocks =
        if (oldSelectedId == newId) {
            filterOptions.tempStocks
        } else {
            filterOptions.selectedWatchListStocks
        }
    // While the selected id is "-1", the service gets an empty list; otherwise it gets the chosen
    // stocks.
    updateServiceStocks(
        if (state.value.selectedWatchListItem.id == "-1") emptyList() else selectedWatchListStocks
    )
    return filterOptions.copy(
        selectedWatchListStocks = selectedWatchListStocks,
    )
}
