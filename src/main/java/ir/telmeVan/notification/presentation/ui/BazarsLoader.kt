/*
 * Wraps one view model call, getBazars, as a suspending invokable step.
 */
package ir.telmeVan.notification.presentation.ui

import kotlinx.coroutines.CoroutineScope

class BazarsLoader(private val viewModel: NotificationViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.getBazars()
    }
}
