/*
 * Links a Compose text annotation to the stock-click callback by reporting a Stock built from a
 * MarketReportStock's stkId and stkName.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.notification.model.marketReport.MarketReportStock

internal class StkLinkClick(
    private val onStockClicked: (Stock) -> Unit,
    private val marketReportTableItem: MarketReportStock
) : LinkInteractionListener {
    /**
     * Which annotation was clicked does not matter, because only the held item is read.
     */
    override fun onClick(it: LinkAnnotation) {
        onStockClicked(
            Stock(
                id = marketReportTableItem.stkId,
                name = marketReportTableItem.stkName,
            )
        )
    }
}
