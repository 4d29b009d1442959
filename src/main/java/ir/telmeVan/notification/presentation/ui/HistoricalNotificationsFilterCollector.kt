package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.model.NotificationFilterOption
import kotlinx.coroutines.flow.FlowCollector

class HistoricalNotificationsFilterCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<NotificationFilterOption> {

    /**
     * Emits true only when tempStocks is non-empty and the category's first item is selected. With
     * no selected category or no items, it emits false.
     */
    override suspend fun emit(value: NotificationFilterOption) {
        val selectedCategory =
            value.categories.find { it.category.isSelected }
        // The first item of the selected category stands for "all"
        val allFilterSelected = selectedCategory?.items?.getOrNull(0)?.isSelected == true
        val result = value.tempStocks.isNotEmpty() && allFilterSelected
        downstream.emit(result)
    }
}
