/*
 * Shows chart orders as a vertical list that can be reordered, sorted by their order field. A
 * local list1 is rebuilt from orders whenever that input changes. Drag moves reach swapItem
 * through the draggable list state, and each row can toggle its visibility or ask for a move
 * through its own callbacks. Every change builds a new list, stores it in list1 and passes it to
 * onUpdateList.
 */
package ir.telmeVan.instantmonitoring.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex

import ir.telmeVan.core.models.DraggableItem
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.dragContainer
import ir.telmeVan.core.utils.rememberDraggableLazyListState
import ir.telmeVan.instantmonitoring.model.ChartOrder

@Composable
fun ChartOrderList(
    orders: List<ChartOrder>,
    onUpdateList: (List<ChartOrder>) -> Unit,

    ) {
    // neverEqualPolicy makes every assignment recompose, even when the new list compares equal to
    // the old one.
    var list1 by remember(orders) {
        mutableStateOf(
            orders.sortedBy { it.order },
            neverEqualPolicy()
        )
    }
    // Recomputed for each new list1 instance and handed to the drag state as the item count.
    val listSize by remember(list1) { derivedStateOf { list1.size } }
    val lazyListState = rememberLazyListState()
    // Moves the item at indexB to indexA, e.g. indexB=3, indexA=1 turns [a,b,c,d] into [a,d,b,c].
    val swapItem = { indexA: Int, indexB: Int ->
        val toMutableList = list1.toMutableList()
        toMutableList.add(indexA, toMutableList.removeAt(indexB))
        toMutableList.forEachIndexed { index, order -> order.order = index }
        list1 = toMutableList
        onUpdateList(list1)
    }
    // Gets the incoming orders, the shared LazyColumn state, the move callback and the current
    // size.
    val state = rememberDraggableLazyListState(
        orders,
        lazyListState,
        swapItem,
        listSize,
    )

    LazyColumn(
        modifier = Modifier
            .padding(vertical = AppTheme.dimensions.paddingSmall)
            .dragContainer(state),
        state = lazyListState,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.marginSmall),
    ) {
        itemsIndexed(
            list1,
            // each row's content type carries its position for the drag handling
            contentType = { index, _ -> DraggableItem(index) },
        )
        { i, item ->
            val modifierDraggable =
                if (state.draggingItemIndex == i) Modifier
                    .zIndex(1f)
                    .graphicsLayer { translationY = state.delta } else Modifier

            // Writes the row's displayed position back into order during composition, so order
            // follows what is shown.
            item.order = i
            ChartOrderItem(
                modifierDraggable,
                state.draggingItemIndex == i,
                i,
                item,
                list1.size,
                { value: Boolean ->
                    val toMutableList = list1.toMutableList()
                    // Removing and reinserting at the same index swaps in a copy with the new
                    // isVisible, so positions and order numbers stay unchanged.
                    toMutableList.add(i, toMutableList.removeAt(i).copy(isVisible = value))
                    list1 = toMutableList
                    onUpdateList(list1)
                },
                { index1: Int, index2: Int ->
                    val toMutableList = list1.toMutableList()
                    // Same move as swapItem, triggered from inside the row: the item at index2
                    // lands at index1 before renumbering.
                    toMutableList.add(index1, toMutableList.removeAt(index2))
                    toMutableList.forEachIndexed { index, order -> order.order = index }
                    list1 = toMutableList
                    onUpdateList(list1)

                }
            )
        }

    }
}
