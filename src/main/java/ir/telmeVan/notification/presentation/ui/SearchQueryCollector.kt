/*
 * Runs a search for each query and writes every UI state reported by the view model's search
 * callback into the screen state's search field.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.watchList.SearchStock

class SearchQueryCollector(private val model: NotificationViewModel) {
    suspend fun collect(query: String) {
        model.performSearch(query) { uiState -> applyUiState(model, uiState) }
    }

    companion object {
        private fun applyUiState(model: NotificationViewModel, uiState: UiState<List<SearchStock>>) {
            // Only searchState changes; the rest of the state is copied unchanged.
            model.setState { copyWithUiState(uiState, this) }
        }

        private fun copyWithUiState(uiState: UiState<List<SearchStock>>, state: NotificationContract.State): NotificationContract.State {
            return state.copy(searchState = uiState)
        }
    }
}
