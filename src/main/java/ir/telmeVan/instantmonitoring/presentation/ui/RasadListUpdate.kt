package ir.telmeVan.instantmonitoring.presentation.ui

import ir.telmeVan.instantmonitoring.model.Rasad

internal fun InstantMonitoringViewModel.updateRasadList(list: List<Rasad>) {
    setState { withRasadList(list, this) }
}

/**
 * Replaces rasadData wholesale; an empty list clears it rather than merging.
 */
internal fun withRasadList(
    list: List<Rasad>,
    state: InstantMonitoringContract.State,
): InstantMonitoringContract.State = state.copy(rasadData = list)
