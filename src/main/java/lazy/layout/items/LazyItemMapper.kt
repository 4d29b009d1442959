/*
 * A three-argument function object whose branch is chosen by kind. Kind 0 gives LazyItemProvider
 * its index-to-position pairs. Any other kind passes the casted arguments to measureContent.
 * Arguments of the wrong type throw ClassCastException.
 */
package lazy.layout.items

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import ir.telmeVan.core.utils.measureContent

class LazyItemMapper(private val kind: Int) : (Any?, Any?, Any?) -> Any {
    override operator fun invoke(first: Any?, second: Any?, third: Any?): Any {
        return when (kind) {
            0 -> {
                // (global index, local index, interval) -> global index paired with the item's position
                val index = first as Int
                val localIndex = second as Int
                val interval = third as LazyItemInterval
                index to interval.keyProvider(localIndex)
            }
            else -> (first as MeasureScope).measureContent(second as Measurable, third as Constraints)
        }
    }
}
