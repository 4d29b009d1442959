package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.model.NotificationFilterOption
import ir.telmeVan.notification.model.notification.NotificationTitle
import kotlinx.coroutines.flow.FlowCollector

class ObserveMarketReportsMap5Collector<T>(
    private val unsafeFlow: FlowCollector<Boolean>,
) : FlowCollector<T> {
    /**
     * No selected category gives false; a selected category with no postmarket item makes last
     * throw.
     */
    override suspend fun emit(value: T) = unsafeFlow.emit(
        (value as NotificationFilterOption).categories.firstOrNull {
            it.category.isSelected
        }?.items?.last { it.notificationTitle == NotificationTitle.postmarket }?.isSelected ?: false,
    )
}
