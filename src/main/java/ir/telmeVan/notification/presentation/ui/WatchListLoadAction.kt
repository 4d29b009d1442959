/*
 * Triggers a watch-list load on the view model's repository, passing true.
 */
package ir.telmeVan.notification.presentation.ui

class WatchListLoadAction(
    private val viewModel: NotificationViewModel
) {
    suspend fun run() {
        viewModel.watchListRepository.loadWatchList(true)
    }
}
