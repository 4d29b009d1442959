/*
 * Suspending step that delegates to observeDataReset, adding no logic of its own.
 */
package ir.telmeVan.instantmonitoring.presentation.ui

internal suspend fun InstantMonitoringViewModel.observeDataResetStep() {
    observeDataReset()
}
