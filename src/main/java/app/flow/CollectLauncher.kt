/*
 * Collects owner.sharedFlow.p to its end, discarding every value it emits.
 */
package app.flow

import kotlinx.coroutines.flow.collect

internal class CollectLauncher(private val owner: StateOwner) {

    suspend operator fun invoke() {
        owner.sharedFlow.p.collect { }
    }
}
