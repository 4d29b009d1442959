/*
 * Holds off work on a captured object until invoke runs. Variants 0 and 1 pass it as an Event to
 * two view-model helpers, and any other variant passes it as a Function1 to refreshScreen.
 */
package ir.telmeVan.instantmonitoring.presentation.ui;

import kotlin.jvm.functions.Function1;

import functions.BlockProvider;

public final class EventActionSupplier implements BlockProvider {
    // selects which callback body invoke() runs
    public final int variant;
    /**
     * Declared as Object because its type depends on the variant; a mismatch throws
     * ClassCastException in invoke.
     */
    public final Object event;

    public EventActionSupplier(Object obj, int i) {
        this.variant = i;
        this.event = obj;
    }

    @Override // functions.BlockProvider
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return InstantMonitoringViewModel.handleEvent((InstantMonitoringContract.Event) this.event);
            case 1:
                return InstantMonitoringViewModel.processEvent((InstantMonitoringContract.Event) this.event);
            default:
                return InstantMonitoringScreenKt$InstantMonitoringScreen$1.refreshScreen((Function1) this.event);
        }
    }
}
