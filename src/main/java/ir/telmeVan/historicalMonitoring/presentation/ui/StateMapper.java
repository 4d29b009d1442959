/*
 * A stateless one-argument function over HistoricalMonitoringContract.State: invoke() returns the
 * state produced by one of four transformations picked solely by kind, such as setting or clearing
 * the loading state.
 */
package ir.telmeVan.historicalmonitoring.presentation.ui;

import kotlin.jvm.functions.Function1;

public final class StateMapper implements Function1 {

    // Selects which call invoke() dispatches to.
    public final int kind;

    public StateMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return HistoricalMonitoringViewModel$observeSession$2$1$1$1.clearCachedChartState((HistoricalMonitoringContract.State) obj);
            case 1:
                return HistoricalMonitoringViewModel$onTriggerEvent$3.setLoadingState((HistoricalMonitoringContract.State) obj);
            case 2:
                return HistoricalMonitoringViewModel$onTriggerEvent$3.clearLoadingState((HistoricalMonitoringContract.State) obj);
            // Kind 3 and every value outside 0 to 2 reset the transient state.
            default:
                return HistoricalMonitoringViewModel.resetTransientState((HistoricalMonitoringContract.State) obj);
        }
    }
}
