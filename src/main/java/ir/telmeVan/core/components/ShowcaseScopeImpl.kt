/*
 * Records where each showcased element sits on screen, how big it is and what message goes with
 * it, all in a Compose state map keyed by index. The Showcase wrapper and the Modifier.showcase
 * extension both record this when their element is placed. The y position is shifted by
 * statusBarPadding in both. Index 0 is filled in at construction with the greeting, using a zero
 * position and size. Callers read entries back through the getters, and showcaseItem and
 * showcaseItemFinished publish the active index, or null, on a StateFlow.
 */
package ir.telmeVan.core.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import ir.telmeVan.core.models.showcase.ShowcaseData
import ir.telmeVan.core.models.showcase.ShowcaseMsg
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ShowcaseScopeImpl(
    greeting: ShowcaseMsg? = null,
    private val statusBarPadding: Float,
) : ShowcaseScope {

    /**
     * Every change builds a new map and assigns it to value instead of mutating the current one,
     * so the snapshot state sees a new value and readers recompose.
     */
    val showcaseDataHashMap = mutableStateOf(
        mapOf<Int, ShowcaseData>()
    )

    init {
        val tempMap = showcaseDataHashMap.value.toMutableMap()
        // Index 0 has no placed element of its own, so getPositionFor borrows index 1's position
        // for it.
        tempMap[0] = ShowcaseData(
            position = Offset(0f,0f),
            size = IntSize(0,0),
            message = greeting
        )
        showcaseDataHashMap.value = tempMap
    }

    /**
     * Null means no item is active. StateFlow skips equal values, so emitting the same index twice
     * in a row notifies collectors only once.
     */
    private val _showcaseActionFlow = MutableStateFlow<Int?>(null)
    val showcaseActionFlow = _showcaseActionFlow.asStateFlow()

    @Composable
    override fun Showcase(index: Int, message: ShowcaseMsg, content: @Composable () -> Unit) {
        Box(
            modifier = Modifier
                .onPlaced { coordinates ->
                    if (coordinates.isAttached) {
                        val localToRoot = coordinates.localToRoot(Offset.Zero)
                        // For example, an element at (10, 50) from the root with a padding of 24
                        // is stored at (10, 74).
                        val offset = Offset(0f, statusBarPadding)
                        val position = localToRoot + offset
                        // Copy then reassign; a placement under an index already present
                        // overwrites its entry, so the latest coordinates win.
                        val tempHash = this.showcaseDataHashMap.value.toMutableMap()
                        tempHash[index] = ShowcaseData(
                            position = position,
                            size = coordinates.size,
                            message = message
                        )
                        showcaseDataHashMap.value = tempHash
                    }
                }
        ) {
            content()
        }
    }

    fun getMessageFor(currentIndex: Int) = showcaseDataHashMap.value[currentIndex]?.message

    /**
     * Records the same entry as Showcase but wraps no extra Box, so the caller's element keeps its
     * own layout.
     */
    override fun Modifier.showcase(
        index: Int,
        message: ShowcaseMsg
    ): Modifier {
        return this
            .onPlaced { coordinates ->
                if (coordinates.isAttached) {
                    val localToRoot = coordinates.localToRoot(Offset.Zero)
                    val offset = Offset(0f, statusBarPadding)
                    val position = localToRoot + offset
                    val tempHash = showcaseDataHashMap.value.toMutableMap()
                    tempHash[index] = ShowcaseData(
                        position = position,
                        size = coordinates.size,
                        message = message
                    )
                    showcaseDataHashMap.value = tempHash
                }
            }
    }

    fun getPositionFor(index: Int): Offset {
        // The greeting (index 0) is placed at the first showcased item.
        if (index == 0) return this.showcaseDataHashMap.value[1]?.position ?: Offset(0f, 0f)
        return this.showcaseDataHashMap.value[index]?.position ?: Offset(0f, 0f)
    }

    fun getSizeFor(index: Int): Size {
        // IntSize becomes a float Size; an index with no entry yields 0×0.
        return this.showcaseDataHashMap.value[index]?.size?.toSize() ?: Size(0f, 0f)
    }

    override suspend fun showcaseItem(index: Int) {
        // Emitting on a MutableStateFlow never suspends.
        _showcaseActionFlow.emit(index)
    }

    suspend fun showcaseItemFinished(){
        _showcaseActionFlow.emit(null)
    }

    override suspend fun showGreeting(message: ShowcaseMsg) {

    }

}
