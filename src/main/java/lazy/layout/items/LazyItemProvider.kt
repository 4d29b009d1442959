/*
 * Adapts an IntervalList of LazyItemInterval to LazyLayoutItemProvider. It precomputes a map from
 * global index to ItemPosition and the overall content extent, which the measure policy reads. It
 * forwards content type and composable content to the owning interval, using local indices.
 */
package lazy.layout.items

import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.getDefaultLazyLayoutKey
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Size
import kotlin.math.max

internal class LazyItemProvider(
    val intervals: IntervalList<LazyItemInterval>
) : LazyLayoutItemProvider {
    val keyToIndex: Map<Int, ItemPosition>
    val lastKeyIndex: Size
    override val itemCount: Int

    init {
        val mapper = LazyItemMapper(0)
        keyToIndex = buildMap<Int, ItemPosition> {
            intervals.forEach { interval ->
                for (index in interval.startIndex until interval.startIndex + interval.size) {
                    val (key, position) = mapper(index, index - interval.startIndex, interval.value) as Pair<*, *>
                    put(key as Int, position as ItemPosition)
                }
            }
        }.toMap()
        // Content size is the farthest right and bottom edge of all items
        var maxX = 0f
        var maxY = 0f
        for ((_, position) in keyToIndex) {
            maxX = max(maxX, position.width.px + position.x)
            maxY = max(maxY, position.height.px + position.y)
        }
        // Because both maxima start at 0, an empty table gives Size(0,0) and the extent never goes
        // negative.
        lastKeyIndex = Size(maxX, maxY)
        // IntervalList.size is the total number of items across all intervals, not the number of
        // intervals.
        itemCount = intervals.size
    }

    override fun getKey(index: Int): Any {
        intervals[index]
        // The key depends only on the index. The lookup above only serves to fail on an
        // out-of-range index.
        return getDefaultLazyLayoutKey(index)
    }

    override fun getContentType(index: Int): Any? {
        val interval = intervals[index]
        val localIndex = index - interval.startIndex
        return interval.value.contentTypeProvider(localIndex)
    }

    @Composable
    override fun Item(index: Int, key: Any) {
        val interval = intervals[index]
        interval.value.itemContent(index - interval.startIndex)
    }
}
