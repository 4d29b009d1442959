/*
 * Renders the notification screen as one LazyColumn, in either a graphical or a text layout.
 * NotificationList picks the layout from isGraphical and hands the same lists, report maps, scroll
 * state and callbacks to one of two private builders. Both builders emit the sections in the same
 * order: the second post-market report, afternoon notifications, the first post-market report,
 * before-noon notifications, the analysis report, the pre-market report, then historical data per
 * day, and finally a bottom spacer. Every report section and the historical block appear only when
 * their data is non-empty, while the two notification lists are always emitted, even when empty.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.core.R
import ir.telmeVan.core.utils.toDateTimeFormat
import ir.telmeVan.notification.model.marketReport.BaseMarketReport
import ir.telmeVan.notification.model.marketReport.MarketReportTitle
import ir.telmeVan.notification.model.notification.HistoricalNotification
import ir.telmeVan.notification.model.notification.Notification

/**
 * Graphical layout. Each report section gets a fixed string key, and today's notifications are
 * keyed by their raw id. All keys share one LazyColumn, so they must be unique across sections; a
 * notification id present in both the afternoon and before-noon lists would give a duplicate key,
 * which Compose rejects at runtime.
 */
@Composable
private fun GraphicalNotificationList(
    notificationListState: LazyListState,
    afterNoonNotifications: List<Notification>,
    beforeNoonNotifications: List<Notification>,
    filteredPostMarketReportSecond: Map<MarketReportTitle, List<BaseMarketReport>>,
    filteredPostMarketReportFirst: Map<MarketReportTitle, List<BaseMarketReport>>,
    filteredAnalyzeMarketReport: Map<MarketReportTitle, Pair<List<BaseMarketReport>, List<BaseMarketReport>>>,
    filteredPreMarketReport: Map<MarketReportTitle, List<BaseMarketReport>>,
    historicalNotification: HistoricalNotification?,
    isCollapsed: Boolean,
    onStockClicked: (Stock) -> Unit,
    onLinkClicked: (String) -> Unit,
    onItemClicked: (Notification) -> Unit
) {
    // The LazyListState is owned by the caller and is the same object in both layouts, so
    // switching isGraphical keeps the scroll position by item index, even though each layout
    // produces a different sequence of items.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = notificationListState
    ) {
        // پست مارکت ریپورت دوم
        if (filteredPostMarketReportSecond.isNotEmpty()) {
            // isCollapsed is forwarded as showIndustries. The section key
            // "post_market_report_second" must stay distinct from the other section keys in this
            // column.
            graphicalMarketReportItems(
                title = R.string.final_second_market_report,
                time = R.string.final_second_market_report_time,
                key = "post_market_report_second",
                marketReport = filteredPostMarketReportSecond,
                showIndustries = isCollapsed,
                onStockClicked = onStockClicked
            )
        }

        // نوتیفیکشن‌های بعدازظهر
        items(
            items = afterNoonNotifications,
            key = { notification ->
                // استفاده از id که همه انواع نوتیفیکشن‌ها دارند
                notification.id
            }
        ) { notification ->
            NotificationGraphicalItem(
                notification = notification,
                onLinkClicked = onLinkClicked,
                onStockClicked = onStockClicked,
                onClick = onItemClicked,
            )
        }

        // پست مارکت ریپورت اول
        if (filteredPostMarketReportFirst.isNotEmpty()) {
            // This section always sits between the afternoon and before-noon notifications, so the
            // list reads from newest to oldest.
            graphicalMarketReportItems(
                title = R.string.final_first_market_report,
                time = R.string.final_first_market_report_time,
                key = "post_market_report_first",
                marketReport = filteredPostMarketReportFirst,
                showIndustries = isCollapsed,
                onStockClicked = onStockClicked
            )
        }

        // نوتیفیکشن‌های قبل‌ظهر
        items(
            items = beforeNoonNotifications,
            key = { notification ->
                notification.id
            }
        ) { notification ->
            NotificationGraphicalItem(
                notification = notification,
                onLinkClicked = onLinkClicked,
                onStockClicked = onStockClicked,
                onClick = onItemClicked,
            )
        }
        //گزارش تحلیلی
        if (filteredAnalyzeMarketReport.isNotEmpty()) {
            // Each analysis entry carries a pair of report lists. Unlike the other report
            // sections, this call passes no title, time or key from here.
            graphicalMarketAnalyzeReportItems(
                marketAnalyzeReport = filteredAnalyzeMarketReport,
                showIndustries = isCollapsed,
                onStockClicked = onStockClicked,
            )
        }
        // گزارش حضور قبل و ...
        if (filteredPreMarketReport.isNotEmpty()) {
            // The pre-market section takes the time resource pre_market_time and is the last
            // report section, placed before the historical data.
            graphicalMarketReportItems(
                title = R.string.yesterday_market_review,
                time = R.string.pre_market_time,
                key = "pre_market_report",
                marketReport = filteredPreMarketReport,
                showIndustries = isCollapsed,
                onStockClicked = onStockClicked,
            )
        }

        // داده‌های تاریخی نوتیفیکیشن
        if (historicalNotification != null && historicalNotification.data.isNotEmpty()) {
            // Days are emitted in the map's iteration order. For each day, its market-data rows
            // come before its notifications, and data.key is passed to each row as its date. The
            // keys follow the same format as in the text layout, so both layouts build identical
            // market-data keys.
            historicalNotification.data.forEach { data ->

                itemsIndexed(
                    items = data.value.marketData,
                    key = { index, item -> "${data.key}_market_data_${index}_${item.stkId}" }
                ) { _, marketData ->
                    HistoricalNotificationMarketData(
                        date = data.key,
                        marketData = marketData,
                        onLinkClicked = onLinkClicked,
                        onStockClicked = onStockClicked
                    )
                }

                // The "historical_" prefix keeps these keys apart from today's notifications,
                // which are keyed by their bare id. A notification whose title is null still takes
                // a slot in the list but emits no content.
                items(
                    items = data.value.notifications,
                    key = { notification -> "historical_${notification.id}" }
                ) { notification ->
                    if (notification.title != null) {
                        HistoricalNotificationGraphicalItem(
                            notification = notification,
                            onLinkClicked = onLinkClicked,
                            onStockClicked = onStockClicked,
                            onClick = onItemClicked,
                        )
                    }
                }
            }
        }

        // A trailing 12dp spacer item follows the last row; the text layout uses 60dp instead.
        item {
            VerticalSpacer(12.dp)
        }
    }
}

