/*
 * Wraps the view model's getWatchLists call as a step that can be invoked.
 */
package ir.telmeVan.notification.presentation.ui

import kotlinx.coroutines.CoroutineScope

class WatchListsLoader(private val viewModel: NotificationViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.getWatchLists()
    }
}
