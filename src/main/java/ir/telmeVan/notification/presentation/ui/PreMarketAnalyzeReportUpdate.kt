package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.model.marketReport.MarketReportTitle

private class PreMarketAnalyzeReportUpdate(
    private val model: NotificationViewModel,
    private val reports: Map<MarketReportTitle, Pair<List<AnalyzeBdSrb>?,List<UserAnalyzeBdSrb>>>,
) {

    /**
     * Replaces preMarketAnalyzeReport with the given map; each pair's first list may be null.
     */
    suspend operator fun invoke() {
        model.setState { state -> state.copy(preMarketAnalyzeReport = reports) }
    }

}
