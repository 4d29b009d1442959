/*
 * Shows a stock notification row: the tappable stock name, up to two coloured percentage lines
 * from plp and plc, and a small horizontal candlestick. NotificationCandle turns the nullable
 * prices into floats, using 0 for nulls. It passes them, with a scale symmetric about zero, to
 * Candlestick. Candlestick maps each value to an x position on a fixed canvas and draws a zero
 * line, a shadow, a coloured body and a mark.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.components.FillSpacer
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.core.theme.greenColor
import ir.telmeVan.core.theme.redColor
import ir.telmeVan.core.utils.rememberDebounceClick
import ir.telmeVan.core.utils.toLocale
import kotlin.math.abs

@Composable
fun NotificationCandle(
    stkId: String,
    stkName: String,
    plp: Double?,
    txp: Double?,
    tip: Double?,
    pip: Double?,
    pxp: Double?,
    pfp: Double?,
    plc: Double?,
    onStockClicked: (Stock) -> Unit
) {

    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // Tapping the name reports a Stock made from stkId and stkName, debounced through
        // rememberDebounceClick.
        Text(text = stkName,
            modifier = Modifier
                .clickable(
                    onClick = rememberDebounceClick {
                        onStockClicked(
                            Stock(id = stkId, stkName)
                        )
                    }
                ))
        HorizontalSpacer()
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row {
                // When plp is null this row stays empty. Otherwise a percent sign and the
                // localized value are both green for zero or above and red below.
                plp?.let {
                    val color = if (plp >= 0) greenColor else redColor
                    // The percent sign comes before the number in the row.
                    Text(
                        text = "%",
                        color = color,modifier = Modifier,
                        style = MaterialTheme.typography.headlineLarge
                    )
                    Text(
                        text = plp.toLocale(),
                        color = if (plp >= 0) greenColor else redColor,
                        style = MaterialTheme.typography.headlineLarge
                    )
                }
            }
            Row {
                // Same rule as the row above, but driven by plc.
                plc?.let {
                    val color = if (plc >= 0) greenColor else redColor
                    Text(
                        text = "%",
                        color = color,modifier = Modifier,
                        style = MaterialTheme.typography.headlineLarge
                    )
                    Text(
                        text = plc.toLocale(),
                        color = if (plc >= 0) greenColor else redColor,
                        style = MaterialTheme.typography.headlineLarge
                    )
                }
            }

        }
        FillSpacer()
        // Every null value becomes 0f here. scalePrice is the largest magnitude among txp,
        // pxp and pip, and min is its negation, so the range is symmetric
        // about zero. For example, -2, 3.5 and 1 give scalePrice 3.5 and min -3.5.
        Candlestick(
            high = pfp?.toFloat() ?: 0f,
            low = plp?.toFloat() ?: 0f,
            stkRaw = pxp?.toFloat() ?: 0f,
            stkLow = pip?.toFloat() ?: 0f,
            stkClose = plc?.toFloat() ?: 0f,
            scalePrice = maxOf(
                abs(txp?.toFloat() ?: 0f),
                maxOf(abs(pxp?.toFloat() ?: 0f), abs(pip?.toFloat() ?: 0f)),
            ),
            min = -maxOf(
                abs(txp?.toFloat() ?: 0f),
                maxOf(abs(pxp?.toFloat() ?: 0f), abs(pip?.toFloat() ?: 0f)),
            )
        )
    }}

/**
 * A horizontal candle on a scale from min to scalePrice: the zero line, the shadow from stkLow to
 * stkRaw, the body from high (the first price) to stkClose, and a mark at low (the last price).
 */
@Composable
private fun Candlestick(
    high: Float,
    low: Float,
    stkRaw: Float,
    stkLow: Float,
    stkClose: Float,
    scalePrice: Float,
    min: Float,
) {
    // Fixed 96 by 24 dp canvas on a light grey background.
    Canvas(
        Modifier
            .size(96.dp, 24.dp)
            .background(Color(0xFFDCD8D8))
    ) {
        // With min equal to -scalePrice, zero lands at mid-width: scalePrice 3.5 gives range 7,
        // and x(0) = 3.5 / 7 * width, which is half the width.
        val range = scalePrice - min
        // A zero range puts every value on the middle.
        fun x(value: Float) = if (range > 0f) (value - min) / range * size.width else size.width / 2
        drawLine(Color.Gray, Offset(x(0f), 0f), Offset(x(0f), size.height), 1.dp.toPx())
        // The shadow from stkLow to stkRaw is drawn along the vertical centre.
        drawLine(Color.DarkGray, Offset(x(stkLow), size.height / 2), Offset(x(stkRaw), size.height / 2), 1.dp.toPx())
        val bodyHeight = 16.dp.toPx()
        // The body spans high to stkClose and is green when stkClose is at or above high, red
        // otherwise. minOf picks the left edge in either direction. The width is kept at least 1dp
        // so equal prices still show a sliver, and the 16dp height is centred vertically.
        drawRect(
            color = if (stkClose >= high) greenColor else redColor,
            topLeft = Offset(minOf(x(high), x(stkClose)), (size.height - bodyHeight) / 2),
            size = Size(kotlin.math.abs(x(stkClose) - x(high)).coerceAtLeast(1.dp.toPx()), bodyHeight)
        )
        // The low mark runs from the top edge to the centre line and is drawn last, so it sits
        // over the body.
        drawLine(Color.Black, Offset(x(low), 0f), Offset(x(low), size.height / 2), 1.5.dp.toPx())
    }
}
