/*
 * Binds a ChartsView and a handler into a one-argument callback that takes a G_2 value. Kind 0
 * calls createHoverDisposable, and any other kind calls createDisposeEffect.
 */
package ir.telmeVan.historicalmonitoring.presentation.components;

import T.G_2;

import ir.telmeVan.lightweightcharts.view.ChartsView;

import kotlin.jvm.functions.Function1;

public final class ChartsViewEffect implements Function1 {
    public final ChartsView chartsView;
    /**
     * Passed as given to whichever of the two targets kindIndex selects; the same instance is
     * never sent to both.
     */
    public final Function1 handler;
    // Selects which lambda body invoke() runs.
    public final int kindIndex;

    public ChartsViewEffect(ChartsView chartsView, Function1 function1, int i) {
        this.kindIndex = i;
        this.chartsView = chartsView;
        this.handler = function1;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kindIndex) {
            case 0:
                return FullHistoricalLightWeightChartKt.createHoverDisposable(this.chartsView, this.handler, (G_2) p0);
            default:
                return ZoomFunctionEffectKt.createDisposeEffect(this.chartsView, this.handler, (G_2) p0);
        }
    }
}
