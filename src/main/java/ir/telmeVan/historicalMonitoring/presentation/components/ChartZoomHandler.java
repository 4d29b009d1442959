/*
 * One-argument callback that dispatches by kindIndex to four chart handlers: two visibility
 * setters given a Boolean, a hover updater given MouseEventParams, and a time-range relay given a
 * TimeRange.
 */
package ir.telmeVan.historicalmonitoring.presentation.components;

import T.c0_2;

import ir.telmeVan.lightweightcharts.api.series.models.MouseEventParams;
import ir.telmeVan.lightweightcharts.api.series.models.TimeRange;

import kotlin.jvm.functions.Function1;

public final class ChartZoomHandler implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kindIndex;
    /**
     * Cast to c0_2 for kinds 0 to 2 and to Function1 for any other kind, so the creator must pass
     * the type that matches the kind.
     */
    public final Object target;

    public ChartZoomHandler(Object obj, int i) {
        this.kindIndex = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kindIndex) {
            case 0:
                // The Boolean argument is unboxed for kinds 0 and 1, so a null argument throws
                // NullPointerException.
                return ChartExtentionsKt.setChartVisibilityFlag((c0_2) this.target, ((Boolean) p0).booleanValue());
            case 1:
                return ChartExtentionsKt.setChartVisibility((c0_2) this.target, ((Boolean) p0).booleanValue());
            case 2:
                return FullHistoricalLightWeightChartKt.updateHoverParams((c0_2) this.target, (MouseEventParams) p0);
            default:
                return ZoomFunctionEffectKt.relayTimeRange((Function1) this.target, (TimeRange) p0);
        }
    }
}
