/*
 * Suspending step that delegates to observeSanayeSocketData, adding no logic of its own.
 */
package ir.telmeVan.instantmonitoring.presentation.ui

internal suspend fun InstantMonitoringViewModel.observeSanayeSocketStep() {
    observeSanayeSocketData()
}
