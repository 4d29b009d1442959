/*
 * Binds one HistoricalChartCategory to a state-transforming function: invoke() takes a
 * HistoricalMonitoringContract.State and returns whatever the chosen HistoricalMonitoringViewModel
 * method builds from the stored category and that state.
 */
package ir.telmeVan.historicalmonitoring.presentation.ui;

import ir.telmeVan.historicalmonitoring.models.HistoricalChartCategory;

import kotlin.jvm.functions.Function1;

public final class CategoryStateMapper implements Function1 {

    // Selects which call invoke() dispatches to.
    public final int kind;
    public final HistoricalChartCategory category;

    public CategoryStateMapper(HistoricalChartCategory historicalChartCategory, int i) {
        this.kind = i;
        this.category = historicalChartCategory;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return HistoricalMonitoringViewModel.withFirstCategory(this.category, (HistoricalMonitoringContract.State) obj);
            case 1:
                return HistoricalMonitoringViewModel.withSecondCategory(this.category, (HistoricalMonitoringContract.State) obj);
            // Kinds other than 0 and 1 all apply the full-screen chart mapping, and the argument
            // is still cast to State.
            default:
                return HistoricalMonitoringViewModel.applyFullScreenChart(this.category, (HistoricalMonitoringContract.State) obj);
        }
    }
}
