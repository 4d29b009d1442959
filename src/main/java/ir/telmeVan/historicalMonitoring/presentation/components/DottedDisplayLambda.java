/*
 * Two-argument callback that calls either restartDottedDisplayEffect or
 * invokeLogarithmicDisplayEffect with two captured flags and an index, passing through the T.m_2
 * and Integer arguments it receives.
 */
package ir.telmeVan.historicalmonitoring.presentation.components;

import ir.telmeVan.historicalmonitoring.models.HistoricalChart;
import ir.telmeVan.lightweightcharts.view.ChartsView;

public final class DottedDisplayLambda implements f6.m_2 {
    /**
     * Holds a HistoricalChart for kind 0 and a ChartsView for any other kind; if the creator mixes
     * them up, the cast in invoke throws.
     */
    public final Object chart;
    public final boolean enabled;
    public final int index;
    // Selects which lambda body invoke() runs.
    public final int kindIndex;
    public final boolean reversed;

    /**
     * The last int is kindIndex and the one before it is index, so (chart, true, false, 2, 1)
     * gives index 2 and runs the logarithmic branch.
     */
    public DottedDisplayLambda(Object obj, boolean z, boolean z2, int i, int i2) {
        this.kindIndex = i2;
        this.chart = obj;
        this.enabled = z;
        this.reversed = z2;
        this.index = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kindIndex) {
            case 0:
                return DottedDisplayEffectKt.restartDottedDisplayEffect((HistoricalChart) this.chart, this.enabled, this.reversed, this.index, (T.m_2) p0, (Integer) p1);
            default:
                return LogarithmicDisplayEffectKt.invokeLogarithmicDisplayEffect((ChartsView) this.chart, this.enabled, this.reversed, this.index, (T.m_2) p0, (Integer) p1);
        }
    }
}
