/*
 * Holds a map of market report lists per title and, when invoked, stores it as the view model's
 * postMarketReportSecond state through setState.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.model.marketReport.BaseMarketReport
import ir.telmeVan.notification.model.marketReport.MarketReportTitle

internal class PostMarketReportSecondUpdate(
    private val model: NotificationViewModel,
    private val reports: Map<MarketReportTitle, List<BaseMarketReport>>,
) {

    suspend operator fun invoke() {
        model.setState { copy(postMarketReportSecond = reports) }
    }

}
