/*
 * Forwards only the isBlockListEnable flag of each received value, which must be a
 * NotificationFilterOption or the cast throws.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.model.NotificationFilterOption
import kotlinx.coroutines.flow.FlowCollector

class IsBlockListEnableCollector<T>(
    private val unsafeFlow: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) = unsafeFlow.emit((value as NotificationFilterOption).isBlockListEnable)
}
