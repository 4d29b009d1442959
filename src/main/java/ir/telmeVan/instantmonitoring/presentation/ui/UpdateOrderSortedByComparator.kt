/*
 * Builds a comparator that casts items to RasadViewData and sorts them by the order of the
 * ChartOrder with the same id. When no ChartOrder matches, the item's index in state.charts is
 * used instead.
 */
package ir.telmeVan.instantmonitoring.presentation.ui

import ir.telmeVan.instantmonitoring.model.ChartOrder
import ir.telmeVan.instantmonitoring.model.RasadViewData

inline fun <T> UpdateOrderSortedByComparator(
    orders: List<ChartOrder>,
    state: InstantMonitoringContract.State,
) = Comparator<T> { a, b ->
    compareValues(
        orders.find { it.id == (a as RasadViewData).id }?.order
            ?: state.charts.indexOf(
                a as RasadViewData,
            ),
        orders.find { it.id == (b as RasadViewData).id }?.order
            ?: state.charts.indexOf(
                b as RasadViewData,
            ),
    )
}
