/*
 * Scrolls a pinned-header table so that one cell is centred in the part of the viewport left free
 * by pinned cells. placeItem reads dimensions and pinConfiguration, which must be assigned before
 * the call. It sums column and row sizes to get the cell's offset and size, then snaps both scroll
 * states of layoutState to the result.
 */
package app.gridlayout

import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.binding.PositionProviderHolder
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class ItemPlacer(
    val initialOffset: ItemPlacer.() -> Offset
) {
    lateinit var dimensions: LazyTablePxDimensions
    lateinit var pinConfiguration: PinConfiguration
    /**
     * The callback runs initialOffset with this placer as receiver, so that lambda may read
     * dimensions and pinConfiguration, and those must already be set when it is called.
     */
    val layoutState = PositionProviderHolder { initialOffset() }

    suspend fun placeItem() {
        val alignment = Alignment.Center
        val positionProvider = layoutState.positionProvider
        val dimensions = this.dimensions
        val pinConfiguration = this.pinConfiguration
        val currentX = layoutState.scrollPosition?.x ?: 0f
        val currentY = layoutState.scrollPosition?.y ?: 0f
        // The ranges are fixed. The x sum is over an empty range and is always 0. The y sum is the
        // height of row 0.
        val cellOffset = Offset(
            dimensions.sumColumnsSize(0 until 0),
            dimensions.sumRowsSize(0 until 1)
        )
        val cellSize = IntSize(
            dimensions.sumColumnsSize(0 until 1).toInt(),
            dimensions.sumRowsSize(1 until 2).toInt()
        )
        val pinnedColumns = pinConfiguration.columns(1)
        val pinnedRows = pinConfiguration.rows(0)
        val pinnedWidth = dimensions.sumColumnsSize(0 until pinnedColumns)
        val pinnedHeight = dimensions.sumRowsSize(0 until pinnedRows)
        val isColumnPinned = pinnedColumns > 0
        val isRowPinned = pinnedRows > 1
        val viewportSize = positionProvider.size
        // Align the cell inside the part of the viewport not covered by pinned cells
        val offset: IntOffset = alignment.align(
            cellSize,
            IntSize(
                (viewportSize.width - pinnedWidth).toInt(),
                (viewportSize.height - pinnedHeight).toInt()
            ),
            positionProvider.layoutDirection
        )
        // Example: a 100x50 cell in a free area of 400x300 with no pinned width gets a Center
        // offset of (150,125), so x = 0 - 150 - 0 = -150. On a pinned axis the current scroll
        // position, or 0 when there is none, is kept.
        val target = Offset(
            if (!isColumnPinned) cellOffset.x - offset.x - pinnedWidth else currentX,
            if (!isRowPinned) cellOffset.y - offset.y - pinnedHeight else currentY
        )
        val x = target.x
        val y = target.y
        // coroutineScope returns only after both sibling snaps have completed.
        coroutineScope {
            launch { layoutState.horizontalState.snapTo(x) }
            launch { layoutState.state.snapTo(y) }
        }
    }
}
