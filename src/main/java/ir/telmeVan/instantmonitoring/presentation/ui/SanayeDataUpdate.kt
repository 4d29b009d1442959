/*
 * Stores a series map together with its chart. Both sanayeData and sanayeChart change in the same
 * state copy inside one setState call, so this path never updates one without the other.
 */
package ir.telmeVan.instantmonitoring.presentation.ui

import ir.telmeVan.instantmonitoring.model.SanayeChart

internal fun InstantMonitoringViewModel.updateSanayeData(
    data: Map<String, List<Number>>,
    chart: SanayeChart,
) {
    setState { withSanayeData(data, chart, this) }
}

internal fun withSanayeData(
    data: Map<String, List<Number>>,
    chart: SanayeChart,
    state: InstantMonitoringContract.State,
): InstantMonitoringContract.State = state.copy(
    sanayeData = data,
    sanayeChart = chart,
)
