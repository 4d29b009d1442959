/*
 * Renders one past notification as a full-width column with a header on top and its detail body
 * below. The header shows the notification title and its time run through formatTime. Taps on the
 * detail body report the whole notification to onClick, while link and stock taps are handed
 * unchanged to HistoricalNotificationDetails.
 */
package ir.telmeVan.notification.presentation.components

import ir.telmeVan.core.models.watchList.Stock
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.toDateTimeFormat
import ir.telmeVan.notification.model.notification.Notification
import java.util.Date

/**
 * The default formatTime is wrapped in remember, so a caller that passes none reuses the same
 * lambda instance across recompositions.
 */
@Composable
fun HistoricalNotificationGraphicalItem(
    notification: Notification,
    onLinkClicked: (String) -> Unit,
    onStockClicked: (Stock) -> Unit,
    onClick: (Notification) -> Unit,
    formatTime: (Date) -> String = remember { { it.toDateTimeFormat() } }
) {



    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = AppTheme.dimensions.paddingMedium,
                vertical = AppTheme.dimensions.paddingExtraSmall
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        NotificationHeader(
            title = notification.title,
            notificationTime = formatTime(notification.time)
        )
        // Only the detail body carries the clickable modifier, so tapping the header does not call
        // onClick.
        HistoricalNotificationDetails(
            modifier = Modifier.clickable { onClick(notification) },
            notification = notification,
            onLinkClicked = onLinkClicked,
            onStockClicked = onStockClicked
        )
    }
}
