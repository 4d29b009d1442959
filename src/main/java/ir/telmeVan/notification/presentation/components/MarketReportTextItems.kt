/*
 * Turns market-report data into LazyColumn rows of Persian sentences, one card per report
 * category. The two public entry points walk MarketReportTitle.entries in declaration order and
 * pass each matching title's list to a private section builder, so enum order decides section
 * order and titles that match no branch emit nothing. Every builder follows the same path: keep
 * one BaseMarketReport subtype, sort it descending by one metric, and, if anything remains, emit a
 * header item followed by one row item per entry. Each row is an AnnotatedString whose name part
 * is a link; stock, fund and volume rows send taps to onStockClicked, while industry rows attach
 * no listener.
 */
package ir.telmeVan.notification.presentation.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.R
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.toLocale
import ir.telmeVan.core.utils.toScaleLocale
import ir.telmeVan.notification.model.marketReport.BaseMarketReport
import ir.telmeVan.notification.model.marketReport.MarketReport
import ir.telmeVan.notification.model.marketReport.MarketReportAnalyze
import ir.telmeVan.notification.model.marketReport.MarketReportAnalyzeIndustry
import ir.telmeVan.notification.model.marketReport.MarketReportHajmmashkok
import ir.telmeVan.notification.model.marketReport.MarketReportIndustry
import ir.telmeVan.notification.model.marketReport.MarketReportStock
import ir.telmeVan.notification.model.marketReport.MarketReportTitle
import kotlin.math.abs

/**
 * Renders one industry section from MarketReportIndustry entries, ranked by the size of NHM
 * whatever its sign, so large outflows and large inflows share one ranking. Entries of other
 * BaseMarketReport subtypes are dropped. A null list, or one with no matching entries, adds no
 * items at all, not even the header.
 */
private fun LazyListScope.indTextItem(
    key: String,
    title: MarketReportTitle,
    marketReports: List<BaseMarketReport>?,
) {
    // Sorting by abs(NHM): NHM values 5, -12 and 8 come out as -12, 8, 5. The sign is kept for
    // display, so a negative entry can rank first.
    val sortedItems = marketReports?.filterIsInstance<MarketReportIndustry>()
        ?.sortedByDescending { abs(it.NHM) }


    if (!sortedItems.isNullOrEmpty()) {

        // The header is its own lazy item with no explicit key, separate from the keyed rows that
        // follow it.
        item {

            HorizontalSpacer(AppTheme.dimensions.marginExtraSmall)
            Text(
                text = stringResource(title.text),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimensions.paddingMedium)
                    .background(
                        MaterialTheme.colorScheme.surface,
                        // Section header: rounded on top only
                        MaterialTheme.shapes.medium.copy(
                            bottomEnd = CornerSize(0.dp),
                            bottomStart = CornerSize(0.dp)
                        )
                    )
                    .padding(AppTheme.dimensions.paddingExtraSmall),
                color = Color(0xFF7B11CB)
            )
        }
        // Rows look entries up by index into sortedItems. Each key joins the section key, the
        // entry's own title name and its position; for example key "r", title ind_HMB and index 2
        // give "rind_HMB2". LazyColumn requires keys to be unique across the whole list, which is
        // why callers vary the prefix.
        items(
            sortedItems.size,
            key = { index ->
                val item = sortedItems[index]
                "$key${item.title.name}$index"
            },
            contentType = { null }
        ) { index ->
            val industry = sortedItems[index]
            // Link style for the industry name: primary colour and bold. It is not remembered, so
            // it is built again on each composition of the row.
            val style = TextLinkStyles(
                style = SpanStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold
                )
            )

            // The sentence is built in order: a localized 1-based rank, the group word, the linked
            // industry name, then the net big-money figure with its unit.
            val text = buildAnnotatedString {
                // index is 0-based, so the first row shows rank 1 once toLocale formats it.
                append("${(index + 1).toLocale()}- ")
                append(" گروه ")

                // The industry name is also the link tag. The listener is null, so the name is
                // styled as a link but no callback from this file runs on tap.
                withLink(
                    LinkAnnotation.Clickable(
                        industry.industry,
                        style,
                        null,
                    )
                ) {
                    append(industry.industry)
                }
                append(" با ")
                // Only this phrase is forced to normal weight; the rest of the row takes the
                // labelMedium style set on the Text below.
                withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
                    append(
                        "برآیند پول درشت "
                    )
                }
                // NHM is printed with its sign, unlike the sort above, which used its absolute
                // value.
                append(industry.NHM.toScaleLocale())
                append(" میلیارد تومان .")
            }

            // Rows between the first and the last are plain rectangles. With a single entry, that
            // entry is also the last index, so it alone closes the card under the header.
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimensions.paddingMedium)
                    .background(
                        MaterialTheme.colorScheme.surface,
                        // Last row closes the card with rounded bottom corners
                        if (index == sortedItems.lastIndex) MaterialTheme.shapes.medium.copy(
                            topStart = CornerSize(0.dp),
                            topEnd = CornerSize(0.dp)
                        ) else RectangleShape
                    )
                    .padding(AppTheme.dimensions.paddingExtraSmall),
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Renders one industry-demand section from MarketReportAnalyzeIndustry entries, ranked by the size
 * of content.cahrbesh, and prints the symbol count content.safNum beside it. As in the other
 * builders, a null list or one with no entries of this type leaves the LazyColumn untouched.
 */
