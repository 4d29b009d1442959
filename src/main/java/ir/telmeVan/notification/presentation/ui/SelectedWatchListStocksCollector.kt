/*
 * Forwards the selectedWatchListStocks of each received value downstream; T is unchecked, so a
 * value that is not a NotificationFilterOption throws ClassCastException.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.notification.model.NotificationFilterOption
import kotlinx.coroutines.flow.FlowCollector

class SelectedWatchListStocksCollector<T>(
    private val unsafeFlow: FlowCollector<List<Stock>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) = unsafeFlow.emit((value as NotificationFilterOption).selectedWatchListStocks)
}
