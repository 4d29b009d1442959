/*
 * Turns a flow of filter options into a Boolean flow. Each collect call collects upstream through
 * HistoricalNotificationsFilterCollector, which emits one flag downstream per option.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.model.NotificationFilterOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HistoricalNotificationsFilterFlow(private val upstream: Flow<NotificationFilterOption>) :
    Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            HistoricalNotificationsFilterCollector(collector)
        )
    }
}
