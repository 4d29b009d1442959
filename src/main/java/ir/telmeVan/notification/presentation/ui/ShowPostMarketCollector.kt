/*
 * Turns each filter option into whether the postmarket item is selected, for ShowPostMarketFlow to
 * emit.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.model.NotificationFilterOption
import ir.telmeVan.notification.model.notification.NotificationTitle
import kotlinx.coroutines.flow.FlowCollector

class ShowPostMarketCollector<T>(
    private val unsafeFlow: FlowCollector<Boolean>,
) : FlowCollector<T> {
    /**
     * No selected category, or no postmarket item in it, gives false.
     */
    override suspend fun emit(value: T) = unsafeFlow.emit(
        (value as NotificationFilterOption).categories.firstOrNull {
            // Only the first selected category counts; if it lists postmarket twice, the last one
            // decides, e.g. selected then unselected gives false.
            it.category.isSelected
        }?.items?.lastOrNull { it.notificationTitle == NotificationTitle.postmarket }?.isSelected ?: false,
    )
}
