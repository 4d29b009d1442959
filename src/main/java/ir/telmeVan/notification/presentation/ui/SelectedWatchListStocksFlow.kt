/*
 * Projects each upstream NotificationFilterOption onto its selectedWatchListStocks list;
 * collecting subscribes to upstream anew through a SelectedWatchListStocksCollector, so there is
 * one emission per upstream value.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.notification.model.NotificationFilterOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedWatchListStocksFlow(
    private val upstream: Flow<NotificationFilterOption>,
) : Flow<List<Stock>> {
    override suspend fun collect(collector: FlowCollector<List<Stock>>) {
        upstream.collect(SelectedWatchListStocksCollector(collector))
    }
}
