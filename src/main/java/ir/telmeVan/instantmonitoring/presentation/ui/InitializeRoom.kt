/*
 * Hands room setup to the view model's roomHandler without touching state.
 */
package ir.telmeVan.instantmonitoring.presentation.ui

internal fun InstantMonitoringViewModel.initializeRoom() {
    roomHandler.initialize()
}