private fun LazyListScope.industryTextItem(
    key: String,
    title: MarketReportTitle,
    first: List<BaseMarketReport>?,
) {
    // Example: cahrbesh values -30, 12 and 25 sort to -30, 25, 12.
    val sortedItems = first?.filterIsInstance<MarketReportAnalyzeIndustry>()
        ?.sortedByDescending { abs(it.content.cahrbesh) }


    if (!sortedItems.isNullOrEmpty()) {

        item {

            HorizontalSpacer(AppTheme.dimensions.marginExtraSmall)
            Text(
                text = stringResource(title.text),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimensions.paddingMedium)
                    .background(
                        MaterialTheme.colorScheme.surface,
                        MaterialTheme.shapes.medium.copy(
                            bottomEnd = CornerSize(0.dp),
                            bottomStart = CornerSize(0.dp)
                        )
                    )
                    .padding(AppTheme.dimensions.paddingExtraSmall),
                color = Color(0xFF7B11CB)
            )
        }
        // The two passes in textMarketAnalyzeReportItems give this builder different key prefixes,
        // so the same title can appear once per pass.
        items(
            sortedItems.size,
            key = { index ->
                val item = sortedItems[index]
                "$key${item.title.name}$index"
            },
            contentType = { null }
        ) { index ->
            val industry = sortedItems[index]
            val style = TextLinkStyles(
                style = SpanStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold
                )
            )

            val text = buildAnnotatedString {
                append("${(index + 1).toLocale()}- ")
                append("گروه ")

                withLink(
                    LinkAnnotation.Clickable(
                        industry.industry,
                        style,
                        null,
                    )
                ) {
                    append(industry.industry)
                }
                append(" با تقاضای ")
                // cahrbesh is formatted with toLocale, not with the toScaleLocale used for money
                // amounts in the other sections.
                append(industry.content.cahrbesh.toLocale())
                append(" میلیارد تومان و تعداد ")
                append(industry.content.safNum.toLocale())
                append(" نماد ")
                // The closing phrase is chosen from the entry's own title, not from the title
                // parameter. ind_Gcharb gets the buy-queue wording and any other title gets the
                // sell-queue wording.
                append(
                    if (industry.title == MarketReportTitle.ind_Gcharb) "صف خرید."
                    else "صف فروش."
                )
            }

            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimensions.paddingMedium)
                    .background(
                        MaterialTheme.colorScheme.surface,
                        if (index == sortedItems.lastIndex) MaterialTheme.shapes.medium.copy(
                            topStart = CornerSize(0.dp),
                            topEnd = CornerSize(0.dp)
                        ) else RectangleShape
                    )
                    .padding(AppTheme.dimensions.paddingExtraSmall),
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Renders the trading-volume section from MarketReportHajmmashkok entries, ranked by value in
 * descending order. Its header is a fixed string rather than a title resource. When
 * isMoreDescriptionEnable is set, each row adds the ratio to the monthly average volume,
 * content.vz as a percentage, and the traded value.
 */
