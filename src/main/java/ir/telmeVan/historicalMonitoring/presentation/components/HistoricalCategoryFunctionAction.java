/*
 * Zero-argument callback that hands a stored Function1 and a HistoricalChartCategory to one of
 * three category handlers, so the same pair can drive category handling in either chart.
 */
package ir.telmeVan.historicalmonitoring.presentation.components;

import ir.telmeVan.historicalmonitoring.models.HistoricalChartCategory;

import kotlin.jvm.functions.Function1;

public final class HistoricalCategoryFunctionAction implements f6.a_2 {
    public final Function1 callback;
    public final HistoricalChartCategory category;
    // Selects which lambda body invoke() runs.
    public final int kindIndex;

    public HistoricalCategoryFunctionAction(Function1 function1, HistoricalChartCategory historicalChartCategory, int i) {
        this.kindIndex = i;
        this.callback = function1;
        this.category = historicalChartCategory;
    }

    @Override
    public final Object invoke() {
        // Kind 0 routes to onCategorySelected of the full chart, kind 1 to notifyCategoryClicked,
        // and any other value, such as 2 or 7, to notifyFullScreenCategory.
        switch (this.kindIndex) {
            case 0:
                return FullHistoricalLightWeightChartKt$FullHistoricalLightWeightChart$3.onCategorySelected(this.callback, this.category);
            case 1:
                return HistoricalLightWeightChartKt$HistoricalLightWeightChart$1.notifyCategoryClicked(this.callback, this.category);
            default:
                return HistoricalLightWeightChartKt$HistoricalLightWeightChart$1.notifyFullScreenCategory(this.callback, this.category);
        }
    }
}
