/*
 * Lays out one notification as a full-width column, with a header row of title and formatted time
 * above the notification details. The time text comes from formatTime, which defaults to the Date
 * extension toTimeFormat and can be swapped by a caller. Taps on the details report the whole
 * notification through onClick. Link and stock taps are passed straight through to
 * NotificationDetails.
 */
package ir.telmeVan.notification.presentation.components

import ir.telmeVan.core.models.watchList.Stock
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.toTimeFormat
import ir.telmeVan.notification.model.notification.Notification
import java.util.Date

@Composable
fun NotificationGraphicalItem(
    notification: Notification,
    onLinkClicked: (String) -> Unit,
    onStockClicked: (Stock) -> Unit,
    onClick: (Notification) -> Unit,
    formatTime: (Date) -> String = {
        it.toTimeFormat()
    }
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                horizontal = AppTheme.dimensions.paddingMedium,
                vertical = AppTheme.dimensions.paddingExtraSmall
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header always gets a non-null time string from here, so its time label is always
        // drawn.
        NotificationHeader(notification.title, formatTime(notification.time))

        // Only the details carry the clickable modifier, so tapping the header row does not call
        // onClick.
        NotificationDetails(
            modifier = Modifier
                .clickable {
                    onClick(notification)
                },
            notification = notification,
            onLinkClicked = onLinkClicked,
            onStockClicked = onStockClicked
        )
    }

}
