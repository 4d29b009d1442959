/*
 * Reports a failed stock search by passing an Idle state to the callback, the same state an empty
 * result gets.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.core.models.ErrorType
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.watchList.SearchStock

// Error state
suspend fun NotificationViewModel.showSearchError(errorType: ErrorType, result: (UiState<List<SearchStock>>) -> Unit){
    result(UiState.Idle())
}