private fun LazyListScope.hajmmashkokTextItem(
    key: String,
    marketReports: List<BaseMarketReport>?,
    isMoreDescriptionEnable: Boolean,
    onStockClicked: (BaseMarketReport) -> Unit,
) {
    // The sort uses value, not vol, even though vol is the first figure printed. The volumes shown
    // therefore need not be in descending order.
    val sortedItems = marketReports?.filterIsInstance<MarketReportHajmmashkok>()
        ?.sortedByDescending { it.value }

    if (!sortedItems.isNullOrEmpty()) {

        item {

            HorizontalSpacer(AppTheme.dimensions.marginExtraSmall)
            Text(
                text = "بیشترین حجم معاملات",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimensions.paddingMedium)
                    .background(
                        MaterialTheme.colorScheme.surface,
                        MaterialTheme.shapes.medium.copy(
                            bottomEnd = CornerSize(0.dp),
                            bottomStart = CornerSize(0.dp)
                        )
                    )
                    .padding(AppTheme.dimensions.paddingExtraSmall),
                color = Color(0xFF7B11CB)
            )
        }
        items(
            sortedItems.size,
            key = { index ->
                val item = sortedItems[index]
                "$key${item.title.name}$index"
            },
            contentType = { null }
        ) { index ->
            val hajmmashkok = sortedItems[index]
            val style = TextLinkStyles(
                style = SpanStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold
                )
            )
            // The listener is remembered per row and keyed on both the callback and the entry.
            // Recomposition reuses it while neither changes; a new callback or a new entry builds
            // a fresh listener that captures the current pair.
            val onClick = remember(
                key1 = onStockClicked,
                key2 = hajmmashkok,
            ) {
                LinkInteractionListener { onStockClicked(hajmmashkok) }
            }

            val text = buildAnnotatedString {
                append("${(index + 1).toLocale()}- ")
                // An isSan of 1 selects the fund label; any other value, including 0, gets the
                // symbol label.
                append(if (hajmmashkok.isSan == 1) "صندوق" else "نماد")
                append(" ")
                withLink(
                    LinkAnnotation.Clickable(
                        hajmmashkok.stkName,
                        style,
                        onClick,
                    )
                ) {
                    append(hajmmashkok.stkName)
                }
                append(" با حجم معاملات ")
                // vol is formatted with scale 6 before the million-share unit; value below uses
                // the default scale before the billion-toman unit.
                append(hajmmashkok.vol.toScaleLocale(scale = 6))
                append(" میلیون سهم")
                if (isMoreDescriptionEnable) {
                    // Three statements share this line: the plain clause, a normal-weight label,
                    // then the value with its unit. All three run only when the extra description
                    // is on.
                    append(
                        " ( ${hajmmashkok.volPer1mvol.toLocale()} برابر حجم میانگین ماهانه) و ${hajmmashkok.content.vz.toLocale()} درصد از کل شرکت با "
                    ); withStyle(SpanStyle(fontWeight = FontWeight.Normal)) { append("ارزش معاملات ") }; append(
                    "${hajmmashkok.value.toScaleLocale()} میلیارد تومان"
                    )
                }
                // The closing period is appended in both modes, so the short form ends right after
                // the share-volume unit.
                append(".")
            }

            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimensions.paddingMedium)
                    .background(
                        MaterialTheme.colorScheme.surface,
                        if (index == sortedItems.lastIndex) MaterialTheme.shapes.medium.copy(
                            topStart = CornerSize(0.dp),
                            topEnd = CornerSize(0.dp)
                        ) else RectangleShape
                    )
                    .padding(AppTheme.dimensions.paddingExtraSmall),
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Renders the buy-queue value section from MarketReport entries ranked by safVal. It takes no
 * title parameter because only saf_kharid is routed here, and it has no extended-description
 * variant.
 */
