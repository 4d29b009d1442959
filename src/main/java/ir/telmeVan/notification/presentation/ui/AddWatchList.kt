/*
 * Creates a watch list through the repository and turns any error it reports into a message side
 * effect.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.core.models.ErrorType

internal suspend fun NotificationViewModel.addWatchList(title: String) = watchListRepository.addWatchList(title) { type ->
    showError(type)
}

private fun NotificationViewModel.showError(type: ErrorType) {
    setEffect { NotificationContract.SideEffect.ShowMessage(type.message) }
}
