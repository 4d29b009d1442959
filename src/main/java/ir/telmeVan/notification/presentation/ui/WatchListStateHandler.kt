/*
 * Switches to the main dispatcher and applies each repository state through a fresh
 * WatchListStateAction. The caller stays suspended until run returns.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.core.network.WatchListRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WatchListStateHandler(
    private val viewModel: NotificationViewModel
){
    suspend fun handle(state:WatchListRepository.WatchListState) {
        withContext(Dispatchers.Main) {
            WatchListStateAction(viewModel = viewModel, watchListState = state)
                .run()
        }
    }
}