private fun LazyListScope.safKharidTextItem(
    key: String,
    marketReports: List<BaseMarketReport>?,
    onStockClicked: (BaseMarketReport) -> Unit,
) {
    // filterIsInstance keeps entries whose runtime type is MarketReport or any subtype of it.
    val sortedItems = marketReports?.filterIsInstance<MarketReport>()
        ?.sortedByDescending { it.safVal }

    if (!sortedItems.isNullOrEmpty()) {

        item {

            HorizontalSpacer(AppTheme.dimensions.marginExtraSmall)
            Text(
                text = "سهام با بیشترین ارزش صف خرید",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimensions.paddingMedium)
                    .background(
                        MaterialTheme.colorScheme.surface,
                        MaterialTheme.shapes.medium.copy(
                            bottomEnd = CornerSize(0.dp),
                            bottomStart = CornerSize(0.dp)
                        )
                    )
                    .padding(AppTheme.dimensions.paddingExtraSmall),
                color = Color(0xFF7B11CB)
            )
        }
        // Row keys follow the same prefix, title name and index pattern as the other sections.
        items(
            sortedItems.size,
            key = { index ->
                val item = sortedItems[index]
                "$key${item.title.name}$index"
            },
            contentType = { null }
        ) { index ->
            val report = sortedItems[index]
            val style = TextLinkStyles(
                style = SpanStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold
                )
            )
            val onClick = remember(
                key1 = onStockClicked,
                key2 = report,
            ) {
                LinkInteractionListener { onStockClicked(report) }
            }
            val text = buildAnnotatedString {
                append("${(index + 1).toLocale()}- ")
                append(if (report.isSan == 1) "صندوق" else "نماد")
                append(" ")
                withLink(
                    LinkAnnotation.Clickable(
                        report.stkName,
                        style,
                        onClick
                    )
                ) {
                    append(report.stkName)
                }
                append(" با ارزش صف خرید ")
                append(report.safVal.toScaleLocale())
                append(" میلیارد تومان .")
            }

            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimensions.paddingMedium)
                    .background(
                        MaterialTheme.colorScheme.surface,
                        if (index == sortedItems.lastIndex) MaterialTheme.shapes.medium.copy(
                            topStart = CornerSize(0.dp),
                            topEnd = CornerSize(0.dp)
                        ) else RectangleShape
                    )
                    .padding(AppTheme.dimensions.paddingExtraSmall),
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Renders a heavy-queue section from MarketReportAnalyze entries ranked by safVal. This one
 * builder serves both saf_kharid_sangin and saf_forosh_sangin. meanOrder appears here only as an
 * optional suffix.
 */
