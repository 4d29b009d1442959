/*
 * Renders one notification as a bordered card: a single annotated paragraph built from the
 * notification's time, title, stock name and, optionally, its market figures, followed by a row of
 * link buttons. NotificationTextItem reads everything from the Notification it is given and holds
 * no state. Taps leave only through its two callbacks. The stock name inside the text calls
 * onStockClicked, while LinkButtons receives onLinkClicked together with the stock id and name.
 * The showDetails flag decides whether the long figures section is appended before the closing
 * period.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.R
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.theme.greenColor
import ir.telmeVan.core.theme.redColor
import ir.telmeVan.core.utils.toLocale
import ir.telmeVan.core.utils.toScaleLocale
import ir.telmeVan.core.utils.toTimeFormat
import ir.telmeVan.notification.model.notification.Notification
import java.util.Date

/**
 * Composable card for a single notification. When prefix is non-empty it is drawn first in its own
 * colour. timeFormatter turns notification.time into the leading timestamp and defaults to
 * Date.toTimeFormat, so callers can pass another format without changing this layout.
 */
@Composable
fun NotificationTextItem(
    notification: Notification,
    showDetails: Boolean,
    onLinkClicked: (String) -> Unit,
    onStockClicked: (Stock) -> Unit,
    prefix: String = "",
    timeFormatter: (Date) -> String = { date -> date.toTimeFormat() }
) {
    val dimensions = AppTheme.dimensions

    // Modifier order matters here. The first padding acts as an outer margin, so the background
    // and border are drawn inside it on the medium shape. Clip follows so content cannot spill
    // past the rounded corners, and the last padding insets the text from the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensions.paddingMedium,
                vertical = dimensions.paddingExtraSmall
            )
            .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
            .border(1.dp, MaterialTheme.colorScheme.outlineVariant, MaterialTheme.shapes.medium)
            .clip(MaterialTheme.shapes.medium)
            .padding(dimensions.paddingSmall),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The whole message is one AnnotatedString, so the styled runs and the clickable stock
        // name wrap together as a single paragraph inside one Text.
        val notificationText = buildAnnotatedString {
            // An empty prefix adds nothing, not even an empty styled span.
            if (prefix.isNotEmpty()) {
                withStyle(style = SpanStyle(color = Color(0xFFCEAC36))) {
                    append(prefix)
                }
            }
            append(timeFormatter(notification.time))
            append("؛ ")
            // A missing title leaves both colours Unspecified, so the span inherits the Text style
            // and draws no background.
            withStyle(
                style = SpanStyle(
                    color = notification.title?.textColor ?: Color.Unspecified,
                    background = notification.title?.color ?: Color.Unspecified
                )
            ) {
                append(notification.title?.text?.let { stringResource(it) })
            }
            append(" در ")
            // An isSan value of 1 selects the first word; any other value, including 0, selects
            // the second.
            append(if (notification.isSan == 1) "صندوق" else "نماد")
            append(" ")
            // The stock name is a link that opens the stock
            withLink(
                LinkAnnotation.Clickable(
                    tag = notification.stkName,
                    styles = TextLinkStyles(
                        style = SpanStyle(
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Bold
                        )
                    ),
                    linkInteractionListener = {
                        onStockClicked(Stock(notification.stkId, notification.stkName))
                    }
                )
            ) {
                // The listener builds a fresh Stock from stkId and stkName on each tap. The tag is
                // set to the name, so two items for the same stock carry equal tags.
                append(notification.stkName)
            }
            // When showDetails is false, the text ends right after the stock name, followed only
            // by the final period.
            if (showDetails) {
                append(" (در ")
                withStyle(style = SpanStyle(fontWeight = FontWeight.SemiBold)) {
                    append("آخرین قیمت ")
                }
                // plp and plc are formatted with toLocale, and the percent sign is placed before
                // the number in the appended string.
                append("%" + notification.content.plp.toLocale())
                append(" با ")
                withStyle(style = SpanStyle(fontWeight = FontWeight.SemiBold)) {
                    append("قیمت پایانی ")
                }
                append("%" + notification.content.plc.toLocale())
                append(")؛ با ")
                withStyle(style = SpanStyle(fontWeight = FontWeight.SemiBold)) {
                    append("حجم ")
                }
                // Nullable figures are formatted through safe calls, and the same pattern repeats
                // for the optional fields below.
                append(notification.content.vol1mvol?.toLocale())
                append(" برابر حجم میانگین ماهانه ( ")
                withStyle(style = SpanStyle(fontWeight = FontWeight.SemiBold)) {
                    append("ارزش معاملات ")
                }
                append(notification.content.tval?.toScaleLocale())
                append(" میلیارد تومان) و ")
                withStyle(style = SpanStyle(color = greenColor, fontWeight = FontWeight.SemiBold)) {
                    append("سرانه خریدار حقیقی ")
                }
                // This group lists five windows in a fixed order (today, then three, five, ten and
                // twenty-two days), each formatted with toScaleLocale at scale 7. The gNesbi group
                // repeats the same five windows, while the nhm group stops at ten days.
                append("(")
                append(stringResource(R.string.today))
                append(" : " + notification.content.sarkhar?.toScaleLocale(scale = 7) + " ؛ ")
                append(stringResource(R.string.three_days))
                append(" : " + notification.content.sarkhar3?.toScaleLocale(scale = 7) + " ؛ ")
                append(stringResource(R.string.five_days))
                append(" : " + notification.content.sarkhar5?.toScaleLocale(scale = 7) + " ؛ ")
                append(stringResource(R.string.ten_days))
                append(" : " + notification.content.sarkhar10?.toScaleLocale(scale = 7) + " ؛ ")
                append(stringResource(R.string.twenty_two_days))
                append(" : " + notification.content.sarkhar22?.toScaleLocale(scale = 7) + ")")
                append(" م.ت و ")
                withStyle(style = SpanStyle(color = redColor, fontWeight = FontWeight.SemiBold)) {
                    append("سرانه فروشنده حقیقی ")
                }
                append(notification.content.sarforosh.toScaleLocale(scale = 7))
                append(" م.ت با ")
                withStyle(style = SpanStyle(fontWeight = FontWeight.SemiBold)) {
                    append("قدرت نسبی حقیقی ")
                }
                append("(")
                append(stringResource(R.string.today))
                append(" : " + notification.content.gNesbi?.toLocale() + " ؛ ")
                append(stringResource(R.string.three_days))
                append(" : " + notification.content.gNesbi3?.toLocale() + " ؛ ")
                append(stringResource(R.string.five_days))
                append(" : " + notification.content.gNesbi5?.toLocale() + " ؛ ")
                append(stringResource(R.string.ten_days))
                append(" : " + notification.content.gNesbi10?.toLocale() + " ؛ ")
                append(stringResource(R.string.twenty_two_days))
                append(" : " + notification.content.gNesbi22?.toLocale() + ")")
                append(" که ")
                withStyle(style = SpanStyle(fontWeight = FontWeight.SemiBold)) {
                    append("برآیند پول درشت ")
                }
                append("(")
                append(stringResource(R.string.today))
                // The nhm values use toScaleLocale with its default arguments rather than scale 7.
                append(" : " + notification.content.nhm0?.toScaleLocale() + " ؛ ")
                append(stringResource(R.string.three_days))
                append(" : " + notification.content.nhm3?.toScaleLocale() + " ؛ ")
                append(stringResource(R.string.five_days))
                append(" : " + notification.content.nhm5?.toScaleLocale() + " ؛ ")
                append(stringResource(R.string.ten_days))
                append(" : " + notification.content.nhm10?.toScaleLocale())
                append(") میلیارد تومان است. از ابتدای بازار ")
                withStyle(style = SpanStyle(color = greenColor, fontWeight = FontWeight.SemiBold)) {
                    append("خرید درشت حقیقی ")
                }
                append(notification.content.hmsCount.toLocale())
                append(" بار با میانگین ")
                // The count check guards the division: a zero count yields 0L, and a null
                // numerator is treated as 0L. Dividing a Long by an Int truncates, so 70 over a
                // count of 3 gives 23. The result is then formatted at scale 7 with no fraction
                // digits.
                append(
                    (if (notification.content.hmsCount != 0) (notification.content.hmb
                        ?: 0L) / notification.content.hmsCount else 0L).toScaleLocale(scale = 7, fractionDigits = 0)
                )
                append(" م.ت و ")
                withStyle(style = SpanStyle(color = redColor, fontWeight = FontWeight.SemiBold)) {
                    append("فروش درشت حقیقی ")
                }
                append(notification.content.hmbCount.toLocale())
                append(" بار با میانگین ")
                // This uses the same zero-count guard as above, applied to hmbCount, with a null
                // numerator again treated as 0L.
                append(
                    (if (notification.content.hmbCount != 0) (notification.content.hms
                        ?: 0L) / notification.content.hmbCount else 0L).toScaleLocale(scale = 7, fractionDigits = 0)
                )
                append(" م.ت تکرار شده است. ")
                withStyle(style = SpanStyle(fontWeight = FontWeight.SemiBold)) {
                    append("برآیند ورود پول حقیقی ")
                }
                append(notification.content.vpol?.toScaleLocale())
                append(" میلیارد تومان است")
            }
            // The period is appended in both branches, so the sentence is closed whether or not
            // details were shown.
            append(".")
        }
        // labelMedium sets the base style, and the spans above override only colour, background
        // and weight.
        Text(
            text = notificationText,
            style = MaterialTheme.typography.labelMedium
        )
        // This is a small gap from the theme's margin scale between the paragraph and the link
        // row.
        VerticalSpacer(dimensions.marginExtraSmall)
        // Alignment.End follows layout direction, so the buttons sit on the right in left-to-right
        // layouts and on the left in right-to-left ones.
        LinkButtons(
            Modifier.align(Alignment.End),
            notification.stkId,
            notification.stkName,
            onLinkClicked
        )
    }
}
