/*
 * One-argument functions that capture nothing but the variant. Variant 0 maps a RasadViewData to a
 * key through itemKey, and every other variant takes a State and returns what a view-model helper
 * returns.
 */
package ir.telmeVan.instantmonitoring.presentation.ui;

import ir.telmeVan.instantmonitoring.model.RasadViewData;

import kotlin.jvm.functions.Function1;

public final class StateSelector implements Function1 {
    // selects which callback body invoke() runs
    public final int variant;

    /**
     * With no captured data, instances with the same variant behave the same.
     */
    public StateSelector(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Variants 1 and 2 call withLoading and withoutLoading, 3 calls updateState, and any other
        // value, including a negative one, calls reduceState.
        switch (this.variant) {
            case 0: {
                RasadViewData data = (RasadViewData) value;
                return GridChartsScreenKt$GridChartsScreen$3$1.itemKey(data);
            }
            case 1: {
                InstantMonitoringContract.State it = (InstantMonitoringContract.State) value;
                return InstantMonitoringViewModel$onTriggerEvent$3.withLoading(it);
            }
            case 2: {
                InstantMonitoringContract.State it = (InstantMonitoringContract.State) value;
                return InstantMonitoringViewModel$onTriggerEvent$3.withoutLoading(it);
            }
            case 3: {
                InstantMonitoringContract.State it = (InstantMonitoringContract.State) value;
                return InstantMonitoringViewModel.updateState(it);
            }
            default: {
                InstantMonitoringContract.State it = (InstantMonitoringContract.State) value;
                return InstantMonitoringViewModel.reduceState(it);
            }
        }
    }
}