private fun LazyListScope.safSanginTextItem(
    key: String,
    title: MarketReportTitle,
    first: List<BaseMarketReport>?,
    isMoreDescriptionEnable: Boolean,
    onStockClicked: (BaseMarketReport) -> Unit,
) {
    // Example: safVal values 4, 9 and 1 order the rows 9, 4, 1. Equal values keep their input
    // order, because sortedByDescending is stable.
    val sortedItems = first?.filterIsInstance<MarketReportAnalyze>()
        ?.sortedByDescending { it.safVal }


    if (!sortedItems.isNullOrEmpty()) {

        item {

            HorizontalSpacer(AppTheme.dimensions.marginExtraSmall)
            Text(
                text = stringResource(title.text),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimensions.paddingMedium)
                    .background(
                        MaterialTheme.colorScheme.surface,
                        MaterialTheme.shapes.medium.copy(
                            bottomEnd = CornerSize(0.dp),
                            bottomStart = CornerSize(0.dp)
                        )
                    )
                    .padding(AppTheme.dimensions.paddingExtraSmall),
                color = Color(0xFF7B11CB)
            )
        }
        items(
            sortedItems.size,
            key = { index ->
                val item = sortedItems[index]
                "$key${item.title.name}$index"
            },
            contentType = { null }
        ) { index ->
            val analyze = sortedItems[index]
            val style = TextLinkStyles(
                style = SpanStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold
                )
            )
            val onClick = remember(
                key1 = onStockClicked,
                key2 = analyze,
            ) {
                LinkInteractionListener { onStockClicked(analyze) }
            }

            val text = buildAnnotatedString {
                append("${(index + 1).toLocale()}- ")
                append(if (analyze.isSan == 1) "صندوق" else "نماد")
                append(" ")
                withLink(
                    LinkAnnotation.Clickable(
                        analyze.stkName,
                        style,
                        onClick
                    )
                ) {
                    append(analyze.stkName)
                }
                append(" با ارزش ")
                // The wording follows the entry's title: saf_kharid_sangin reads as buy queue, and
                // anything else reads as sell queue.
                append(
                    if (analyze.title == MarketReportTitle.saf_kharid_sangin) "صف خرید "
                    else "صف فروش "
                )
                append(analyze.safVal.toScaleLocale())
                append(" میلیارد تومان");
                // With the extra description on, the average order size is added at scale 7. With
                // it off, the sentence ends after the queue value.
                if (isMoreDescriptionEnable) append(" و متوسط هر سفارش ${analyze.meanOrder.toScaleLocale(scale = 7)} م.ت")
                append(".")
            }

            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimensions.paddingMedium)
                    .background(
                        MaterialTheme.colorScheme.surface,
                        if (index == sortedItems.lastIndex) MaterialTheme.shapes.medium.copy(
                            topStart = CornerSize(0.dp),
                            topEnd = CornerSize(0.dp)
                        ) else RectangleShape
                    )
                    .padding(AppTheme.dimensions.paddingExtraSmall),
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Uses the same entry type and header style as safSanginTextItem, but ranks by meanOrder, prints
 * meanOrder first and moves the queue value into the optional clause. It serves
 * order_kharid_sangin and order_forosh_sangin.
 */