/**
 * Public entry point. It routes every input to the graphical or the text builder based on
 * isGraphical. showAnalyzeSection and isMoreDescriptionEnable reach only the text layout, and
 * onItemClicked reaches only the graphical layout, so in text mode those item clicks are never
 * forwarded.
 */
@Composable
fun NotificationList(
    notificationListState: LazyListState,
    showAnalyzeSection: Boolean,
    filteredPreMarketReport: Map<MarketReportTitle, List<BaseMarketReport>>,
    filteredPostMarketReportSecond: Map<MarketReportTitle, List<BaseMarketReport>>,
    filteredPostMarketReportFirst: Map<MarketReportTitle, List<BaseMarketReport>>,
    filteredAnalyzeMarketReport: Map<MarketReportTitle, Pair<List<BaseMarketReport>, List<BaseMarketReport>>>,
    historicalNotification: HistoricalNotification?,
    afterNoonNotifications: List<Notification>,
    beforeNoonNotifications: List<Notification>,
    isCollapsed: Boolean,
    isGraphical: Boolean,
    isMoreDescriptionEnable: Boolean,
    onLinkClicked: (String) -> Unit,
    onStockClicked: (Stock) -> Unit,
    onItemClicked: (Notification) -> Unit
) {
    // Only one branch composes at a time, so the list is rebuilt whenever isGraphical flips.
    if (isGraphical) {
        // رندر گرافیکال
        GraphicalNotificationList(
            notificationListState = notificationListState,
            afterNoonNotifications = afterNoonNotifications,
            beforeNoonNotifications = beforeNoonNotifications,
            filteredPostMarketReportSecond = filteredPostMarketReportSecond,
            filteredPostMarketReportFirst = filteredPostMarketReportFirst,
            filteredAnalyzeMarketReport = filteredAnalyzeMarketReport,
            filteredPreMarketReport = filteredPreMarketReport,
            historicalNotification = historicalNotification,
            isCollapsed = isCollapsed,
            onStockClicked = onStockClicked,
            onLinkClicked = onLinkClicked,
            onItemClicked = onItemClicked,
        )
    } else {
        // رندر تکست
        TextNotificationList(
            notificationListState = notificationListState,
            afterNoonNotifications = afterNoonNotifications,
            beforeNoonNotifications = beforeNoonNotifications,
            filteredPostMarketReportSecond = filteredPostMarketReportSecond,
            filteredPostMarketReportFirst = filteredPostMarketReportFirst,
            filteredAnalyzeMarketReport = filteredAnalyzeMarketReport,
            filteredPreMarketReport = filteredPreMarketReport,
            historicalNotification = historicalNotification,
            isCollapsed = isCollapsed,
            showAnalyzeSection = showAnalyzeSection,
            isMoreDescriptionEnable = isMoreDescriptionEnable,
            onStockClicked = onStockClicked,
            onLinkClicked = onLinkClicked,
        )
    }
}


