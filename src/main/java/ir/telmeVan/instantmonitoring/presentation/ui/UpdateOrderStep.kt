/*
 * Passes a list of chart orders straight through to updateOrder.
 */
package ir.telmeVan.instantmonitoring.presentation.ui

import ir.telmeVan.instantmonitoring.model.ChartOrder

internal fun InstantMonitoringViewModel.updateOrderStep(orders: List<ChartOrder>) {
    updateOrder(orders)
}
