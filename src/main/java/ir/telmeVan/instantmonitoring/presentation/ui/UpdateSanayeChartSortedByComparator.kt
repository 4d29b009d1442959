/*
 * Sorts Pair items in ascending order of their numeric second value, converted to Float.
 */
package ir.telmeVan.instantmonitoring.presentation.ui

inline fun <T> UpdateSanayeChartSortedByComparator() =
    Comparator<T> { a, b ->
        compareValues(
            (a as Pair<*, Number>).second.toFloat(),
            (b as Pair<*, Number>).second.toFloat(),
        )
    }
