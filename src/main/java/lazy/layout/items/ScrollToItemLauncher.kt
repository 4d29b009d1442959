/*
 * Runs the drag handling for one pointer scope. Each call gets a fresh VelocityTracker.
 * coroutineScope makes every snap coroutine launched by the continuation a child, so launch
 * returns only when they finish.
 */
package lazy.layout.items

import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import app.binding.PositionProviderHolder
import kotlinx.coroutines.coroutineScope

class ScrollToItemLauncher(
    val scrollScope: PointerInputScope,
    val scrollMode: ScrollMode,
    val positionProvider: PositionProviderHolder
) {
    suspend fun launch() {
        val velocityTracker = VelocityTracker()
        coroutineScope {
            ScrollToItemContinuation(
                positionProvider,
                this,
                scrollMode,
                velocityTracker,
                scrollScope
            ).run()
        }
    }
}
