/*
 * Binds one boolean to a one-argument function: invoke() forwards the stored flag and its argument
 * to the target picked by kind, and returns that target's result unchanged.
 */
package ir.telmeVan.historicalmonitoring.presentation.ui;

import ir.telmeVan.historicalmonitoring.utils.Utils;
import ir.telmeVan.lightweightcharts.api.options.models.ChartOptions;

import kotlin.jvm.functions.Function1;

public final class BooleanStateMapper implements Function1 {

    // Selects which call invoke() dispatches to.
    public final int kind;
    public final boolean enabled;

    public BooleanStateMapper(boolean z, int i) {
        this.kind = i;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return HistoricalMonitoringViewModel.withDottedLines(this.enabled, (HistoricalMonitoringContract.State) obj);
            case 1:
                return HistoricalMonitoringViewModel.withLogarithmic(this.enabled, (HistoricalMonitoringContract.State) obj);
            // Every kind other than 0 and 1, including negative values, lands here and casts the
            // argument to ChartOptions.
            default:
                return Utils.applyChartOptions(this.enabled, (ChartOptions) obj);
        }
    }
}
