package app.flow

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

internal class StateLoader(
    private val owner: StateOwner
) {
    suspend operator fun invoke(value: ProducerScope<Any?>) {
        // started lazily; the job is handed to both wrappers of the source flow
        val job = value.launch(
            start = CoroutineStart.LAZY,
        ) {
            CollectLauncher(owner).invoke()
        }
        val flow = C7.u_2(0, JobHolder(job, null), owner.sourceFlow)
        val jwFlow = C7.s_2(flow, JobWatcher(job, null, 0))
        // Kind 0 sends each value to the producer channel unchanged, nulls included, suspending
        // while the channel is full.
        jwFlow.collect(
            StateCollector(value, 0)
        )
    }
}
