/*
 * Builds table cells for market-report screens from a mixed list of BaseMarketReport objects. Each
 * public create function keeps one report subtype, sorts it in descending order by one field, and
 * works out the largest value of each column, which every cell carries as maxValue. It then
 * returns either a flat list of cells or a list of rows of cells. A clickable first cell holds a
 * lambda that calls a private helper, which wraps the report's stkId and stkName in a Stock and
 * passes it to the caller's callback. Builders that take a nullable list return null on null,
 * empty or unmatched input; the others return an empty list.
 */
package ir.telmeVan.notification.utils

import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.core.theme.greenColor
import ir.telmeVan.core.theme.redColor
import ir.telmeVan.core.utils.toLocale
import ir.telmeVan.core.utils.toScaleLocale
import ir.telmeVan.notification.model.MarketReportTableItem
import ir.telmeVan.notification.model.marketReport.BaseMarketReport
import ir.telmeVan.notification.model.marketReport.MarketReport
import ir.telmeVan.notification.model.marketReport.MarketReportAnalyze
import ir.telmeVan.notification.model.marketReport.MarketReportAnalyzeIndustry
import ir.telmeVan.notification.model.marketReport.MarketReportHajmmashkok
import ir.telmeVan.notification.model.marketReport.MarketReportIndustry
import ir.telmeVan.notification.model.marketReport.MarketReportStock
import ir.telmeVan.notification.model.marketReport.MarketReportTitle

import kotlin.math.absoluteValue

/**
 * Holds no state: every function reads only its arguments, so the functions can be called in any
 * order and any number of times.
 */
internal object Utils {

    /**
     * سهم انتخاب شده را به صورت [Stock] به function ارسال می کند
     */
    private fun onHajmmashkokClicked(
        function: (Stock) -> Unit,
        hajmmashkok: MarketReportHajmmashkok
    ) {
        // Only the id and name reach the callback; no other field of the report is carried into
        // the Stock.
        function(Stock(hajmmashkok.stkId, hajmmashkok.stkName))
    }

    /**
     * سهم انتخاب شده را به صورت [Stock] به function ارسال می کند
     */
    private fun onOrderSanginClicked(
        function: (Stock) -> Unit,
        analyze: MarketReportAnalyze
    ) {
        function(Stock(analyze.stkId, analyze.stkName))
    }


    /**
     * سهم انتخاب شده را به صورت [Stock] به function ارسال می کند
     */
    private fun onSafKharidClicked(
        function: (Stock) -> Unit,
        report: MarketReport
    ) {
        function(Stock(report.stkId, report.stkName))
    }

    /**
     * سهم انتخاب شده را به صورت [Stock] به function ارسال می کند
     */
    private fun onSafSanginClicked(
        function: (Stock) -> Unit,
        analyze: MarketReportAnalyze
    ) {
        function(Stock(analyze.stkId, analyze.stkName))
    }

    /**
     * سهم انتخاب شده را به صورت [Stock] به function ارسال می کند
     */
    private fun onStockItemClicked(
        function: (Stock) -> Unit,
        stock: MarketReportStock
    ) {
        // The named arguments map stkId to id and stkName to name, matching the positional Stock
        // calls in the other helpers.
        function(
            Stock(
                id = stock.stkId,
                name = stock.stkName
            )
        )
    }

    /**
     * این فانکشن آیتم های [MarketReportHajmmashkok]
     * را بر اساس [MarketReportHajmmashkok.value] برای داده های ورودی می سازد
     */
    fun createHajmmashkokItems(
        reports: List<BaseMarketReport>,
        onStockClicked: (Stock) -> Unit
    ): List<List<MarketReportTableItem>> {
        // Other report subtypes are dropped, so an input holding no MarketReportHajmmashkok yields
        // an empty list rather than null.
        val items = reports
            .filterIsInstance<MarketReportHajmmashkok>()
            .sortedByDescending { it.value }
        // Because the list is already sorted by value in descending order, this equals the first
        // item's value; the 0 fallback is reached only for an empty list, and then no cell is
        // built.
        val max = items.maxOfOrNull { it.value } ?: 0
        // Each column has its own maximum, so the three bars in a row are scaled independently;
        // with vz values 2 and 8, maxVz is 8 and the row with 2 shows 2 out of 8.
        val maxVz = items.maxOfOrNull { it.content.vz }?.toDouble() ?: 0.0
        // Same per-column rule for volPer1mvol; the null case again occurs only when the list is
        // empty.
        val maxVolPer = items.maxOfOrNull { it.volPer1mvol }?.toDouble() ?: 0.0
        // Each report becomes one row of three cells: the name with its value, then volPer1mvol
        // and content.vz, each to four fraction digits. All three cells share the report title's
        // color, and only the first cell is clickable.
        return items.map { item ->
            listOf(
                MarketReportTableItem(
                    title = item.stkName + " (${item.value.toScaleLocale()})",
                    value = item.value.toDouble(),
                    maxValue = max.toDouble(),
                    color = item.title.color,
                    clickHandler = {
                        onHajmmashkokClicked(
                            function = onStockClicked,
                            hajmmashkok = item
                        )
                    }
                ),
                MarketReportTableItem(
                    title = item.volPer1mvol.toLocale(fractionDigits = 4),
                    value = item.volPer1mvol,
                    maxValue = maxVolPer,
                    color = item.title.color
                ),
                MarketReportTableItem(
                    title = item.content.vz.toLocale(fractionDigits = 4),
                    value = item.content.vz.toDouble(),
                    maxValue = maxVz,
                    color = item.title.color
                )
            )
        }
    }

