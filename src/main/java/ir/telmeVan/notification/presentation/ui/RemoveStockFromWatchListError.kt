/*
 * Turns an error type into a ShowMessage side effect that carries its message, then emits it
 * through setEffect.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.core.models.ErrorType

fun NotificationViewModel.showRemoveStockError(type: ErrorType) = setEffect {
    type.toShowMessageEffect()
}

private fun ErrorType.toShowMessageEffect(): NotificationContract.SideEffect =
    NotificationContract.SideEffect.ShowMessage(
        message
    )
