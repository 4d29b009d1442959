/*
 * Watches a LazyListState's first visible item index and offset and feeds them to
 * HandleScrollVisibilityCollector, together with the caller's previous-position and direction
 * state. The flow never completes, so this function suspends until its coroutine is cancelled.
 */
package ir.telmeVan.notification.presentation.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.debounce

internal suspend fun observeScrollVisibility(
    notificationListState: LazyListState,
    isWatchListVisible: (Boolean) -> Unit,
    isScrollToTopVisible: (Boolean) -> Unit,
    previousIndex: MutableIntState,
    previousOffset: MutableIntState,
    isScrollingDown: MutableState<Boolean>,
) {
    // snapshotFlow emits only when the pair differs from the last one. debounce(50) then drops any
    // pair followed by another within 50 ms, so a fling reports only the places where it pauses or
    // stops.
    snapshotFlow {
        notificationListState.getVisibleItemRange()
    }.debounce(50)
        .collect(
            HandleScrollVisibilityCollector(
                isWatchListVisible,
                isScrollToTopVisible,
                previousIndex,
                previousOffset,
                isScrollingDown,
            ),
        )
}

private fun LazyListState.getVisibleItemRange(): Pair<Int, Int> {
    return Pair(firstVisibleItemIndex, firstVisibleItemScrollOffset)
}
