/*
 * Builds state-changing functions from two captured objects: invoke receives the current State and
 * hands it, with both captures, to a helper chosen by variant. Variants 0 to 2 carry
 * SanayeSettings and the owning view model, while any other variant carries a Map and a
 * SanayeChart. Both captures are typed Object, so whoever calls the constructor must pair the
 * right types with the variant or invoke throws ClassCastException.
 */
package ir.telmeVan.instantmonitoring.presentation.ui;

import ir.telmeVan.instantmonitoring.model.SanayeChart;
import ir.telmeVan.instantmonitoring.model.SanayeSettings;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class StateReducer implements Function1 {
    // selects which callback body invoke() runs
    public final int variant;
    /**
     * SanayeSettings for variants 0 to 2; a Map for any other variant.
     */
    public final Object input;
    /**
     * The InstantMonitoringViewModel for variants 0 to 2; a SanayeChart for any other variant.
     */
    public final Object secondary;

    public StateReducer(int variant, Object input, Object secondary) {
        this.variant = variant;
        this.input = input;
        this.secondary = secondary;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Cases 0 to 2 cast the same way and differ only in the helper they call; any variant
        // above 2 or below 0 reaches the map case.
        switch (this.variant) {
            case 0: {
                InstantMonitoringViewModel secondary = (InstantMonitoringViewModel) this.secondary;
                InstantMonitoringContract.State it = (InstantMonitoringContract.State) value;
                return InstantMonitoringViewModel.applySanayeSettings((SanayeSettings) this.input, secondary, it);
            }
            case 1: {
                InstantMonitoringViewModel secondary = (InstantMonitoringViewModel) this.secondary;
                InstantMonitoringContract.State it = (InstantMonitoringContract.State) value;
                return InstantMonitoringViewModel.updateSanayeSettings((SanayeSettings) this.input, secondary, it);
            }
            case 2: {
                InstantMonitoringViewModel secondary = (InstantMonitoringViewModel) this.secondary;
                InstantMonitoringContract.State it = (InstantMonitoringContract.State) value;
                return InstantMonitoringViewModel.withSanayeSettings((SanayeSettings) this.input, secondary, it);
            }
            default: {
                InstantMonitoringContract.State it = (InstantMonitoringContract.State) value;
                // The map and the chart are passed in capture order, input then secondary, ahead
                // of the state.
                return InstantMonitoringViewModel$observeSanayeSocketData$2$1.withSanayeData((Map) this.input, (SanayeChart) this.secondary, it);
            }
        }
    }
}
