/*
 * Delegates to the view model to start observing historical notifications, with no extra logic
 * here.
 */
package ir.telmeVan.notification.presentation.ui

import kotlinx.coroutines.CoroutineScope

class HistoricalNotificationsObserver(private val viewModel: NotificationViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.observeHistoricalNotifications()
    }
}
