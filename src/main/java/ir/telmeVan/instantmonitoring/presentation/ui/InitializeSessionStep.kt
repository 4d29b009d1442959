/*
 * Suspending step that runs the view model's session initialization unchanged.
 */
package ir.telmeVan.instantmonitoring.presentation.ui

internal suspend fun InstantMonitoringViewModel.initializeSessionStep() {
    initializeSession()
}
