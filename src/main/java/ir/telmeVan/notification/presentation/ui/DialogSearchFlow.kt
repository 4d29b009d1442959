/*
 * Searches with each query from the dialog search flow and stores every result state in
 * searchDialogState, without touching the block search state.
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

class DialogSearchFlow(private val viewModel: NotificationViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.searchDialogQueryFlow
            .debounce(300)
            .distinctUntilChanged()
            .flowOn(Dispatchers.Default)
            .collectLatest {
                viewModel.performSearch(it) { state: UiState<List<SearchStock>> ->
                    viewModel.setState { copy(searchDialogState = state) }
                }
            }
    }
}
