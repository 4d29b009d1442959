/*
 * Adds graphical market-report sections to a lazy list. One extension builds the regular report
 * from a map of MarketReportTitle to report lists. The other builds the pre-market analysis from a
 * map of titles to pairs of lists. Both emit a header item, then walk MarketReportTitle.entries in
 * declaration order and emit one keyed item per title they handle, so section order follows the
 * enum rather than the map. Each item turns raw BaseMarketReport lists into rows through a Utils
 * builder, memoized with remember, and draws them with the shared Table and MarketReportTableCell.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import ir.telmeVan.core.R
import ir.telmeVan.core.components.Table
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.models.TableHeader
import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.notification.model.MarketReportTableItem
import ir.telmeVan.notification.model.marketReport.BaseMarketReport
import ir.telmeVan.notification.model.marketReport.MarketReportTitle
import ir.telmeVan.notification.utils.Utils
import ir.telmeVan.notification.presentation.components.MarketReportTableItem as MarketReportTableCell

/**
 * Single-column table for MarketReportTitle.saf_kharid; the title text and a small billion-unit
 * suffix share the one header cell, which is painted in the title's colour.
 */
@Composable
private fun SafKharidTable(
    list: List<BaseMarketReport>,
    onStockClicked: (Stock) -> Unit
) {
    val title = MarketReportTitle.saf_kharid
    // Only list is a remember key, so rows are rebuilt when the list changes; onStockClicked goes
    // to the row builder, not to Table.
    val safKharidItems = remember(list) {
        Utils.createSafKharidItems(list, onStockClicked)
    }
    Table(
        headerBackground = title.color,
        textStyle = MaterialTheme.typography.headlineMedium,
        headerTextColor = MaterialTheme.colorScheme.surface,
        headers = listOf(
            TableHeader(
                buildAnnotatedString {
                    append(stringResource(title.text))
                    append("  ")
                    // The unit suffix is drawn at 10sp so it reads as a smaller label after the
                    // header text.
                    withStyle(SpanStyle(fontSize = 10.sp)) {
                        append(stringResource(R.string.billion_abv))
                    }
                }
            )
        ),
        items = safKharidItems,
    ) { item ->
        MarketReportTableCell(item)
    }
}

/**
 * Single-column table shared by both industry titles; the passed title picks the header text and
 * colour, and no click handler reaches its row builder.
 */
@Composable
private fun IndTable(
    list: List<BaseMarketReport>,
    title: MarketReportTitle
) {
    // Only list is a remember key, so title is read when rows are first built for a given list.
    val indItems = remember(list) {
        Utils.createIndustryItems(list, title)
    }
    Table(
        headers = listOf(
            TableHeader(
                buildAnnotatedString {
                    append(stringResource(title.text))
                    append(" ")
                    withStyle(SpanStyle(fontSize = 10.sp)) {
                        append(stringResource(R.string.billion_abv))
                    }
                }
            )
        ),
        headerTextColor = MaterialTheme.colorScheme.surface,
        headerBackground = title.color,
        textStyle = MaterialTheme.typography.headlineMedium,
        items = indItems
    ) { item ->
        MarketReportTableCell(item)
    }
}

/**
 * Table for MarketReportTitle.hajmmashkok: the title goes to headerTitle with labelBackground,
 * followed by three column headers, the first and third carrying a small unit suffix.
 */
@Composable
private fun HajmmashkokTable(
    list: List<BaseMarketReport>,
    onStockClicked: (Stock) -> Unit
) {
    val title = MarketReportTitle.hajmmashkok
    val hajmMashkpkItems = remember(list) {
        Utils.createHajmmashkokItems(list, onStockClicked)
    }
    Table(
        headerTitle = AnnotatedString(stringResource(title.text)),
        labelBackground = title.color,
        headers = listOf(
            TableHeader(
                buildAnnotatedString {
                    append(stringResource(R.string.transaction_value_table))
                    append(" ")
                    withStyle(SpanStyle(fontSize = 10.sp)) {
                        append(stringResource(R.string.billion_abv))
                    }
                }
            ),
            TableHeader(
                AnnotatedString(stringResource(R.string.volume_per_month))
            ),
            TableHeader(
                buildAnnotatedString {
                    append(stringResource(R.string.volume_per_company))
                    append(" ")
                    withStyle(SpanStyle(fontSize = 10.sp)) {
                        append(stringResource(R.string.percentage_abv))
                    }
                }
            )
        ),
        items = hajmMashkpkItems
    ) { item ->
        MarketReportTableCell(item)
    }
}

/**
 * Shared by both stock titles; headerTitle holds the title plus a small billion suffix, and the
 * columns are labelled today, three days and five days.
 */
