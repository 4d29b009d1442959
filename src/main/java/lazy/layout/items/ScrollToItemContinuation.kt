/*
 * Runs one pointer drag loop chosen by the ordinal of scrollMode. 0 scrolls both axes, 1 only the
 * vertical state and 2 only the horizontal state. Each drag event is consumed and fed to the
 * velocity tracker. Then a new coroutine in scrollScope snaps the scroll state by subtracting the
 * drag amount. The tracker is reset when the drag ends, and no velocity is read here. Any other
 * ordinal throws NoWhenBranchMatchedException.
 */
package lazy.layout.items

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import app.binding.PositionProviderHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToItemContinuation(
    val positionProvider: PositionProviderHolder,
    val scrollScope: CoroutineScope,
    val scrollMode: ScrollMode,
    val velocityTracker: VelocityTracker,
    val pointerScope: PointerInputScope
) {
    suspend fun run() {
        when (scrollMode.ordinal) {
            0 -> {
                pointerScope.detectDragGestures(
                    onDragEnd = { velocityTracker.resetTracking() },
                    onDrag = { change, dragAmount ->
                        change.consume()
                        velocityTracker.addPointerInputChange(change)
                        scrollScope.launch {
                            // Subtracting makes content follow the finger. A drag of +10 px on x
                            // moves an offset of 200 to 190.
                            positionProvider.horizontalState.snapTo(
                                positionProvider.horizontalState.value - dragAmount.x
                            )
                            // In this mode the horizontal snap and then the vertical snap run one
                            // after the other in the same coroutine.
                            positionProvider.state.snapTo(positionProvider.state.value - dragAmount.y)
                        }
                    }
                )
            }
            1 -> {
                pointerScope.detectVerticalDragGestures(
                    onDragEnd = { velocityTracker.resetTracking() },
                    onVerticalDrag = { change, dragAmount ->
                        change.consume()
                        velocityTracker.addPointerInputChange(change)
                        scrollScope.launch {
                            positionProvider.state.snapTo(positionProvider.state.value - dragAmount)
                        }
                    }
                )
            }
            2 -> {
                pointerScope.detectHorizontalDragGestures(
                    onDragEnd = { velocityTracker.resetTracking() },
                    onHorizontalDrag = { change, dragAmount ->
                        change.consume()
                        velocityTracker.addPointerInputChange(change)
                        scrollScope.launch {
                            positionProvider.horizontalState.snapTo(
                                positionProvider.horizontalState.value - dragAmount
                            )
                        }
                    }
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
