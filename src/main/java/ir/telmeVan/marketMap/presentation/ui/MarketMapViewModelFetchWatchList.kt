package ir.telmeVan.marketMap.presentation.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

/**
 * Collects the watch lists and updates the state on the main thread.
 */
suspend fun MarketMapViewModel.fetchWatchList() {
    // collectLatest cancels the handling of an emission still switching to Main when a newer one
    // arrives.
    watchListRepository.getWatchLists().collectLatest { state ->

        withContext(Dispatchers.Main) {
            when {
                state.isError() -> {
                    // Error and loading keep only the current first watch list; first() throws if
                    // the state holds none.
                    setState {
                        copy(
                            watchLists = listOf(watchLists.first()),
                            watchList = watchLists.first(),
                            isError = true,
                            isWatchListLoading = false,
                            errorType = state.errorType,
                        )
                    }
                }

                state.isLoading() -> {
                    setState {
                        copy(
                            watchLists = listOf(watchLists.first()),
                            watchList = watchLists.first(),
                            isError = false,
                            isWatchListLoading = true,
                            errorType = null,
                        )
                    }
                }

                else -> {
                    setState {
                        copy(
                            // The first current watch list is appended after the fetched ones
                            watchLists = state.watchLists + listOf(this.watchLists.first()),
                            watchList = watchLists.first(),
                            isWatchListLoading = false,
                            isError = false,
                            errorType = null,
                        )
                    }
                }
            }
        }
    }
}
