/*
 * Turns query text from the view model's block search flow into search results, which are written
 * into the screen state as searchBlockState.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.watchList.SearchStock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

class BlockSearchFlow(private val viewModel: NotificationViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.searchBlockQueryFlow
            .debounce(300)
            .distinctUntilChanged()
            .flowOn(Dispatchers.Default)
            .collectLatest {
                viewModel.performSearch(it) { state: UiState<List<SearchStock>> ->
                    viewModel.setState { copy(searchBlockState = state) }
                }
            }
    }
}
