/*
 * One-argument handler that passes the argument and its captured callback to a screen helper. The
 * argument is an Integer page index for variant 0, a TimeRange for variant 1 and a List for any
 * other variant.
 */
package ir.telmeVan.instantmonitoring.presentation.ui;

import ir.telmeVan.lightweightcharts.api.series.models.TimeRange;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListRangeHandler implements Function1 {
    // selects which callback body invoke() runs
    public final int variant;
    public final Function1 callback;

    public ListRangeHandler(Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0:
                // Unboxing fails with NullPointerException on a null value.
                int intValue = ((Integer) value).intValue();
                return InstantMonitoringScreenKt$InstantMonitoringScreen$1$3.scrollToPage(this.callback, intValue);
            case 1:
                TimeRange it = (TimeRange) value;
                return InstantMonitoringScreenKt.onTimeRangeSelected(this.callback, it);
            default:
                // The argument order differs here: the list comes first and the callback second.
                return InstantMonitoringScreenKt.handleOrdersChanged((List) value, this.callback);
        }
    }
}
