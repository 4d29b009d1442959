/*
 * Runs the view model's observeNotifications call as a single suspending invokable step.
 */
package ir.telmeVan.notification.presentation.ui

import kotlinx.coroutines.CoroutineScope

class NotificationsObserver(private val viewModel: NotificationViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.observeNotifications()
    }
}