    /**
     * این فانکشن آیتم های [MarketReportAnalyzeIndustry]
     * را بر اساس cahrbesh برای داده های ورودی می سازد
     */
    fun createIndItems(reports: List<BaseMarketReport>?): List<MarketReportTableItem>? {
        // A null or empty input gives null here, not an empty list, so callers must handle null.
        if (reports.isNullOrEmpty()) return null
        // Sorting by absolute cahrbesh ranks large falls with large rises; the values 3, -5 and -1
        // come out as -5, 3, -1.
        val items = reports
            .filterIsInstance<MarketReportAnalyzeIndustry>()
            .sortedByDescending { it.content.cahrbesh.absoluteValue }
        // If the input is not empty but holds no MarketReportAnalyzeIndustry, maxOrNull returns
        // null and the function returns null. Otherwise max is the largest magnitude, so every
        // signed value lies between -max and max.
        val max = items.map { it.content.cahrbesh.absoluteValue }.maxOrNull() ?: return null
        // These cells have no clickHandler. The value keeps its sign, and the title shows the same
        // number through toLocale.
        return items.map { item ->
            MarketReportTableItem(
                title = item.industry + " (${item.content.cahrbesh.toLocale()})",
                value = item.content.cahrbesh,
                maxValue = max,
                color = item.title.color
            )
        }
    }

    /**
     * این فانکشن آیتم های [MarketReportIndustry]
     * را بر اساس [MarketReportIndustry.NHM] برای داده های ورودی می سازد
     */
    fun createIndustryItems(
        reports: List<BaseMarketReport>,
        title: MarketReportTitle
    ): List<List<MarketReportTableItem>> {
        // The filter drops other subtypes; rows are ordered by the magnitude of NHM, so negative
        // values rank by their size.
        val items = reports
            .filterIsInstance<MarketReportIndustry>()
            .sortedByDescending { it.NHM.absoluteValue }
        // The scale uses magnitudes: NHM values -7 and 3 give a max of 7.
        val max = items.maxOfOrNull { it.NHM.absoluteValue } ?: 0
        // Each row holds a single cell, and its color comes from the title argument rather than
        // from the item.
        return items.map { item ->
            listOf(
                MarketReportTableItem(
                    title = item.industry + " (${item.NHM.toScaleLocale()})",
                    value = item.NHM.toDouble(),
                    maxValue = max.toDouble(),
                    color = title.color
                )
            )
        }
    }

    /**
     * این فانکشن آیتم های [MarketReportAnalyze]
     * را بر اساس [MarketReportAnalyze.meanOrder] برای داده های ورودی می سازد
     */
    fun createOrderSanginItems(
        reports: List<BaseMarketReport>?,
        onStockClicked: (Stock) -> Unit
    ): List<MarketReportTableItem>? {
        // Null or empty input returns null, as in createIndItems.
        if (reports.isNullOrEmpty()) return null
        // The sort uses the signed meanOrder, while the next line scales by absolute value.
        val items = reports
            .filterIsInstance<MarketReportAnalyze>()
            .sortedByDescending { it.meanOrder }
        // For meanOrder values 4 and -9, the rows come out as 4, -9 and max is 9. If the input
        // holds no MarketReportAnalyze, the function returns null.
        val max = items.map { it.meanOrder.absoluteValue }.maxOrNull() ?: return null
        // The title formats meanOrder with toScaleLocale(scale = 7), and the value keeps its sign.
        return items.map { item ->
            MarketReportTableItem(
                title = item.stkName + " (${item.meanOrder.toScaleLocale(scale = 7)})",
                value = item.meanOrder,
                maxValue = max,
                color = item.title.color,
                clickHandler = {
                    onOrderSanginClicked(
                        function = onStockClicked,
                        analyze = item
                    )
                }
            )
        }
    }

