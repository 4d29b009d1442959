/*
 * Starts market report observation in the view model and hands it the caller's coroutine scope.
 */
package ir.telmeVan.notification.presentation.ui

import kotlinx.coroutines.CoroutineScope

class MarketReportsObserver(private val viewModel: NotificationViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.observeMarketReports(scope)
    }
}
