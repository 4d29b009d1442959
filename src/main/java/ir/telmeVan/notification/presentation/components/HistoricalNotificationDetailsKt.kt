/*
 * Draws a historical notification as a tinted, bordered card. Inside it, a row puts a colored
 * indicator next to a column. The column stacks the candle section, the main figures and the
 * links, each one filled from the notification and its content. onStockClicked goes only to the
 * candle and onLinkClicked only to the links, so the two kinds of click stay separate.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.theme.greenColor
import ir.telmeVan.notification.model.notification.Notification

/**
 * The default background is a fixed translucent color literal, not a theme color. Callers can
 * override it.
 */
@Composable
fun HistoricalNotificationDetails(
    modifier: Modifier = Modifier,
    notification: Notification,
    onLinkClicked: (String) -> Unit,
    onStockClicked: (Stock) -> Unit,
    background: Color = Color(0x30FFCC00)
) {
    // Background and border use the medium shape before the clip. The 1dp padding keeps the
    // children off the border line, and clipToBounds stops any overflow past that inset. The box
    // fills the available width.
    Box(
        modifier = modifier
            .background(background, MaterialTheme.shapes.medium)
            .border(1.dp, MaterialTheme.colorScheme.outlineVariant, MaterialTheme.shapes.medium)
            .clip(MaterialTheme.shapes.medium)
            .padding(1.dp)
            .clipToBounds()
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {

        Row(
            modifier = Modifier.padding(AppTheme.dimensions.paddingSmall),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The indicator uses the title's color and falls back to greenColor when the title is
            // null or has no color.
            NotificationIndicator(color = notification.title?.color ?: greenColor)

            HorizontalSpacer()

            Column {
                // The candle gets the stock identity, the price fields from content and the stock
                // click callback.
                NotificationCandle(
                    stkId = notification.stkId,
                    stkName = notification.stkName,
                    plp = notification.content.plp,
                    txp = notification.content.txp,
                    tip = notification.content.tip,
                    pip = notification.content.pip,
                    pxp = notification.content.pxp,
                    pfp = notification.content.pfp,
                    plc = notification.content.plc,
                    onStockClicked = onStockClicked
                )

                VerticalSpacer()

                // NotificationMainInfo gets only the volume and money fields from content, each
                // passed by name.
                NotificationMainInfo(
                    sarforosh = notification.content.sarforosh,
                    sarkhar = notification.content.sarkhar,
                    gNesbi = notification.content.gNesbi,
                    vpol = notification.content.vpol,
                    vol1mvol = notification.content.vol1mvol,
                    tval = notification.content.tval,
                    hmsCount = notification.content.hmsCount,
                    hmbCount = notification.content.hmbCount,
                    nhm0 = notification.content.nhm0,
                    hms = notification.content.hms,
                    hmb = notification.content.hmb
                )

                VerticalSpacer()

                // NotificationLinks receives the whole notification instead of selected fields.
                NotificationLinks(notification, onLinkClicked)
            }
        }
    }
}
