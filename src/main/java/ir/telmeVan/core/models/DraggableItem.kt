/*
 * Wraps one Int index, so data-class equality and copy compare by that index alone.
 */
package ir.telmeVan.core.models

data class DraggableItem(
    val index:Int
)
