/*
 * Turns each (first visible index, offset) pair into visibility calls by comparing it with the
 * previous pair kept in caller-owned state. The watch list is reported only when the scroll
 * direction flips, and the new pair is then stored for the next call.
 */
package ir.telmeVan.notification.presentation.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class HandleScrollVisibilityCollector(
    private val isWatchListVisible: (Boolean) -> Unit,
    private val isScrollToTopVisible: (Boolean) -> Unit,
    private val previousIndex: MutableIntState,
    private val previousOffset: MutableIntState,
    private val isScrollingDown: MutableState<Boolean>,
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val (currentIndex, currentOffset) = value
        // Scrolling down when the first visible item or its offset moved forward.
        val downNow =
            currentIndex > previousIndex.value ||
                (currentIndex == previousIndex.value && currentOffset > previousOffset.value)
        // Direction is recomputed on every pair but acted on only when it flips. For example, (3,
        // 40) to (3, 120) is down and hides the list, while (5, 0) to (4, 300) is up and shows it.
        // An unchanged pair counts as not down.
        if (isScrollingDown.value != downNow) {
            isScrollingDown.value = downNow
            isWatchListVisible(!isScrollingDown.value)
        }
        previousIndex.value = currentIndex
        previousOffset.value = currentOffset
        // Called on every pair, so the scroll-to-top flag is true whenever the first item is not
        // at index 0.
        isScrollToTopVisible(currentIndex != 0)
    }
}
