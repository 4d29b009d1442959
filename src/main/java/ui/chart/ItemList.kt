/*
 * Wraps the items that ContentLambda mode 0 counts and passes on.
 */
package ui.chart

data class ItemList<T : Any>(
    val items: List<T>
)
