/*
 * Applies one watch-list repository state to the notification view model. While loading, it trims
 * the list to its first entry, selects that entry, and empties the temp, selected and service
 * stocks. On error it records the error type. Otherwise it appends the loaded watch lists after
 * the kept entry.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.core.network.WatchListRepository
import ir.telmeVan.notification.model.NotificationFilterOption
import ir.telmeVan.notification.presentation.ui.NotificationContract.State

class WatchListStateAction(
    private val viewModel: NotificationViewModel,
    private val watchListState: WatchListRepository.WatchListState,
) {
    companion object {
        private fun clearFilterOptions(filterOption: NotificationFilterOption): NotificationFilterOption {
            return filterOption.copy(
                tempStocks = emptyList(),
                selectedWatchListStocks = emptyList(),
            )
        }

        /**
         * Requires a non-empty watchList, since first() throws on an empty list. The first entry
         * survives as the only one and also becomes the selection.
         */
        private fun selectFirstWatchListItem(currentState: State): State {
            return currentState.copy(
                watchList = listOf(currentState.watchList.first()),
                isWatchListLoading = true,
                isWatchListError = false,
                watchListError = null,
                selectedWatchListItem = currentState.watchList.first()

            )
        }

        private fun setErrorState(
            state: WatchListRepository.WatchListState,
            currentState: State
        ): State {
            return currentState.copy(
                watchListError = state.errorType,
                isWatchListLoading = false,
                isWatchListError = true,
            )
        }

        /**
         * For example, with state watchList [A, B] and loaded lists [C, D], the result is [A, C,
         * D], and B is dropped.
         */
        private fun mergeWatchLists(
            state: WatchListRepository.WatchListState,
            currentState: State
        ): State {
            return currentState.copy(
                watchList = listOf(currentState.watchList.first()) + state.watchLists,
                isWatchListLoading = false,
                isWatchListError = false,
                watchListError = null
            )
        }
    }

    fun run() {
        // isLoading is checked before isError, so a state with both flags set takes the loading
        // branch.
        if (watchListState.isLoading) {
            viewModel.setState { selectFirstWatchListItem(this) }
            viewModel.setFilterOptions { clearFilterOptions(it) }
            viewModel.updateServiceStocks(emptyList())
        } else {
            if (watchListState.isError)
                viewModel.setState { setErrorState(watchListState, this) }
            else
                viewModel.setState { mergeWatchLists(watchListState, this) }
        }
    }
}