/**
 * Text layout. It follows the graphical section order but has no time resources, and it can add
 * two extra header items: an analysis button and a historical header. Its report rows report
 * clicks through onReportClicked, which builds a Stock from the report's stkId and stkName.
 */
@Composable
private fun TextNotificationList(
    notificationListState: LazyListState,
    afterNoonNotifications: List<Notification>,
    beforeNoonNotifications: List<Notification>,
    filteredPostMarketReportSecond: Map<MarketReportTitle, List<BaseMarketReport>>,
    filteredPostMarketReportFirst: Map<MarketReportTitle, List<BaseMarketReport>>,
    filteredAnalyzeMarketReport: Map<MarketReportTitle, Pair<List<BaseMarketReport>, List<BaseMarketReport>>>,
    filteredPreMarketReport: Map<MarketReportTitle, List<BaseMarketReport>>,
    historicalNotification: HistoricalNotification?,
    isCollapsed: Boolean,
    showAnalyzeSection: Boolean,
    isMoreDescriptionEnable: Boolean,
    onStockClicked: (Stock) -> Unit,
    onLinkClicked: (String) -> Unit,
) {
    // The report rows hand over the whole report; the screen takes its stock.
    val onReportClicked: (BaseMarketReport) -> Unit = { onStockClicked(Stock(it.stkId, it.stkName)) }
    // The column reuses the caller's state. Compared with the graphical layout, the optional
    // header items shift the item indices.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = notificationListState
    ) {
        //پست مارکت ریپورت دوم
        if (filteredPostMarketReportSecond.isNotEmpty()) {
            // The arguments are positional, so their order must match textMarketReportItems'
            // parameter order: title, key, report map, isCollapsed, isMoreDescriptionEnable, then
            // the click handler.
            textMarketReportItems(
                R.string.final_second_market_report,
                "post_market_report_second",
                filteredPostMarketReportSecond,
                isCollapsed,
                isMoreDescriptionEnable,
                onReportClicked
            )
        }

        //نوتیفیکشن های بعد را ظهر
        items(
            items = afterNoonNotifications,
            key = { notification ->
                // استفاده از id که همه انواع نوتیفیکشن‌ها دارند
                notification.id
            }
        ) { notification ->
            NotificationTextItem(
                notification =notification,
                showDetails = isMoreDescriptionEnable,
                onLinkClicked = onLinkClicked,
                onStockClicked = onStockClicked,
            )
        }

        //پست مارکت ریپورت 1
        if (filteredPostMarketReportFirst.isNotEmpty()) {
            // Same call shape as the second post-market section, with its own title and the key
            // "post_market_report_first".
            textMarketReportItems(
                R.string.final_first_market_report,
                "post_market_report_first",
                filteredPostMarketReportFirst,
                isCollapsed,
                isMoreDescriptionEnable,
                onReportClicked
            )
        }

        //نوتیش های قبل از ظهر
        items(
            items = beforeNoonNotifications,
            key = { notification ->
                notification.id
            }
        ) { notification ->
            NotificationTextItem(
                notification = notification,
                showDetails = isMoreDescriptionEnable,
                onLinkClicked = onLinkClicked,
                onStockClicked = onStockClicked,
            )
        }
        //عنوان گزارش تحلیلی
        if (showAnalyzeSection) {
            // The button header appears only when showAnalyzeSection is true and there is analysis
            // data. If showAnalyzeSection is true but the map is empty, nothing is added.
            if (filteredAnalyzeMarketReport.isNotEmpty()) {
                // This item has no key, so Compose identifies it by its position in the list.
                item { ir.telmeVan.ui.components.OkButton(title = "تحلیل سریع هوشمند بازار") }
            }
        }
        //گزارش تحلیلی
        if (filteredAnalyzeMarketReport.isNotEmpty()) {
            // The analysis rows take the report-level handler, passed in under the name
            // onStockClicked.
            textMarketAnalyzeReportItems(
                marketAnalyzeReport = filteredAnalyzeMarketReport,
                showIndustries = isCollapsed,
                isMoreDescriptionEnable = isMoreDescriptionEnable,
                onStockClicked = onReportClicked,
            )
        }
        //گزارش بازار حضور قبل
        if (filteredPreMarketReport.isNotEmpty()) {
            // The text layout uses yesterday_market_review_text_item here, not the resource that
            // the graphical layout uses.
            textMarketReportItems(
                R.string.yesterday_market_review_text_item,
                "pre_market_report",
                filteredPreMarketReport,
                isCollapsed,
                isMoreDescriptionEnable,
                onReportClicked
            )
        }

        // داده‌های تاریخی نوتیفیکیشن (در صورت وجود)
        if (historicalNotification != null && historicalNotification.data.isNotEmpty()) {
            // The header is added once, before all days, and only when at least one day of
            // historical data exists.
            item(key = "historical_notification_header", content = NotificationListsComposables.lambda2)
            // Keys have the form "<day>_market_data_<index>_<stkId>", with a separator between
            // index and stkId. For example, day key "d", index 1 and stkId "23" give
            // "d_market_data_1_23". Including the index keeps rows for the same stkId on one day
            // distinct.
            historicalNotification.data.forEach { data ->
                itemsIndexed(
                    items = data.value.marketData,
                    key = { index, item -> "${data.key}_market_data_${index}_${item.stkId}" }
                ) { _, marketData ->
                    HistoricalMarketDataTextItem(
                        date = data.key,
                        marketData = marketData,
                        onLinkClicked = onLinkClicked,
                        onStockClicked = onStockClicked
                    )
                }
                // Unlike the graphical layout, every historical notification renders here, with no
                // check for a null title. Each row gets a prefix and a formatter that passes its
                // date through toDateTimeFormat.
                items(
                    items = data.value.notifications,
                    key = { notification -> "historical_${notification.id}" }
                ) { notification ->
                        NotificationTextItem(
                            notification = notification,
                            showDetails = isMoreDescriptionEnable,
                            onLinkClicked = onLinkClicked,
                            onStockClicked = onStockClicked,
                            prefix = "نوتیفیکشن تاریخی در ",
                            timeFormatter= { date ->
                                date.toDateTimeFormat()})
                }
            }
        }

        // A trailing 60dp spacer item ends the text list.
        item {
            VerticalSpacer(60.dp)
        }
    }
}
