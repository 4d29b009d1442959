/*
 * Builds a suspend block that, once run, snaps the vertical state to startPosition.
 */
package lazy.layout.items

import app.binding.PositionProviderHolder
import kotlinx.coroutines.CoroutineScope

object SetPositionContinuation {
    fun PositionProviderHolder.setPosition(startPosition: Float): suspend CoroutineScope.() -> Unit = {
        state.snapTo(startPosition)
    }
}
