/*
 * Mirrors each watch-list emission from watchListRepository into screen state on the main
 * dispatcher. The current first entry always stays at the head and is selected. Error and loading
 * emissions keep only that entry, and a successful emission appends the fetched lists after it.
 */
package ir.telmeVan.marketMap.presentation.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

/**
 * Collects the watch lists and updates the state on the main thread.
 */
suspend fun MarketMapViewModel.fetchWatchList() {
    // collectLatest cancels the previous update block when a newer emission arrives, and this call
    // stays suspended for as long as the flow keeps being collected.
    watchListRepository.watchLists.collectLatest { state ->

        withContext(Dispatchers.Main) {
            when {
                // Inside copy, watchLists means the current state's list, not the emitted one, so
                // that list must be non-empty or first() throws.
                state.isError -> {
                    setState {
                        copy(
                            watchLists = listOf(watchLists.first()),
                            selectedWatchList = watchLists.first(),
                            isWatchListError = true,
                            isWatchListLoading = false,
                            watchListError = state.errorType,
                        )
                    }
                }

                state.isLoading -> {
                    setState {
                        copy(
                            watchLists = listOf(watchLists.first()),
                            selectedWatchList = watchLists.first(),
                            isWatchListError = false,
                            isWatchListLoading = true,
                            watchListError = null,
                        )
                    }
                }

                else -> {
                    // Example: a current list [W0, A] and fetched lists [B, C] give [W0, B, C],
                    // with W0 selected.
                    setState {
                        copy(
                            // The first current watch list (the whole market) stays first, before
                            // the fetched ones
                            watchLists = listOf(this.watchLists.first()) + state.watchLists,
                            selectedWatchList = watchLists.first(),
                            isWatchListLoading = false,
                            isWatchListError = false,
                            watchListError = null,
                        )
                    }
                }
            }
        }
    }
}
