/*
 * Turns the NotificationFilterOption flow into a Boolean flow; each collect call runs a new
 * upstream collection through a ShowPreMarketCollector wrapping the downstream collector.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.model.NotificationFilterOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowPreMarketFlow(
    private val upstream: Flow<NotificationFilterOption>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ShowPreMarketCollector(collector))
    }
}
