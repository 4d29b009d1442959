/*
 * Turns each side effect from the historical monitoring flow into UI work: navigation effects go
 * to the supplied callback, and message effects show a snackbar on the given activity.
 */
package ir.telmeVan.historicalmonitoring.presentation.ui

import ir.telmeVan.core.base.BaseActivity
import kotlinx.coroutines.flow.FlowCollector

internal class FullHistoricalChartEffectCollector(
    private val onNavigationRequested: (HistoricalMonitoringContract.SideEffect.Navigation) -> Unit,
    private val context: BaseActivity
): FlowCollector<HistoricalMonitoringContract.SideEffect> {

    /**
     * Collect calls this once per emission on the collecting coroutine, so effects are handled in
     * order.
     */
    override suspend fun emit(value: HistoricalMonitoringContract.SideEffect) {
        when (value) {
            is HistoricalMonitoringContract.SideEffect.Navigation ->
                onNavigationRequested(value)

            is HistoricalMonitoringContract.SideEffect.ShowMessage ->
                context.showSnackBar(value.message)

        }
    }
}
