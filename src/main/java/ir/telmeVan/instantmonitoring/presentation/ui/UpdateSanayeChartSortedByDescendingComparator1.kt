/*
 * Sorts Pair items in descending order of their nullable Float second value. Nulls come last.
 */
package ir.telmeVan.instantmonitoring.presentation.ui

inline fun <T> UpdateSanayeChartSortedByDescendingComparator() =
    Comparator<T> { a, b ->
        compareValues(
            (b as Pair<*, Float?>).second,
            (a as Pair<*, Float?>).second,
        )
    }