private fun LazyListScope.orderSanginTextItem(
    key: String,
    title: MarketReportTitle,
    first: List<BaseMarketReport>?,
    isMoreDescriptionEnable: Boolean,
    onStockClicked: (BaseMarketReport) -> Unit,
) {
    val sortedItems = first?.filterIsInstance<MarketReportAnalyze>()
        ?.sortedByDescending { it.meanOrder }

    if (!sortedItems.isNullOrEmpty()) {

        item {

            HorizontalSpacer(AppTheme.dimensions.marginExtraSmall)
            Text(
                text = stringResource(title.text),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimensions.paddingMedium)
                    .background(
                        MaterialTheme.colorScheme.surface,
                        MaterialTheme.shapes.medium.copy(
                            bottomEnd = CornerSize(0.dp),
                            bottomStart = CornerSize(0.dp)
                        )
                    )
                    .padding(AppTheme.dimensions.paddingExtraSmall),
                color = Color(0xFF7B11CB)
            )
        }
        items(
            sortedItems.size,
            key = { index ->
                val item = sortedItems[index]
                "$key${item.title.name}$index"
            },
            contentType = { null }
        ) { index ->
            val analyze = sortedItems[index]
            // The link style and the remembered listener are created inside the builder block
            // here. This works because buildAnnotatedString is inline and runs during composition
            // of the item. The remember keys match those in the other builders.
            val text = buildAnnotatedString {
                val style = TextLinkStyles(
                    style = SpanStyle(
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold
                    )
                )
                val onClick = remember(
                    key1 = onStockClicked,
                    key2 = analyze,
                ) {
                    LinkInteractionListener { onStockClicked(analyze) }
                }
                append("${(index + 1).toLocale()}- ")
                append(if (analyze.isSan == 1) "صندوق" else "نماد")
                append(" ")
                withLink(
                    LinkAnnotation.Clickable(
                        analyze.stkName,
                        style,
                        onClick
                    )
                ) {
                    append(analyze.stkName)
                }
                // meanOrder uses scale 7 here, the same as in the optional clause of
                // safSanginTextItem, so both sections format it alike.
                append(" با متوسط هر سفارش ${analyze.meanOrder.toScaleLocale(scale = 7)} م.ت")
                // The buy or sell label depends on the entry's title, order_kharid_sangin or
                // anything else, and appears only in this optional clause.
                if (isMoreDescriptionEnable) append(
                    " و ارزش ${
                        if (analyze.title == MarketReportTitle.order_kharid_sangin) "صف خرید "
                        else "صف فروش "
                    }${analyze.safVal.toScaleLocale()} میلیارد تومان"
                )
                append(".")
            }

            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimensions.paddingMedium)
                    .background(
                        MaterialTheme.colorScheme.surface,
                        if (index == sortedItems.lastIndex) MaterialTheme.shapes.medium.copy(
                            topStart = CornerSize(0.dp),
                            topEnd = CornerSize(0.dp)
                        ) else RectangleShape
                    )
                    .padding(AppTheme.dimensions.paddingExtraSmall),
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Renders a stock net-flow section from MarketReportStock entries. stk_HMB and stk_HMS share it,
 * and stk_HMS flips the sign of NHM for both ranking and display. The optional description adds
 * the monthly-volume ratio and the nhm3 and nhm5 figures, which are printed without that flip.
 */
