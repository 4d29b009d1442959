package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.model.NotificationFilterOption
import ir.telmeVan.notification.model.notification.NotificationTitle
import kotlinx.coroutines.flow.FlowCollector

class HistoricalNotificationsFilterCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<NotificationFilterOption> {

    /**
     * Emits true only when tempStocks is non-empty and the category's historical item is selected. With
     * no selected category or no items, it emits false.
     */
    override suspend fun emit(value: NotificationFilterOption) {
        val selectedCategory =
            value.categories.find { it.category.isSelected }
        // The historical title of the selected category
        val allFilterSelected = selectedCategory?.items?.firstOrNull { it.notificationTitle == NotificationTitle.historical }?.isSelected == true
        val result = value.tempStocks.isNotEmpty() && allFilterSelected
        downstream.emit(result)
    }
}