@Composable
private fun StkTable(
    list: List<BaseMarketReport>,
    title: MarketReportTitle,
    onStockClicked: (Stock) -> Unit
) {
    val stockItems = remember(list) {
        Utils.createStockItems(list, title, onStockClicked)
    }
    Table(
        headerTitle = buildAnnotatedString {
            append(stringResource(title.text))
            append(" ")
            withStyle(SpanStyle(fontSize = 10.sp)) {
                append(stringResource(R.string.billion_abv))
            }
        },
        labelBackground = title.color,
        headers = listOf(
            TableHeader(AnnotatedString(stringResource(R.string.today))),
            TableHeader(AnnotatedString(stringResource(R.string.three_days))),
            TableHeader(AnnotatedString(stringResource(R.string.five_days)))
        ),
        items = stockItems
    ) { item ->
        MarketReportTableCell(item)
    }
}

/**
 * Emits the regular report: a header item built from the title and time resource ids, then one
 * item per handled MarketReportTitle. A title that is missing from marketReport or mapped to an
 * empty list still gets an item, but that item draws nothing, not even a spacer.
 */
fun LazyListScope.graphicalMarketReportItems(
    title: Int,
    time: Int,
    key: String,
    marketReport: Map<MarketReportTitle, List<BaseMarketReport>>,
    showIndustries: Boolean,
    onStockClicked: (Stock) -> Unit
){
    item(key = key) {
        MarketReportHeader(title, time)
    }
    // Because the enum is iterated rather than the map, map entries for titles skipped below are
    // ignored.
    MarketReportTitle.entries.forEach { marketReportTitle ->
        when(marketReportTitle){
            // These six titles are handled only by graphicalMarketAnalyzeReportItems and add no
            // item here.
            MarketReportTitle.ind_Bcharb -> Unit
            MarketReportTitle.ind_Gcharb -> Unit
            MarketReportTitle.order_forosh_sangin -> Unit
            MarketReportTitle.order_kharid_sangin -> Unit
            MarketReportTitle.saf_forosh_sangin -> Unit
            MarketReportTitle.saf_kharid_sangin -> Unit
            MarketReportTitle.ind_HMB -> {
                // showIndustries is checked outside item(), so when it is false the industry items
                // are not registered at all.
                if(showIndustries) {
                    // Item keys are key followed by the title's string form; they must stay unique
                    // within the lazy list, because Compose rejects duplicate keys.
                    item(key = key + marketReportTitle) {
                        // return@item leaves this item's content empty when the map has no entry
                        // for the title.
                        val list = marketReport[marketReportTitle] ?: return@item
                        if (list.isNotEmpty()) {
                            IndTable(
                                list = list,
                                title = marketReportTitle
                            )
                            // The spacer sits inside the non-empty branch, so empty sections leave
                            // no gap.
                            VerticalSpacer()
                        }
                    }
                }
            }
            MarketReportTitle.ind_HMS -> {
                if(showIndustries) {
                    item(key = key + marketReportTitle) {
                        val list = marketReport[marketReportTitle] ?: return@item
                        if (list.isNotEmpty()) {
                            IndTable(
                                list = list,
                                title = marketReportTitle
                            )
                            VerticalSpacer()
                        }
                    }
                }
            }
            // Both stock titles go to StkTable, which also needs the title for its header text and
            // colour.
            MarketReportTitle.stk_HMB -> {
                item(key = key + marketReportTitle) {
                    val list = marketReport[marketReportTitle] ?: return@item
                    if(list.isNotEmpty()) {
                        StkTable(
                            list = list,
                            title = marketReportTitle,
                            onStockClicked = onStockClicked
                        )
                        VerticalSpacer()
                    }
                }
            }
            MarketReportTitle.stk_HMS -> {
                item(key = key + marketReportTitle) {
                    val list = marketReport[marketReportTitle] ?: return@item
                    if(list.isNotEmpty()) {
                        StkTable(
                            list = list,
                            title = marketReportTitle,
                            onStockClicked = onStockClicked
                        )
                        VerticalSpacer()
                    }
                }
            }
            // saf_kharid and hajmmashkok use dedicated tables that read their own fixed title, so
            // the loop variable is not passed.
            MarketReportTitle.saf_kharid -> {
                item(key = key + marketReportTitle) {
                    val list = marketReport[marketReportTitle] ?: return@item
                    if(list.isNotEmpty()) {
                        SafKharidTable(
                            list = list,
                            onStockClicked = onStockClicked
                        )
                        VerticalSpacer()
                    }
                }
            }
            MarketReportTitle.hajmmashkok -> {
                item(key = key + marketReportTitle) {
                    val list = marketReport[marketReportTitle] ?: return@item
                    if(list.isNotEmpty()) {
                        HajmmashkokTable(
                            list = list,
                            onStockClicked = onStockClicked
                        )
                        VerticalSpacer()
                    }
                }
            }
        }
    }
}
/**
 * Two-column table comparing the first and second pre-market analysis lists for one title;
 * subtitle is already-resolved unit text that is drawn small after the title.
 */
