/*
 * Sorts Pair items the same way, descending by nullable Float second, nulls last.
 */
package ir.telmeVan.instantmonitoring.presentation.ui

inline fun <T> UpdateSanayeChartSortedByDescendingComparator2() = Comparator<T> { a, b ->
    compareValues((b as Pair<*, Float?>).second, (a as Pair<*, Float?>).second)
}
