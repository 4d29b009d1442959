/*
 * Sets the given chart as the state's full-screen chart; the pure helper builds the copy, leaving
 * every other state field unchanged.
 */
package ir.telmeVan.instantmonitoring.presentation.ui

import ir.telmeVan.instantmonitoring.model.SanayeChart

internal fun InstantMonitoringViewModel.updateFullScreenChart(chart: SanayeChart) {
    setState { withFullScreenChart(chart, this) }
}

internal fun withFullScreenChart(
    chart: SanayeChart,
    state: InstantMonitoringContract.State,
): InstantMonitoringContract.State = state.copy(fullScreenChart = chart)
