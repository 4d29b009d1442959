/*
 * Sorts ChartOrder values in ascending order of their order field.
 */
package ir.telmeVan.instantmonitoring.presentation.ui

import ir.telmeVan.instantmonitoring.model.ChartOrder

class ChartOrderComparator : Comparator<ChartOrder> {
    override fun compare(o1: ChartOrder, o2: ChartOrder): Int = compareValues(o1.order, o2.order)
}
