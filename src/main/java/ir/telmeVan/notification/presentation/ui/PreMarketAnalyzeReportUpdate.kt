/*
 * Holds a map from report title to a pair of report lists and, when invoked, stores it as the view
 * model's preMarketAnalyze state.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.model.marketReport.BaseMarketReport
import ir.telmeVan.notification.model.marketReport.MarketReportTitle

internal class PreMarketAnalyzeReportUpdate(
    private val model: NotificationViewModel,
    private val reports: Map<MarketReportTitle, Pair<List<BaseMarketReport>, List<BaseMarketReport>>>,
) {

    suspend operator fun invoke() {
        model.setState { copy(preMarketAnalyze = reports) }
    }

}
