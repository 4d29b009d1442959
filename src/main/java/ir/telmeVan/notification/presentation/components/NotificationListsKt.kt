package ir.telmeVan.notification.presentation.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.telmeVan.core.R
import ir.telmeVan.core.utils.toDateTimeFormat
import ir.telmeVan.notification.model.marketReport.BaseMarketReport
import ir.telmeVan.notification.model.marketReport.MarketReportTitle
import ir.telmeVan.notification.model.notification.HistoricalNotification
import ir.telmeVan.notification.model.notification.Notification
import ui.AppLazyColumn

/**
 * Graphical rendering of the notification feed. Sections go top to bottom in a fixed order: second
 * post-market report, afternoon notifications, first post-market report, before-noon
 * notifications, analysis report, pre-market report, historical data, then a spacer.
 * TextNotificationList uses the same order.
 */
@Composable
private fun GraphicalNotificationList(
    notificationListState: LazyListState,
    afterNoonNotifications: List<Notification>,
    beforeNoonNotifications: List<Notification>,
    filteredPostMarketReportSecond: Map<MarketReportTitle, List<BaseMarketReport>>,
    filteredPostMarketReportFirst: Map<MarketReportTitle, List<BaseMarketReport>>,
    filteredAnalyzeMarketReport: Map<MarketReportTitle, Pair<AiStockEntity, AnalyzeMarketReport?>>,
    filteredPreMarketReport: Map<MarketReportTitle, List<BaseMarketReport>>,
    historicalNotification: HistoricalNotification?,
    isCollapsed: Boolean,
    onStockClicked: (String) -> Unit,
    onLinkClicked: (String) -> Unit,
    onItemClicked: (String) -> Unit
) {
    // Every key in this column must be unique, or LazyColumn throws at runtime. An id that appears
    // in both afterNoonNotifications and beforeNoonNotifications would collide, because both lists
    // use the raw id as their key.
    AppLazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = notificationListState
    ) {
        // پست مارکت ریپورت دوم
        if (filteredPostMarketReportSecond.isNotEmpty()) {
            // The keyPrefix values differ for each section and match the ones in
            // TextNotificationList.
            graphicalMarketReportItems(
                reportTitle = R.string.final_second_market_report,
                timeStringId = R.string.final_second_market_report_time,
                keyPrefix = "post_market_report_second",
                reports = filteredPostMarketReportSecond,
                isCollapsed = isCollapsed,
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
                onTagClicked = onItemClicked,
            )
        }

        // پست مارکت ریپورت اول
        if (filteredPostMarketReportFirst.isNotEmpty()) {
            graphicalMarketReportItems(
                reportTitle = R.string.final_first_market_report,
                timeStringId = R.string.final_first_market_report_time,
                keyPrefix = "post_market_report_first",
                reports = filteredPostMarketReportFirst,
                isCollapsed = isCollapsed,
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
                onTagClicked = onItemClicked,
            )
        }
        //گزارش تحلیلی
        if (filteredAnalyzeMarketReport.isNotEmpty()) {
            graphicalMarketAnalyzeReportItems(
                aiStocks = filteredAnalyzeMarketReport,
                showMore = isCollapsed,
                onStockClicked = onStockClicked,
            )
        }
        // گزارش حضور قبل و ...
        if (filteredPreMarketReport.isNotEmpty()) {
            graphicalMarketReportItems(
                reportTitle = R.string.yesterday_market_review,
                timeStringId = R.string.pre_market_time,
                keyPrefix = "pre_market_report",
                reports = filteredPreMarketReport,
                isCollapsed = isCollapsed,
                onStockClicked = onStockClicked,
            )
        }

        // داده‌های تاریخی نوتیفیکیشن
        if (historicalNotification != null && historicalNotification.data.isNotEmpty()) {
            // This emits item ranges for each day inside the LazyListScope builder, in the map's
            // own iteration order. An empty marketData or notifications list adds no rows.
            historicalNotification.data.forEach { data ->

                itemsIndexed(
                    items = data.value.marketData,
                    key = { index, item -> "${data.key}_market_data_$index${item.stkId}" }
                ) { _, marketData ->
                    HistoricalNotificationMarketData(
                        date = data.key,
                        marketData = marketData,
                        onLinkClicked = onLinkClicked,
                        onStockClicked = onStockClicked
                    )
                }

                // The "historical_" prefix keeps these keys apart from the unprefixed ids above.
                // The same id on two different days would still produce a duplicate key, because
                // the day is not part of this key.
                items(
                    items = data.value.notifications,
                    key = { notification -> "historical_${notification.id}" }
                ) { notification ->
                    if (notification.title != null) {
                        // A notification with a null title still takes a slot and its key, but
                        // renders nothing.
                        HistoricalNotificationGraphicalItem(
                            notification = notification,
                            onLinkClicked = onLinkClicked,
                            onStockClicked = onStockClicked,
                            onTagClicked = onItemClicked,
                        )
                    }
                }
            }
        }

        // Trailing space after the last row. This list uses VerticalSpace12 and the text list uses
        // VerticalSpace60.
        item {
            VerticalSpace12()
        }
    }
}

/**
 * Picks graphical or text rendering from isGraphical. Both modes share notificationListState, so
 * switching keeps the same state object while the row layouts differ. showAnalyzeSection and
 * isMoreDescriptionEnable only affect text mode. onItemClicked only reaches graphical mode, where
 * it becomes the tag click handler.
 */
