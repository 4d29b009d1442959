/*
 * Stores a map of pre-market reports, keyed by report title, in the view model's state. The
 * companion function copies the state with preMarket replaced, and invoke applies it through
 * setState.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.model.marketReport.BaseMarketReport
import ir.telmeVan.notification.model.marketReport.MarketReportTitle

class PreMarketReportStateUpdate(
    private val model: NotificationViewModel,
    private val map: Map<MarketReportTitle, List<BaseMarketReport>>
) {

    companion object {
        fun withPreMarketReports(
            map: Map<MarketReportTitle, List<BaseMarketReport>>,
            this_: NotificationContract.State
        ) =
            this_.copy(preMarket = map)
    }

    suspend operator fun invoke() {
        model.setState { withPreMarketReports(map, this) }
    }
}
