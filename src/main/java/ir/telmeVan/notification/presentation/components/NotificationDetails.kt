package ir.telmeVan.notification.presentation.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.notification.model.notification.Notification

/**
 * The card body of a live notification: HistoricalNotificationDetails (its colour mark, the
 * candle, the main figures and the links) on the surface colour.
 */
@Composable
fun NotificationDetails(
    modifier: Modifier = Modifier,
    notification: Notification,
    onLinkClicked: (String) -> Unit,
    onStockClicked: (Stock) -> Unit
) {
    HistoricalNotificationDetails(modifier, notification, onLinkClicked, onStockClicked, MaterialTheme.colorScheme.surface)
}
