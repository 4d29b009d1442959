/*
 * Replaces the state's historicalNotifications field with one notification. run hands a reducer to
 * the view model's setState, which applies it with the current State as receiver; copy keeps every
 * other field unchanged.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.model.notification.HistoricalNotification
import ir.telmeVan.notification.presentation.ui.NotificationContract.State

class HistoricalNotificationStateAction(
    private val viewModel: NotificationViewModel,
    private val notification: HistoricalNotification
) {
    companion object {
        private fun setHistoricalNotification(
            notification: HistoricalNotification,
            currentState: State
        ): State {
            return currentState.copy(
                historicalNotifications = notification,
            )
        }
    }

    fun run() {
        viewModel.setState { setHistoricalNotification(notification, this) }
    }

}
