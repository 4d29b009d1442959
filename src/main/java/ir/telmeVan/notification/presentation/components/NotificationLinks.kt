/*
 * Renders the row of external-link buttons for a stock and the two notification footers that place
 * it beside the market label. LinkButtons builds each link from the stock id and name and hands
 * the finished string to onLinkClicked, so the caller decides how to open it.
 * HistoricalNotificationLinks and NotificationLinks share one layout: a weighted column on the
 * left and LinkButtons pinned to the bottom right. NotificationLinks also shows a technical badge.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ShowChart
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.R
import ir.telmeVan.core.components.ImageButton
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.theme.darkOnSurface
import ir.telmeVan.core.utils.rememberDebounceClick
import ir.telmeVan.notification.model.notification.HistoricalMarketData
import ir.telmeVan.notification.model.notification.Notification

/**
 * Draws five 24dp icon buttons inside a bordered, rounded row. Each click builds a URL string from
 * stkId and stkName and passes it to onLinkClicked; no navigation happens here.
 */
@Composable
fun LinkButtons(
    modifier: Modifier = Modifier,
    stkId: String,
    stkName: String,
    onLinkClicked: (String) -> Unit
) {
    // Theme values are read once so every button uses the same tint and the row uses the same
    // border shape.
    val colorScheme = MaterialTheme.colorScheme
    val shapes = MaterialTheme.shapes
    val dimensions = AppTheme.dimensions

    // The caller's modifier comes before the border and padding, so a width constraint passed in
    // (such as widthIn from the callers below) applies to the bordered box as a whole.
    Row(
        modifier = modifier
            .border(1.dp, colorScheme.outlineVariant, shapes.large)
            .padding(horizontal = dimensions.paddingSmall, vertical = dimensions.paddingExtraSmall),
        horizontalArrangement = Arrangement.spacedBy(dimensions.marginSmall)
    ) {
        // The first three links put both stkId and stkName into the path in that order. An empty
        // stkName still yields a URL, just ending in a slash.
        ImageButton(
            modifier = Modifier.size(24.dp),
            painter = painterResource(R.drawable.symbol_monitoring),
            contentDescription = stringResource(R.string.symbol_monitoring),
            onClick = { onLinkClicked("https://app.market.example/symbol/$stkId/$stkName") },
            colorFilter = ColorFilter.tint(colorScheme.primary)
        )

        // Dideban Button
        ImageButton(
            modifier = Modifier.size(24.dp),
            painter = painterResource(R.drawable.dideban),
            contentDescription = stringResource(R.string.dideban),
            onClick = {onLinkClicked("https://app.market.example/dideban/$stkId/$stkName")},
            colorFilter = ColorFilter.tint(colorScheme.primary)
        )

        ImageButton(
            modifier = Modifier.size(24.dp),
            painter = painterResource(R.drawable.technical),
            contentDescription = stringResource(R.string.technical),
            onClick = {onLinkClicked("https://app.market.example/technical/$stkId/$stkName")},
            colorFilter = ColorFilter.tint(colorScheme.primary)
        )

        // This link uses only stkName, and the last one uses only stkId. These two are the only
        // ones whose callbacks go through rememberDebounceClick; the first three call
        // onLinkClicked directly.
        ImageButton(
            modifier = Modifier.size(24.dp),
            painter = painterResource(R.drawable.codal),
            contentDescription = stringResource(R.string.kodal),
            onClick = rememberDebounceClick {onLinkClicked("https://codal.ir/ReportList.aspx?search&Symbol=$stkName")},
            colorFilter = ColorFilter.tint(colorScheme.primary)
        )

        ImageButton(
            modifier = Modifier.size(24.dp),
            painter = painterResource(R.drawable.tsetmc),
            contentDescription = stringResource(R.string.tsetmc),
            onClick = rememberDebounceClick {onLinkClicked("https://old.tsetmc.com/Loader.aspx?ParTree=151311&i=$stkId")},
            colorFilter = ColorFilter.tint(colorScheme.primary)
        )
    }
}

/**
 * Footer for historical market data. It shows the optional market label on the left and the link
 * row on the right.
 */
@Composable
fun HistoricalNotificationLinks(
    marketData: HistoricalMarketData,
    onLinkClicked: (String) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        // weight(1f) makes this column take whatever width LinkButtons leaves. The label is
        // therefore the part that shrinks and ellipsizes on narrow screens.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.Top),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        )
        {
            // When bazar is null nothing is emitted, and the column stays empty but still holds
            // its weighted space.
            marketData.bazar?.let {
                Text(
                    text = it,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
        // The minimum width of 136dp keeps the link row from being squeezed. The five 24dp icons
        // alone need 120dp, before the gaps and horizontal padding.
        LinkButtons(
            modifier = Modifier
                .align(Alignment.Bottom)
                .widthIn(min = 136.dp),
            stkId = marketData.stkId,
            stkName = marketData.stkName,
            onLinkClicked = onLinkClicked
        )
    }
}

/**
 * Footer for a live notification. It uses the same layout as HistoricalNotificationLinks but
 * stacks the market label and an optional technical badge, with small spacing between them.
 */
@Composable
fun NotificationLinks(
    notification: Notification,
    onLinkClicked: (String) -> Unit
) {
    val colorScheme = MaterialTheme.colorScheme
    val dimensions = AppTheme.dimensions
    val shapes = MaterialTheme.shapes

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        // spacedBy with Alignment.Top keeps the label and badge packed at the top. The spacing
        // appears only when both are present.
        Column(
            modifier = Modifier
                .align(Alignment.Top)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(dimensions.marginExtraSmall, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            notification.bazar?.let {
                Text(
                    text = it,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            // The badge depends only on whether techStList has any entries; its contents are never
            // shown. An empty list hides the badge entirely.
            if (notification.content.techStList.isNotEmpty()) {
                // The badge background is the primary colour at half opacity. The icon and text
                // use the fixed darkOnSurface colour rather than a scheme colour.
                Row(
                    modifier = Modifier
                        .background(colorScheme.primary.copy(alpha = 0.5f), shapes.small)
                        .padding(horizontal = dimensions.paddingExtraSmall, vertical = 2.dp),
                    horizontalArrangement = Arrangement.spacedBy(dimensions.marginExtraSmall),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ShowChart,
                        contentDescription = stringResource(R.string.technical_strategy),
                        modifier = Modifier.size(16.dp),
                        tint = darkOnSurface
                    )
                    Text(
                        text = stringResource(R.string.technical),
                        color = darkOnSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
        // The link row is bottom-aligned while the column above is top-aligned, so with a tall
        // left column the buttons sit at the footer's lower edge.
        LinkButtons(
            modifier = Modifier
                .align(Alignment.Bottom)
                .widthIn(min = 136.dp),
            stkId = notification.stkId,
            stkName = notification.stkName,
            onLinkClicked = onLinkClicked
        )
    }
}
