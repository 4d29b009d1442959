/*
 * Forwards each collected value into a producer channel. Kind 0 sends values unchanged, and any
 * other kind replaces null first.
 */
package app.flow

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector(
    private val upstream: ProducerScope<Any?>,
    private val kind: Int,
): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // send suspends while the channel cannot accept the element.
            0 -> upstream.send(value)
            // null values are sent as a marker object
            else -> upstream.send(
                value ?: D7.c_2.b,
            )
        }
    }
}
