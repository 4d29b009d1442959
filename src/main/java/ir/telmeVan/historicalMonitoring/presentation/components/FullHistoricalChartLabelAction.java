/*
 * Zero-argument callback that passes a BaseActivity and a name string to a link handler: openLink
 * of FullHistoricalLightWeightChart for kind 0, or openChartLink of HistoricalLightWeightChart for
 * any other kind.
 */
package ir.telmeVan.historicalmonitoring.presentation.components;

import ir.telmeVan.core.base.BaseActivity;

public final class FullHistoricalChartLabelAction implements f6.a_2 {
    public final BaseActivity activity;
    // Selects which lambda body invoke() runs.
    public final int kindIndex;
    /**
     * Passed through unchanged to both handlers.
     */
    public final String name;

    public FullHistoricalChartLabelAction(BaseActivity baseActivity, String str, int i) {
        this.kindIndex = i;
        this.activity = baseActivity;
        this.name = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kindIndex) {
            case 0:
                return FullHistoricalLightWeightChartKt$FullHistoricalLightWeightChart$3.openLink(this.activity, this.name);
            default:
                return HistoricalLightWeightChartKt$HistoricalLightWeightChart$1.openChartLink(this.activity, this.name);
        }
    }
}