    /**
     * این فانکشن آیتم های [MarketReport]
     * را بر اساس [MarketReport.safVal] برای داده های ورودی می سازد
     */
    fun createSafKharidItems(
        reports: List<BaseMarketReport>,
        onStockClicked: (Stock) -> Unit
    ): List<List<MarketReportTableItem>> {
        // Rows are ordered by the signed safVal, with the largest first.
        val items = reports
            .filterIsInstance<MarketReport>()
            .sortedByDescending { it.safVal }
        // The signed maximum equals the first item's safVal; the 0 fallback applies only to an
        // empty list, where no row is built.
        val max = items.maxOfOrNull { it.safVal } ?: 0
        // Every row uses MarketReportTitle.saf_kharid.color, whatever the item's own title is.
        return items.map { item ->
            listOf(
                MarketReportTableItem(
                    title = item.stkName + " (${item.safVal.toScaleLocale()})",
                    value = item.safVal.toDouble(),
                    maxValue = max.toDouble(),
                    color = MarketReportTitle.saf_kharid.color,
                    clickHandler = {
                        onSafKharidClicked(
                            function = onStockClicked,
                            report = item
                        )
                    }
                )
            )
        }
    }

    /**
     * این فانکشن آیتم های [MarketReportAnalyze]
     * را بر اساس [MarketReportAnalyze.safVal] برای داده های ورودی می سازد
     */
    fun createSafSanginItems(
        reports: List<BaseMarketReport>?,
        onStockClicked: (Stock) -> Unit
    ): List<MarketReportTableItem>? {
        // Null or empty input returns null.
        if (reports.isNullOrEmpty()) return null
        // Only MarketReportAnalyze entries are kept, ordered by signed safVal.
        val items = reports
            .filterIsInstance<MarketReportAnalyze>()
            .sortedByDescending { it.safVal }
        // If no MarketReportAnalyze remains after filtering, the function returns null instead of
        // an empty list.
        val max = items.maxOfOrNull { it.safVal } ?: return null
        // Cells take the item's own title color and open the stock through onSafSanginClicked.
        return items.map { item ->
            MarketReportTableItem(
                title = item.stkName + " (${item.safVal.toScaleLocale()})",
                value = item.safVal.toDouble(),
                maxValue = max.toDouble(),
                color = item.title.color,
                clickHandler = {
                    onSafSanginClicked(
                        function = onStockClicked,
                        analyze = item
                    )
                }
            )
        }
    }

    /**
     * این فانکشن آیتم های [MarketReportStock]
     * را بر اساس [MarketReportStock.NHM] برای داده های ورودی می سازد
     */
    fun createStockItems(
        reports: List<BaseMarketReport>,
        title: MarketReportTitle,
        onStockClicked: (Stock) -> Unit
    ): List<List<MarketReportTableItem>> {
        // Rows are ordered by signed NHM, unlike createIndustryItems, which orders by magnitude.
        val items = reports
            .filterIsInstance<MarketReportStock>()
            .sortedByDescending { it.NHM }
        // This is the signed maximum, which is the first item's NHM once sorted; 0 applies only
        // when the list is empty.
        val max = items.maxOfOrNull { it.NHM } ?: 0
        // nhm3 gets its own scale. If all values are negative, such as -2 and -6, the max is -2.
        val maxNHM3 = items.maxOfOrNull { it.nhm3.toDouble() } ?: 0.0
        // Same rule for nhm5: its maximum is taken on its own values, independent of the NHM and
        // nhm3 columns.
        val maxNHM5 = items.maxOfOrNull { it.nhm5.toDouble() } ?: 0.0
        // Each row holds the clickable NHM cell, then nhm3 and nhm5. Those two are green only when
        // strictly above zero; zero and negative values are red.
        return items.map { item ->
            listOf(
                MarketReportTableItem(
                    title = item.stkName + " (${item.NHM.toScaleLocale()})",
                    value = item.NHM.toDouble(),
                    maxValue = max.toDouble(),
                    color = title.color,
                    clickHandler = {
                        onStockItemClicked(
                            function = onStockClicked,
                            stock = item
                        )
                    }
                ),
                MarketReportTableItem(
                    title = item.nhm3.toScaleLocale(),
                    value = item.nhm3.toDouble(),
                    maxValue = maxNHM3,
                    color = if (item.nhm3 > 0) greenColor else redColor
                ),
                MarketReportTableItem(
                    title = item.nhm5.toScaleLocale(),
                    value = item.nhm5.toDouble(),
                    maxValue = maxNHM5,
                    color = if (item.nhm5 > 0) greenColor else redColor
                )
            )
        }
    }
}
