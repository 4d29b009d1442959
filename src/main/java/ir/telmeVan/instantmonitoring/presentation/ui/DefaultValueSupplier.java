/*
 * Supplies a value on demand and captures nothing but the variant. Variant 0 asks
 * getDefaultPageCount, and 1, 2 and any other value call three separate static providers.
 */
package ir.telmeVan.instantmonitoring.presentation.ui;

import functions.BlockProvider;

public final class DefaultValueSupplier implements BlockProvider {
    // selects which callback body invoke() runs
    public final int variant;

    public DefaultValueSupplier(int i) {
        this.variant = i;
    }

    @Override // functions.BlockProvider
    public final Object invoke() {
        // Each call runs the helper again, so nothing is cached between calls.
        switch (this.variant) {
            case 0:
                return InstantMonitoringScreenKt.getDefaultPageCount();
            case 1:
                return InstantMonitoringViewModel.initialValue();
            case 2:
                return InstantMonitoringViewModel.defaultValue();
            default:
                return InstantMonitoringViewModel.fallbackValue();
        }
    }
}
