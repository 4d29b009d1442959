/*
 * Measures and places the visible items of a table that scrolls on two axes. It reuses or rebuilds
 * a LazyItemPositionProvider, stores it in measureCache and, on the first measurement, creates the
 * scroll animatables and viewport observers. It sets scroll bounds from content size minus
 * viewport size. It then keeps only the items that overlap the scrolled viewport, turns their
 * positions into on-screen rectangles, measures each one at that exact size and places it.
 */
package lazy.layout.items

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints
import app.binding.PositionProviderHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.min

internal class LazyLayoutMeasurePolicy(
    private val positionProvider: PositionProviderHolder,
    private val itemProvider: LazyItemProvider,
    private val density: Rect,
    private val scope: CoroutineScope,
    private val measureCache: MutableState<LazyItemPositionProvider?>
) : (LazyLayoutMeasureScope, Constraints) -> MeasureResult {

    /**
     * The scope parameter shadows the CoroutineScope field. Measuring and layout use the
     * parameter, while the flows below explicitly use this.scope.
     */
    override operator fun invoke(scope: LazyLayoutMeasureScope, constraints: Constraints): MeasureResult {
        val constraintsSize = Size(constraints.maxWidth.toFloat(), constraints.maxHeight.toFloat())
        val cachedMeasure = measureCache.value
        val layoutDirection = scope.layoutDirection
        val mKeyToIndexs = this.itemProvider.keyToIndex
        val mLastKey = this.itemProvider.lastKeyIndex
        // Content size including the padding on every side
        val fullSize = Size(
            mLastKey.width + density.left + density.right,
            mLastKey.height + density.top + density.bottom
        )
        // The cache is kept only when the item map is equal, the layout direction matches and the
        // constraint size matches. A change to any of them rebuilds the provider and resets
        // bounds.
        val measurement =
            if (cachedMeasure == null || !(
                        (cachedMeasure.items == mKeyToIndexs) && cachedMeasure.layoutDirection == layoutDirection
                                && cachedMeasure.size == constraintsSize)) {
                val newMeasure = LazyItemPositionProvider(mKeyToIndexs, layoutDirection, constraintsSize)
                // Example: content 1200 wide with padding, in an 800 viewport, allows scrolling to
                // 400. Content narrower than the viewport gives 0.
                val maxX = (fullSize.width - constraintsSize.width).coerceAtLeast(0f)
                val maxY = (fullSize.height - constraintsSize.height).coerceAtLeast(0f)
                positionProvider.positionProvider = newMeasure
                // Animatables and viewport observers are created only on the first measurement.
                // Their updateViewport calls use the size of the latest cached measurement.
                if (positionProvider.horizontalAnimatable == null && positionProvider.verticalAnimatable == null) {
                    val initialOffset = positionProvider.initialOffset(newMeasure)
                    positionProvider.horizontalAnimatable = Animatable(initialOffset.x)
                    positionProvider.verticalAnimatable = Animatable(initialOffset.y)
                    snapshotFlow { positionProvider.horizontalState.value }
                        .onEach { positionProvider.updateViewport(measureCache.value?.size ?: constraintsSize) }
                        .launchIn(this.scope)
                    snapshotFlow { positionProvider.state.value }
                        .onEach { positionProvider.updateViewport(measureCache.value?.size ?: constraintsSize) }
                        .launchIn(this.scope)
                }
                positionProvider.horizontalState.updateBounds(0f, maxX)
                positionProvider.state.updateBounds(0f, maxY)
                positionProvider.updateViewport(constraintsSize)
                newMeasure
            } else cachedMeasure

        measureCache.value = measurement

        val translateX = positionProvider.horizontalState.value
        val translateY = positionProvider.state.value
        // Viewport in content coordinates. With translateX 100, left padding 16 and width 800, it
        // spans 84 to 884.
        val left = translateX - density.left
        val top = translateY - density.top
        val right = constraintsSize.width + left
        val bottom = constraintsSize.height + top

        // Locked items only need to intersect the viewport along the axis they scroll on
        val visibleItems = mKeyToIndexs.filter { (_, item) ->
            when {
                item.lockVertically && item.lockHorizontally -> true
                // A horizontally locked item ignores horizontal scroll, so only its vertical
                // overlap matters. Items locked on both axes are always kept.
                item.lockHorizontally -> item.y + item.height.px > top && item.y < bottom
                item.lockVertically -> item.x + item.width.px > left && item.x < right
                else -> item.x + item.width.px > left && item.x < right &&
                        item.y + item.height.px > top && item.y < bottom
            }
        }

        val itemBounds = visibleItems.mapValues { (_, item) ->
            val offsetX = if (item.lockHorizontally) 0f else translateX
            val offsetY = if (item.lockVertically) 0f else translateY
            // Example: item x 50, translateX 100, left padding 16 gives itemLeft -34, so the item
            // is partly off the left edge. A horizontally locked item would stay at 66 whatever
            // the scroll.
            val itemLeft = item.x - offsetX + density.left
            val itemTop = item.y - offsetY + density.top
            Rect(itemLeft, itemTop, item.width.px + itemLeft, item.height.px + itemTop)
        }

        val pinnedItems = itemBounds.map { (index, bounds) ->
            val width = bounds.width.toInt()
            val height = bounds.height.toInt()
            // Sizes are truncated to whole pixels, and every item is measured with fixed
            // constraints equal to its rectangle.
            scope.measure(index, Constraints.fixed(width, height)) to Offset(bounds.left, bounds.top)
        }

        // The layout is no larger than the content with padding, and no larger than the
        // constraints.
        return scope.layout(
            min(fullSize.width.toInt(), constraints.maxWidth),
            min(fullSize.height.toInt(), constraints.maxHeight),
            emptyMap()
        ) {
            pinnedItems.forEach { (placeables, position) ->
                placeables.forEach { it.place(position.x.toInt(), position.y.toInt()) }
            }
        }
    }
}
