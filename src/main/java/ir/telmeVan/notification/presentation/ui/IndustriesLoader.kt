/*
 * Wraps the view model's getIndustries call as a step that can be invoked.
 */
package ir.telmeVan.notification.presentation.ui

import kotlinx.coroutines.CoroutineScope

class IndustriesLoader(private val viewModel: NotificationViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.getIndustries()
    }
}
