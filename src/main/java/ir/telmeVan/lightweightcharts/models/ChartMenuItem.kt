/*
 * Holds an Int label, an Int icon and a click callback; data-class equality also compares the
 * callback reference.
 */
package ir.telmeVan.lightweightcharts.models

data class ChartMenuItem(
    val label: Int,
    val icon: Int,
    val onClick:()->Unit
)
