/*
 * Wraps a refresh in the loading flag: it is set to true, fetchData runs, then after a further 300
 * ms it is cleared. The two pure helpers build each state copy.
 */
package ir.telmeVan.instantmonitoring.presentation.ui

import kotlinx.coroutines.delay

internal suspend fun InstantMonitoringViewModel.loadWithDelay() {
    setState { withLoading(it) }
    fetchData()
    // Keep the loading indicator visible briefly while the refresh starts
    delay(300)
    setState { withoutLoading(it) }
}

internal fun withLoading(state: InstantMonitoringContract.State): InstantMonitoringContract.State = state.copy(loading = true)

internal fun withoutLoading(state: InstantMonitoringContract.State): InstantMonitoringContract.State = state.copy(loading = false)
