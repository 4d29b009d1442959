/*
 * Maps each upstream NotificationFilterOption to its isBlockListEnable flag; each collect call
 * re-collects upstream through an IsBlockListEnableCollector, and repeated values are passed on
 * unchanged.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.model.NotificationFilterOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsBlockListEnableFlow(
    private val upstream: Flow<NotificationFilterOption>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsBlockListEnableCollector(collector))
    }
}
