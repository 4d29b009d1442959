/*
 * Turns a captured list into a state change. invoke receives the current State and passes it, with
 * the list, to one of three helpers picked by variant, and it returns what that helper produces.
 */
package ir.telmeVan.instantmonitoring.presentation.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RasadListReducer implements Function1 {
    // selects which callback body invoke() runs
    public final int variant;
    /**
     * Captured once at construction and handed to every call, so the same list reference is
     * applied each time the function runs.
     */
    public final List list;

    public RasadListReducer(int i, List list) {
        this.variant = i;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Variant 0 uses withRasadList, 1 uses withListItems, and any other value uses
        // updateListItems.
        switch (this.variant) {
            case 0: {
                InstantMonitoringContract.State it = (InstantMonitoringContract.State) value;
                return InstantMonitoringViewModel$observeRasadSocketData$2$1.withRasadList(this.list, it);
            }
            case 1: {
                InstantMonitoringContract.State it = (InstantMonitoringContract.State) value;
                return InstantMonitoringViewModel.withListItems(this.list, it);
            }
            default: {
                InstantMonitoringContract.State it = (InstantMonitoringContract.State) value;
                return InstantMonitoringViewModel.updateListItems(this.list, it);
            }
        }
    }
}
