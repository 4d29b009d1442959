package ir.telmeVan.notification.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.telmeVan.core.components.FillSpacer
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.core.theme.greenColor
import ir.telmeVan.core.theme.redColor
import ir.telmeVan.core.utils.rememberDebounceClick
import ir.telmeVan.core.utils.toLocale
import kotlin.math.abs

/**
 * Shows the stock name, two signed percentage rows and a candlestick. Tapping the name passes a
 * Stock built from stkId and stkName alone.
 */
@Composable
fun NotificationCandle(
    stkId: String,
    stkName: String,
    stkYdstLow: Double?,
    stkYdstRaw: Double?,
    stkYdstHi: Double?,
    stkYdstClsRaw: Double?,
    stkYdstClsLow: Double?,
    stkYdstClsClose: Double?,
    stkYdstClsHi: Double?,
    onStockClicked: (Stock) -> Unit
) {

    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Text(text = stkName,
            modifier = Modifier
                .clickable(
                    onClick = rememberDebounceClick {
                        onStockClicked(
                            Stock(stkId = stkId, stkName)
                        )
                    }
                ))
        HorizontalSpacer()
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row {
                // A percentage row is left out entirely when its value is null. Zero counts as
                // non-negative and is shown in green.
                stkYdstLow?.let {
                    val color = if (stkYdstLow >= 0) greenColor else redColor
                    Text(
                        text = "%",
                        color = color,modifier = Modifier,
                        style = MaterialTheme.typography.headlineLarge
                    )
                    Text(
                        text = stkYdstLow.toLocale(),
                        color = if (stkYdstLow >= 0) greenColor else redColor,
                        style = MaterialTheme.typography.headlineLarge
                    )
                }
            }
            Row {
                // Same rule as the row above, but driven by stkYdstClsHi.
                stkYdstClsHi?.let {
                    val color = if (stkYdstClsHi >= 0) greenColor else redColor
                    Text(
                        text = "%",
                        color = color,modifier = Modifier,
                        style = MaterialTheme.typography.headlineLarge
                    )
                    Text(
                        text = stkYdstClsHi.toLocale(),
                        color = if (stkYdstClsHi >= 0) greenColor else redColor,
                        style = MaterialTheme.typography.headlineLarge
                    )
                }
            }

        }
        FillSpacer()
        // Every null value becomes 0f here. scalePrice is the largest magnitude among stkYdstRaw,
        // stkYdstClsLow and stkYdstClsRaw, and min is its negation, so the range is symmetric
        // about zero. For example, -2, 3.5 and 1 give scalePrice 3.5 and min -3.5.
        Candlestick(
            high = stkYdstClsClose?.toFloat() ?: 0f,
            low = stkYdstLow?.toFloat() ?: 0f,
            stkRaw = stkYdstClsLow?.toFloat() ?: 0f,
            stkLow = stkYdstClsRaw?.toFloat() ?: 0f,
            stkClose = stkYdstClsHi?.toFloat() ?: 0f,
            scalePrice = maxOf(
                abs(stkYdstRaw?.toFloat() ?: 0f),
                maxOf(abs(stkYdstClsLow?.toFloat() ?: 0f), abs(stkYdstClsRaw?.toFloat() ?: 0f)),
            ),
            min = -maxOf(
                abs(stkYdstRaw?.toFloat() ?: 0f),
                maxOf(abs(stkYdstClsLow?.toFloat() ?: 0f), abs(stkYdstClsRaw?.toFloat() ?: 0f)),
            )
        )
    }}
