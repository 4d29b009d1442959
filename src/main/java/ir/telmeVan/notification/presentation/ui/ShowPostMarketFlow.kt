/*
 * Turns the NotificationFilterOption flow into a Boolean flow by collecting upstream through a
 * ShowPostMarketCollector that wraps the downstream collector, once per collect call.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.model.NotificationFilterOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowPostMarketFlow(
    private val upstream: Flow<NotificationFilterOption>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ShowPostMarketCollector(collector))
    }
}