@Composable
fun NotificationList(
    notificationListState: LazyListState,
    showAnalyzeSection: Boolean,
    filteredPreMarketReport: Map<MarketReportTitle, List<BaseMarketReport>>,
    filteredPostMarketReportSecond: Map<MarketReportTitle, List<BaseMarketReport>>,
    filteredPostMarketReportFirst: Map<MarketReportTitle, List<BaseMarketReport>>,
    filteredAnalyzeMarketReport: Map<MarketReportTitle, Pair<AiStockEntity, AnalyzeMarketReport?>>,
    historicalNotification: HistoricalNotification?,
    afterNoonNotifications: List<Notification>,
    beforeNoonNotifications: List<Notification>,
    isCollapsed: Boolean,
    isGraphical: Boolean,
    isMoreDescriptionEnable: Boolean,
    onLinkClicked: (String) -> Unit,
    onStockClicked: (String) -> Unit,
    onItemClicked: (String) -> Unit
) {
    // Only one of the two lists is composed at a time.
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
 * Text rendering of the same feed, in the same section order as GraphicalNotificationList. It has
 * no tag click handler.
 */
@Composable
private fun TextNotificationList(
    notificationListState: LazyListState,
    afterNoonNotifications: List<Notification>,
    beforeNoonNotifications: List<Notification>,
    filteredPostMarketReportSecond: Map<MarketReportTitle, List<BaseMarketReport>>,
    filteredPostMarketReportFirst: Map<MarketReportTitle, List<BaseMarketReport>>,
    filteredAnalyzeMarketReport: Map<MarketReportTitle, Pair<AiStockEntity, AnalyzeMarketReport?>>,
    filteredPreMarketReport: Map<MarketReportTitle, List<BaseMarketReport>>,
    historicalNotification: HistoricalNotification?,
    isCollapsed: Boolean,
    showAnalyzeSection: Boolean,
    isMoreDescriptionEnable: Boolean,
    onStockClicked: (String) -> Unit,
    onLinkClicked: (String) -> Unit,
) {
    AppLazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = notificationListState
    ) {
        //پست مارکت ریپورت دوم
        if (filteredPostMarketReportSecond.isNotEmpty()) {
            // Arguments are positional, so their order must follow textMarketReportItems'
            // parameter order.
            textMarketReportItems(
                R.string.final_second_market_report,
                "post_market_report_second",
                filteredPostMarketReportSecond,
                isCollapsed,
                isMoreDescriptionEnable,
                onStockClicked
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
                isMoreDescriptionEnable = isMoreDescriptionEnable,
                onLinkClicked = onLinkClicked,
                onStockClicked = onStockClicked,
            )
        }

        //پست مارکت ریپورت 1
        if (filteredPostMarketReportFirst.isNotEmpty()) {
            textMarketReportItems(
                R.string.final_first_market_report,
                "post_market_report_first",
                filteredPostMarketReportFirst,
                isCollapsed,
                isMoreDescriptionEnable,
                onStockClicked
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
                isMoreDescriptionEnable = isMoreDescriptionEnable,
                onLinkClicked = onLinkClicked,
                onStockClicked = onStockClicked,
            )
        }
        //عنوان گزارش تحلیلی
        if (showAnalyzeSection) {
            // The header row shows only when showAnalyzeSection is true and there is analysis
            // data. The report rows below depend on the data alone.
            if (filteredAnalyzeMarketReport.isNotEmpty()) {
                item { ir.telmeVan.ui.components.OkButton(title = "تحلیل سریع هوشمند بازار") }
            }
        }
        //گزارش تحلیلی
        if (filteredAnalyzeMarketReport.isNotEmpty()) {
            textMarketAnalyzeReportItems(
                reports = filteredAnalyzeMarketReport,
                isCollapsed = isCollapsed,
                isMoreDescriptionEnable = isMoreDescriptionEnable,
                onStockClicked = onStockClicked,
            )
        }
        //گزارش بازار حضور قبل
        if (filteredPreMarketReport.isNotEmpty()) {
            // This uses a separate title string from the graphical pre-market section.
            textMarketReportItems(
                R.string.yesterday_market_review_text_item,
                "pre_market_report",
                filteredPreMarketReport,
                isCollapsed,
                isMoreDescriptionEnable,
                onStockClicked
            )
        }

        // داده‌های تاریخی نوتیفیکیشن (در صورت وجود)
        if (historicalNotification != null && historicalNotification.data.isNotEmpty()) {
            item(key = "historical_notification_header") {
            }
            // Keys have the form "<day>_market_data_<index><stkId>", with no separator between
            // index and stkId. For example, day key "d", index 1 and stkId "23" give
            // "d_market_data_123". Including the index keeps rows for the same stkId on one day
            // distinct.
            historicalNotification.data.forEach { data ->
                itemsIndexed(
                    items = data.value.marketData,
                    key = { index, item -> "${data.key}_market_data_$index${item.stkId}" }
                ) { _, marketData ->
                    HistoricalMarketDataTextItem(
                        date = data.key,
                        marketData = marketData,
                        onLinkClicked = onLinkClicked,
                        onStockClicked = onStockClicked
                    )
                }
                // Unlike graphical mode, every historical notification is rendered here, including
                // those with a null title. Each row gets the headName prefix and its date
                // formatted through toDateTimeFormat.
                items(
                    items = data.value.notifications,
                    key = { notification -> "historical_${notification.id}" }
                ) { notification ->
                        NotificationTextItem(
                            notification = notification,
                            isMoreDescriptionEnable = isMoreDescriptionEnable,
                            onLinkClicked = onLinkClicked,
                            onStockClicked = onStockClicked,
                            headName = "نوتیفیکشن تاریخی در ",
                            getDate= { date ->
                                date.toDateTimeFormat()})
                }
            }
        }

        // Trailing space after the last row, taller than the graphical one.
        item {
            VerticalSpace60()
        }
    }
}
