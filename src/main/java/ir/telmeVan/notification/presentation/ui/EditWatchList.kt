/*
 * Edits a watch list through the repository and refreshes the selection from the edited item.
 * Errors become message effects.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.core.models.ErrorType
import ir.telmeVan.core.models.watchList.WatchListItem

internal suspend fun NotificationViewModel.editWatchList(watchListItem: WatchListItem) {
    watchListRepository.editWatchList(watchListItem, this::showError, this::updateSelectedItem)
}

internal fun NotificationViewModel.updateSelectedItem(watchListItem: WatchListItem) {
    setState { selectWatchListItem(watchListItem) }
}

private fun NotificationViewModel.showError(type: ErrorType) {
    setEffect { NotificationContract.SideEffect.ShowMessage(type.message) }
}

/**
 * The selection is replaced only when the ids match. Editing a watch list that is not selected
 * leaves the current selection as it was.
 */
private fun NotificationContract.State.selectWatchListItem(watchListItem: WatchListItem): NotificationContract.State {
    val selectedWatchList = if (selectedWatchListItem.id == watchListItem.id) {
        watchListItem
    } else {
        selectedWatchListItem
    }
    return copy(
        selectedWatchListItem = selectedWatchList
    )
}
