/*
 * Pairs a callback with one extra target object so that a one-argument event can reach a helper
 * that needs both. Variant 0 takes a boolean toggle with a StateHolder target, and every other
 * variant takes a selected TimeRange with a BlockProvider target.
 */
package ir.telmeVan.instantmonitoring.presentation.components;

import state.StateHolder;

import functions.BlockProvider;

import ir.telmeVan.lightweightcharts.api.series.models.TimeRange;

import kotlin.jvm.functions.Function1;

public final class SelectionCallback implements Function1 {
    // selects which callback body invoke() runs
    public final int variant;
    /**
     * Typed only as Object, so its real type must match the variant, because invoke casts it to
     * StateHolder or BlockProvider.
     */
    public final Object target;
    public final Function1 callback;

    public SelectionCallback(int variant, Object target, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (variant) {
            case 0:
                // Unboxing means a null argument throws NullPointerException here.
                boolean booleanValue = ((Boolean) value).booleanValue();
                return SanayeLightWeightChartKt$SanayeLightWeightChart$1$1.onAutoSelectToggled(callback, (StateHolder) target, booleanValue);
            default:
                TimeRange it = (TimeRange) value;
                return TimeRangeBottomSheetKt$TimeRangeBottomSheet$1.onTimeSelected(callback, (BlockProvider) target, it);
        }
    }
}