private fun LazyListScope.stkTextItem(
    key: String,
    title: MarketReportTitle,
    marketReports: List<BaseMarketReport>?,
    isMoreDescriptionEnable: Boolean,
    onStockClicked: (BaseMarketReport) -> Unit,
) {
    // Sorted by NHM with the same sign as the display negation below. Under stk_HMS an NHM of -45
    // prints as 45.
    val sortedItems = marketReports?.filterIsInstance<MarketReportStock>()
        ?.sortedByDescending { it.NHM.times(if (title == MarketReportTitle.stk_HMS) -1 else 1) }

    // Under stk_HMB nothing is flipped: NHM values 3, -8 and 12 rank as 12, 3, -8. Under stk_HMS
    // the same values rank -8, 3, 12 and print as 8, -3, -12. An empty list after filtering skips
    // the whole section.
    if (!sortedItems.isNullOrEmpty()) {

        item {

            HorizontalSpacer(AppTheme.dimensions.marginExtraSmall)
            Text(
                text = stringResource(title.text),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimensions.paddingMedium)
                    .background(
                        MaterialTheme.colorScheme.surface,
                        MaterialTheme.shapes.medium.copy(
                            bottomEnd = CornerSize(0.dp),
                            bottomStart = CornerSize(0.dp)
                        )
                    )
                    .padding(AppTheme.dimensions.paddingExtraSmall),
                color = Color(0xFF7B11CB)
            )
        }
        items(
            sortedItems.size,
            key = { index ->
                val item = sortedItems[index]
                "$key${item.title.name}$index"
            },
            contentType = { null }
        ) { index ->
            val stock = sortedItems[index]
            val style = TextLinkStyles(
                style = SpanStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold
                )
            )
            val onClick = remember(
                key1 = onStockClicked,
                key2 = stock,
            ) {
                LinkInteractionListener { onStockClicked(stock) }
            }

            val text = buildAnnotatedString {
                append("${(index + 1).toLocale()}- ")
                append(if (stock.isSan == 1) "صندوق" else "نماد")
                append(" ")
                withLink(
                    LinkAnnotation.Clickable(
                        stock.stkName,
                        style,
                        onClick,
                    )
                ) {
                    append(stock.stkName)
                }
                append(" با ")
                // With the extra description on, the volume-ratio clause goes before the net-flow
                // figure, so the sentence changes in the middle and not only at its end.
                if (isMoreDescriptionEnable) {
                    withStyle(SpanStyle(fontWeight = FontWeight.Normal)) { append("حجم ") }
                    append(
                        "${stock.content.volPer1mVol.toLocale()} برابر حجم میانگین ماهانه و "
                    )
                }
                withStyle(SpanStyle(fontWeight = FontWeight.Normal)) { append("برآیند پول درشت ") }
                // Net flow is shown negated for the sell-side title
                append(
                    "${
                        (stock.NHM.times(
                            if (title == MarketReportTitle.stk_HMS) -1 else 1
                        )).toScaleLocale()
                    } میلیارد تومان"
                )
                if (isMoreDescriptionEnable)
                    // The day labels come from string resources, while the units are literal text.
                    // stringResource can be called here because the builder block runs inline
                    // inside the composable item.
                    append(
                        " ( ${stringResource(R.string.three_days)+": "}${stock.nhm3.toScaleLocale()}" +
                                " ؛ ${stringResource(R.string.five_days)+": "}${stock.nhm5.toScaleLocale()} میلیارد تومان)"
                    )
                append(".")
            }

            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimensions.paddingMedium)
                    .background(
                        MaterialTheme.colorScheme.surface,
                        if (index == sortedItems.lastIndex) MaterialTheme.shapes.medium.copy(
                            topStart = CornerSize(0.dp),
                            topEnd = CornerSize(0.dp)
                        ) else RectangleShape
                    )
                    .padding(AppTheme.dimensions.paddingExtraSmall),
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Emits a keyed heading for one report, then routes the stock, industry, volume and buy-queue
 * titles to their builders, passing each builder the map entry for its title. A title missing from
 * the map yields null, which the builders treat as empty. Every section uses the caller's key as
 * its prefix, and the heading uses key itself, so two calls in one LazyColumn need different keys.
 */
fun LazyListScope.textMarketReportItems(
    @StringRes title: Int,
    key: String,
    marketReport: Map<MarketReportTitle, List<BaseMarketReport>>,
    showIndustries: Boolean,
    isMoreDescriptionEnable: Boolean,
    onStockClicked: (BaseMarketReport) -> Unit,
) {

    item(
        key = key,
    ) {
        Text(
            text = stringResource(title),
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingMedium, vertical = AppTheme.dimensions.paddingSmall),
            color =  Color(0xFF3F7DFC),
        )
    }

    // The loop variable title shadows the @StringRes title parameter; from here on it is the enum
    // entry. Sections follow enum declaration order, not map order.
    MarketReportTitle.entries.forEach { title ->
        when (title) {
            MarketReportTitle.stk_HMB,
            MarketReportTitle.stk_HMS,
            -> stkTextItem(key, title, marketReport[title], isMoreDescriptionEnable, onStockClicked)

            // When showIndustries is false, the industry titles are skipped entirely, with no
            // header and no rows.
            MarketReportTitle.ind_HMB,
            MarketReportTitle.ind_HMS,
            ->if (showIndustries)
                indTextItem(key, title, marketReport[title])

            // The volume section gets no title because its header is a fixed string inside the
            // builder.
            MarketReportTitle.hajmmashkok -> hajmmashkokTextItem(key, marketReport[title], isMoreDescriptionEnable, onStockClicked)
            MarketReportTitle.saf_kharid -> safKharidTextItem(key, marketReport[title], onStockClicked)
            else -> {}
        }
    }
}

