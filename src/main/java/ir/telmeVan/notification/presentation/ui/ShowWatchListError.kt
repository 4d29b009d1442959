/*
 * Shows a watch-list error as a message side effect with that error's message.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.core.models.ErrorType

internal fun NotificationViewModel.showWatchListError(type: ErrorType) {
    setEffect { NotificationContract.SideEffect.ShowMessage(type.message) }
}
