/*
 * Adapts a Compose text link to the stock-click callback by reporting a Stock built from the held
 * report item's stkId and stkName.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.notification.model.marketReport.MarketReportHajmmashkok

internal class HajmmashkokLinkClick(
    private val onStockClicked: (Stock) -> Unit,
    private val marketReportTableItem: MarketReportHajmmashkok
) : LinkInteractionListener {
    /**
     * The clicked annotation is not read, so every link using this listener opens the same stock.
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