@Composable
private fun PreMarketAnalyzeTable(
    title: MarketReportTitle,
    subtitle: String,
    firstList: List<MarketReportTableItem>,
    secondList: List<MarketReportTableItem>
) {
    // The early return also skips the trailing spacer, so a title with no data takes no space.
    if(firstList.isEmpty() && secondList.isEmpty()) {
        return
    }
    Table(
        headerTitle = buildAnnotatedString {
            append(stringResource(title.text))
            append(" ")
            withStyle(SpanStyle(fontSize = 10.sp)) {
                append(subtitle)
            }
        },
        labelBackground = title.color,
        headers = listOf(
            TableHeader(
                AnnotatedString(stringResource(R.string.first_pre_market_analyze))
            ),
            TableHeader(
                AnnotatedString(stringResource(R.string.second_pre_market_analyze))
            )
        ),
        // The shorter list is padded with empty items so every row has two cells
        items = (0 until firstList.size.coerceAtLeast(secondList.size)).map {
            // Example: three items in firstList and one in secondList give indices 0 to 2, so
            // three rows; rows 1 and 2 get an empty MarketReportTableItem in the second column.
            listOf(
                firstList.getOrNull(it) ?: MarketReportTableItem(),
                secondList.getOrNull(it) ?: MarketReportTableItem()
            )
        }
    ) { item ->
        MarketReportTableCell(item)
    }
    // The spacer belongs to this composable, so the analyze sections add none themselves.
    VerticalSpacer()
}
/**
 * Emits the pre-market analysis; each map value pairs the first and second lists for a title. When
 * this is used in the same list as graphicalMarketReportItems, the two calls need different keys
 * to keep item keys unique.
 */
fun LazyListScope.graphicalMarketAnalyzeReportItems(
    key: String = "pre_market_analyze",
    marketAnalyzeReport: Map<MarketReportTitle, Pair<List<BaseMarketReport>, List<BaseMarketReport>>>,
    showIndustries: Boolean,
    onStockClicked: (Stock) -> Unit
) {
    item(key = key) {
        // Unlike the regular report, the header uses fixed string resources rather than ones
        // supplied by the caller.
        MarketReportHeader(R.string.today_pre_market_analyze, R.string.analyze_market_time)
    }
    MarketReportTitle.entries.forEach { marketReportTitle ->
        when (marketReportTitle) {
            // For industry titles the item is always registered, and showIndustries only decides
            // whether it draws anything.
            MarketReportTitle.ind_Bcharb, MarketReportTitle.ind_Gcharb -> {
                item(key = key + marketReportTitle) {
                    if (showIndustries) {
                        // The remember key is the whole map, so any change to marketAnalyzeReport
                        // rebuilds both lists; a missing entry hands null to the builder.
                        val indItems = remember(marketAnalyzeReport) {
                            Pair(
                                Utils.createIndItems(marketAnalyzeReport[marketReportTitle]?.first),
                                Utils.createIndItems(marketAnalyzeReport[marketReportTitle]?.second)
                            )
                        }
                        // The builders' results are nullable, so each falls back to emptyList;
                        // with two empty lists, PreMarketAnalyzeTable draws nothing.
                        PreMarketAnalyzeTable(
                            title = marketReportTitle,
                            subtitle = stringResource(R.string.billion_abv),
                            firstList = indItems.first ?: emptyList(),
                            secondList = indItems.second ?: emptyList()
                        )
                    }
                }
            }

            // Order titles use a million-unit suffix, while the other analysis tables use the
            // billion suffix.
            MarketReportTitle.order_forosh_sangin, MarketReportTitle.order_kharid_sangin -> {
                item(key = key + marketReportTitle) {
                    // onStockClicked is passed to the row builder for both lists; like the other
                    // remembers, it is not a key.
                    val orderItems = remember(marketAnalyzeReport) {
                        Pair(
                            Utils.createOrderSanginItems(
                                marketAnalyzeReport[marketReportTitle]?.first,
                                onStockClicked
                            ),
                            Utils.createOrderSanginItems(
                                marketAnalyzeReport[marketReportTitle]?.second,
                                onStockClicked
                            )
                        )
                    }
                    PreMarketAnalyzeTable(
                        title = marketReportTitle,
                        subtitle = stringResource(R.string.million_abv),
                        firstList = orderItems.first ?: emptyList(),
                        secondList = orderItems.second ?: emptyList()
                    )
                }
            }

            // saf_forosh_sangin and saf_kharid_sangin rows come from createSafSanginItems, built
            // the same way as the order rows.
            MarketReportTitle.saf_forosh_sangin, MarketReportTitle.saf_kharid_sangin -> {
                item(key = key + marketReportTitle) {
                    val safItems = remember(marketAnalyzeReport) {
                        Pair(
                            Utils.createSafSanginItems(
                                marketAnalyzeReport[marketReportTitle]?.first,
                                onStockClicked
                            ),
                            Utils.createSafSanginItems(
                                marketAnalyzeReport[marketReportTitle]?.second,
                                onStockClicked
                            )
                        )
                    }
                    // Both lists are drawn with a billion-unit suffix.
                    PreMarketAnalyzeTable(
                        title = marketReportTitle,
                        subtitle = stringResource(R.string.billion_abv),
                        firstList = safItems.first ?: emptyList(),
                        secondList = safItems.second ?: emptyList()
                    )
                }
            }

            else -> Unit
        }
    }
}
