/*
 * Composes one grid item. It looks up the item's column and row through ItemMapper.position and
 * picks a z-index from the pinned row and column counts in spanSpec. It then sets up a child
 * through the composer, configured with a measure policy, local map, composite key and a
 * ZIndexElement modifier, and finally runs the item's own content.
 */
package app.gridlayout

import R5.y_2
import androidx.compose.ui.ZIndexElement

class GridItemContent(
    val interval: B.h_2,
    val spanSpec: GridCells
) : f6.n_2<Any?, Any?, Any?, Any?> {

    override fun invoke(index: Any?, composer: Any?, changed: Any?): Any? {
        val itemIndex = (index as Number).toInt()
        val composerRef = composer as T.m_2
        var dirty = (changed as Number).toInt()
        // When neither bit of 6 is set in changed, those bits are filled from e(itemIndex): 4 if
        // it returns true, else 2.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if ((composerRef as T.q_2).e(itemIndex)) 4 else 2)
        }
        // Work is skipped only when the bits under 0x13 equal 18 and y() is true. For example,
        // dirty 2 leaves 2 under the mask, so the item is drawn.
        if ((dirty and 0x13) == 18 && (composerRef as T.q_2).y()) {
            composerRef.L()
        } else {
            val cells = (interval.c as ItemMapper).position.invoke(itemIndex) as LazySpan
            val column = cells.column
            val row = cells.row
            // A cell is in a pinned column when its column index is below pinnedColumns(row); if
            // pinnedColumns returns 1, only column 0 qualifies.
            val inPinnedColumn = column < (spanSpec.pinnedColumns.invoke(row) as Number).toInt()
            val inPinnedRow = row < (spanSpec.pinnedRows.invoke(column) as Number).toInt()
            // Pinned cells are drawn above the scrolling ones
            val zIndex = if (inPinnedColumn && inPinnedRow) 2.0f else if (!inPinnedColumn && !inPinnedRow) 0.0f else 1.0f
            // A cell pinned both ways gets 2.0, a cell pinned one way gets 1.0, and a cell pinned
            // neither way gets 0.0.
            val element = ZIndexElement(zIndex)
            val measurePolicy = y.n_2.e(f0.b_2.p, true)
            val composerImpl = composerRef as T.q_2
            val compositeKey = composerImpl.P
            val localMap = composerImpl.n()
            val modifier = f0.a_2.c(composerRef, element)
            val constructor = E0.j_2.b
            composerImpl.V()
            if (composerImpl.O) {
                composerImpl.m(constructor)
            } else {
                composerImpl.e0()
            }
            T.d_2.V(composerRef, E0.j_2.f, measurePolicy)
            T.d_2.V(composerRef, E0.j_2.e, localMap)
            val setCompositeKey = E0.j_2.g
            // The key is written through g7.a_2.t when O is set or when the value read back from
            // H() differs from P.
            if (composerImpl.O || composerImpl.H() != compositeKey) {
                g7.a_2.t(compositeKey, composerImpl, compositeKey, setCompositeKey)
            }
            T.d_2.V(composerRef, E0.j_2.d, modifier)
            (interval.c as ItemMapper).content.invoke(itemIndex, composerRef, dirty and 0xe)
            composerImpl.q(true)
        }
        return y_2.a
    }
}