/**
 * Each map value is a pair of lists. The second list of every pair is rendered first, under the
 * market heading, and the first list afterward, under the industries heading, in two passes over
 * MarketReportTitle.entries. The passes add "second" or "first" to the key prefix, so one title
 * can appear in both passes without clashing keys.
 */
fun LazyListScope.textMarketAnalyzeReportItems(
    key: String = "pre_market_analyze",
    marketAnalyzeReport: Map<MarketReportTitle, Pair<List<BaseMarketReport>, List<BaseMarketReport>>>,
    showIndustries: Boolean,
    isMoreDescriptionEnable: Boolean,
    onStockClicked: (BaseMarketReport) -> Unit,
) {
    // The heading appears if any pair's second list is non-empty. The check covers every title in
    // the map, whether or not it is routed below. The heading item has no key.
    if (marketAnalyzeReport.values.any { it.second.isNotEmpty() }) item {
        Text(
            text = "سهام ارزشمند بازار",
            color = Color(0xFF44C563),
            modifier = Modifier
                .padding(
                    vertical = AppTheme.dimensions.paddingSmall,
                    horizontal = AppTheme.dimensions.paddingMedium
                )
        )
    }

    MarketReportTitle.entries.forEach { title ->
        when (title) {
            // Both heavy-queue titles share one builder, which picks buy or sell wording from each
            // entry's title.
            MarketReportTitle.saf_kharid_sangin,
            MarketReportTitle.saf_forosh_sangin,
            -> safSanginTextItem(
                "${key}second",
                title,
                marketAnalyzeReport[title]?.second,
                isMoreDescriptionEnable,
                onStockClicked
            )

            MarketReportTitle.order_kharid_sangin,
            MarketReportTitle.order_forosh_sangin,
            -> orderSanginTextItem(
                "${key}second",
                title,
                marketAnalyzeReport[title]?.second,
                isMoreDescriptionEnable,
                onStockClicked
            )

            // marketAnalyzeReport[title] may be null; ?.second then passes null, which the builder
            // treats as no section.
            MarketReportTitle.ind_Gcharb,
            MarketReportTitle.ind_Bcharb,
            -> if (showIndustries) industryTextItem(
                "${key}second",
                title,
                marketAnalyzeReport[title]?.second
            )

            else -> {}
        }
    }

    // Same rule as the first heading, applied to the first list of each pair.
    if (marketAnalyzeReport.values.any { it.first.isNotEmpty() }) item {
        Text(
            text = "سهام ارزشمند صنایع",
            color = Color(0xFF44C563),
            modifier = Modifier
                .padding(
                    vertical = AppTheme.dimensions.paddingSmall,
                    horizontal = AppTheme.dimensions.paddingMedium
                )
        )
    }

    // Second pass: the same routing as above, over the first list of each pair and with the
    // "first" key suffix.
    MarketReportTitle.entries.forEach { title ->
        when (title) {
            MarketReportTitle.saf_kharid_sangin,
            MarketReportTitle.saf_forosh_sangin,
            -> safSanginTextItem(
                "${key}first",
                title,
                marketAnalyzeReport[title]?.first,
                isMoreDescriptionEnable,
                onStockClicked
            )

            MarketReportTitle.order_kharid_sangin,
            MarketReportTitle.order_forosh_sangin,
            -> orderSanginTextItem(
                "${key}first",
                title,
                marketAnalyzeReport[title]?.first,
                isMoreDescriptionEnable,
                onStockClicked
            )

            MarketReportTitle.ind_Gcharb,
            MarketReportTitle.ind_Bcharb,
            -> if (showIndustries) industryTextItem(
                "${key}first",
                title,
                marketAnalyzeReport[title]?.first
            )

            else -> {}
        }
    }
}
