/*
 * Turns a stock search result into a UI state for the callback.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.watchList.SearchStock

// Success state
suspend fun NotificationViewModel.showSearchResult(list: List<SearchStock>, result: (UiState<List<SearchStock>>) -> Unit){
    // An empty list yields Idle rather than Success.
    if (list.isEmpty()) {
        result(UiState.Idle())
    } else {
        result(UiState.Success(list))

    }
}
