/*
 * Shows a market data snapshot as a dated notification card. A header carries the MARKET_DATA
 * title and the parsed date, and below it a bordered, tinted box holds a colored indicator beside
 * a column of candle prices, main trading figures and links. The date arrives as a string and is
 * parsed here. Every figure shown is read straight from the HistoricalMarketData with no
 * calculation in this function. Stock taps go to NotificationCandle and link taps to
 * HistoricalNotificationLinks.
 */
package ir.telmeVan.notification.presentation.components

import ir.telmeVan.core.models.watchList.Stock
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.CoreUtils
import ir.telmeVan.core.utils.toDateFormat
import ir.telmeVan.notification.model.notification.HistoricalMarketData
import ir.telmeVan.notification.model.notification.NotificationTitle

@Composable
fun HistoricalNotificationMarketData(
    date: String,
    marketData: HistoricalMarketData,
    onLinkClicked: (String) -> Unit,
    onStockClicked: (Stock) -> Unit,
) {
    // One title value sets both the header text and the indicator color, so the two always match.
    val notificationTitle = NotificationTitle.MARKET_DATA
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = AppTheme.dimensions.paddingMedium,
                vertical = AppTheme.dimensions.paddingExtraSmall,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This parsed value shadows the string parameter. parseDate returns a nullable result, so
        // a string it cannot parse passes null to the header as the time instead of failing here.
        val date = CoreUtils.parseDate(date)
        NotificationHeader(
            title = notificationTitle,
            notificationTime = date?.toDateFormat(),
        )
        // Modifier order matters here: the background and border are painted with the medium
        // shape, and clip comes last so the content is cut to that same rounded outline.
        // IntrinsicSize.Min sizes the box to its content's minimum intrinsic height, which gives
        // any child that fills its height a bounded measure.
        Box(
            modifier = Modifier
                .background(color = Color(0x32239FFF), shape = MaterialTheme.shapes.medium)
                .height(IntrinsicSize.Min)
                .border(1.dp, MaterialTheme.colorScheme.outlineVariant, MaterialTheme.shapes.medium)
                .clip(MaterialTheme.shapes.medium)
        ) {
            Row(
                modifier = Modifier
                    .padding(AppTheme.dimensions.paddingSmall)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The indicator leads the row, and a horizontal spacer separates it from the data
                // column.
                NotificationIndicator(color = notificationTitle.color)
                HorizontalSpacer()
                // Vertical spacers separate the candle, main info and links sections, which are
                // stacked in that order.
                Column {
                    // The price fields pass through unchanged.
                    NotificationCandle(
                        stkId = marketData.stkId,
                        stkName = marketData.stkName,
                        plp = marketData.plp,
                        txp = marketData.txp,
                        tip = marketData.tip,
                        pip = marketData.pip,
                        pxp = marketData.pxp,
                        pfp = marketData.pfp,
                        plc = marketData.plc,
                        onStockClicked = onStockClicked
                    )
                    VerticalSpacer()
                    // nhm0 takes the day's NHM.
                    NotificationMainInfo(
                        sarforosh = marketData.sarforosh,
                        sarkhar = marketData.sarkhar,
                        gNesbi = marketData.gNesbi,
                        vpol = marketData.vpol,
                        vol1mvol = marketData.vol1mvol,
                        tval = marketData.tval,
                        hmbCount = marketData.hmbCount,
                        hmsCount = marketData.hmsCount,
                        nhm0 = marketData.NHM,
                        hms = marketData.hms,
                        hmb = marketData.hmb,
                    )
                    VerticalSpacer()
                    HistoricalNotificationLinks(marketData, onLinkClicked = onLinkClicked)
                }
            }
        }
    }
}
