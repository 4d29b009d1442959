/*
 * Adapts the screen state to the watch-list component. It forwards the error, loading and
 * selection fields of NotificationContract.State, but takes the selected stocks from the filter
 * options rather than from the state. Events pass through unchanged, and edit and add clicks only
 * ever set the shared dialog flags to true; this function never clears them.
 */
package ir.telmeVan.notification.presentation.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ir.telmeVan.core.components.ShowcaseScope
import ir.telmeVan.notification.model.NotificationFilterOption
import ir.telmeVan.notification.presentation.components.NotificationWatchList

/**
 * The AnimatedVisibilityScope receiver limits calls to AnimatedVisibility content. The body itself
 * draws through the ShowcaseScope that is passed in.
 */
@Composable
internal fun AnimatedVisibilityScope.NotificationWatchListContent(
    state: NotificationContract.State,
    filterOptions: NotificationFilterOption,
    scope: ShowcaseScope,
    onEventSent: (NotificationContract.Event) -> Unit,
    showWatchListSettingDialog: MutableState<Boolean>,
    showAddDialog: MutableState<Boolean>,
) {
    scope.NotificationWatchList(
        watchListError = state.watchListError,
        stockError = state.stockError,
        watchList = state.watchList,
        selectedWatchListItem = state.selectedWatchListItem,
        isWatchListError = state.isWatchListError,
        isWatchListLoading = state.isWatchListLoading,
        isStockError = state.isStocksError,
        isStockLoading = state.isStocksLoading,
        selectedWatchListStocks = filterOptions.selectedWatchListStocks,
        onEventSent = onEventSent,
        onEditClick = { showWatchListSettingDialog.value = true },
        onAddClick = { showAddDialog.value = true },
    )
}
