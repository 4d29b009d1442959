/*
 * Follows the session manager's state. On login it stores the user, then fetches that user's
 * notification filters and settings. On logout it stops the notification service.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.utils.collectSession
import kotlinx.coroutines.CoroutineScope

class SessionCollector(private val viewModel: NotificationViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.sessionManager.state.collectSession(
            onLogin = { user: User? ->
                if (user != null) {
                    viewModel.setState { copy(user = user) }
                    viewModel.getNotificationFilters(user)
                    viewModel.getNotificationSettings(user)
                }
            },
            onLogout = { viewModel.stopNotificationService() }
        )
    }
}
