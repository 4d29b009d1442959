/*
 * Passes a Loading state for the stock search list to the given callback.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.watchList.SearchStock

// Loading state
suspend fun NotificationViewModel.showSearchLoading(result: (UiState<List<SearchStock>>) -> Unit){
    result(UiState.Loading())
}
