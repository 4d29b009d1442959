/*
 * Wraps a single callback as a one-argument function whose invoke() hands the callback and the
 * incoming value to one of eleven screen handlers chosen by kind. Kinds 0 through 8 go to
 * HistoricalMonitoringScreenKt$HistoricalMonitoringScreen$2$2, while 9 and the default go to
 * FullHistoricalChartScreenKt. The expected argument type depends on kind: a
 * HistoricalChartCategory, a TimeRange or a Boolean. A mismatched pairing throws
 * ClassCastException only when invoke() runs.
 */
package ir.telmeVan.historicalmonitoring.presentation.ui;

import ir.telmeVan.historicalmonitoring.models.HistoricalChartCategory;
import ir.telmeVan.lightweightcharts.api.series.models.TimeRange;

import kotlin.jvm.functions.Function1;

public final class CategoryEventHandler implements Function1 {

    // Selects which call invoke() dispatches to.
    public final int kind;
    public final Function1 callback;

    public CategoryEventHandler(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return HistoricalMonitoringScreenKt$HistoricalMonitoringScreen$2$2.onFirstFullScreenClicked(this.callback, (HistoricalChartCategory) obj);
            case 1:
                return HistoricalMonitoringScreenKt$HistoricalMonitoringScreen$2$2.onFirstResetDefaultChart(this.callback, (HistoricalChartCategory) obj);
            case 2:
                return HistoricalMonitoringScreenKt$HistoricalMonitoringScreen$2$2.onSecondCategorySelected(this.callback, (HistoricalChartCategory) obj);
            case 3:
                return HistoricalMonitoringScreenKt$HistoricalMonitoringScreen$2$2.onSecondFullScreenClicked(this.callback, (HistoricalChartCategory) obj);
            case 4:
                return HistoricalMonitoringScreenKt$HistoricalMonitoringScreen$2$2.onSecondResetDefaultChart(this.callback, (HistoricalChartCategory) obj);
            case 5:
                return HistoricalMonitoringScreenKt$HistoricalMonitoringScreen$2$2.onTimeRangeChanged(this.callback, (TimeRange) obj);
            case 6:
                // Unboxing the Boolean means a null argument throws NullPointerException before
                // the handler runs.
                return HistoricalMonitoringScreenKt$HistoricalMonitoringScreen$2$2.onLogarithmicToggled(this.callback, ((Boolean) obj).booleanValue());
            case 7:
                return HistoricalMonitoringScreenKt$HistoricalMonitoringScreen$2$2.onDottedLinesToggled(this.callback, ((Boolean) obj).booleanValue());
            case 8:
                return HistoricalMonitoringScreenKt$HistoricalMonitoringScreen$2$2.onFirstCategorySelected(this.callback, (HistoricalChartCategory) obj);
            case 9:
                return FullHistoricalChartScreenKt.onTimeRangeChanged(this.callback, (TimeRange) obj);
            // Any kind above 9 or below 0 reaches this branch, so an unknown kind is not rejected
            // but treated as a reset request.
            default:
                return FullHistoricalChartScreenKt.onResetDefaultChartClicked(this.callback, (HistoricalChartCategory) obj);
        }
    }
}
