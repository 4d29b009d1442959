/*
 * Suspending step that delegates to observeRasadSocketData, adding no logic of its own.
 */
package ir.telmeVan.instantmonitoring.presentation.ui

internal suspend fun InstantMonitoringViewModel.observeRasadSocketStep() {
    observeRasadSocketData()
}
