/*
 * Renders one day of historical market data for a stock as a bordered card. The card holds a
 * single annotated paragraph and a row of link buttons below it. The paragraph is built piece by
 * piece from the fields of HistoricalMarketData, each one formatted with the locale helpers. The
 * stock name inside the text is a clickable link that builds a Stock from stkId and stkName and
 * passes it to onStockClicked. The buttons pass the same id and name on to LinkButtons together
 * with onLinkClicked.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.CoreUtils
import ir.telmeVan.core.utils.toDateFormat
import ir.telmeVan.core.utils.toLocale
import ir.telmeVan.core.utils.toScaleLocale
import ir.telmeVan.notification.model.notification.HistoricalMarketData

/**
 * Takes the date as a raw string and parses it here instead of receiving a ready-made date.
 */
@Composable
fun HistoricalMarketDataTextItem(
    date: String,
    marketData: HistoricalMarketData,
    onLinkClicked: (String) -> Unit,
    onStockClicked: (Stock) -> Unit
) {

    // Modifier order matters here. The first padding is outer spacing around the card, then
    // background, border and clip all use the same medium shape. The last padding insets the text
    // inside the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = AppTheme.dimensions.paddingMedium,
                vertical = AppTheme.dimensions.paddingSmall
            )
            .background(
                color = MaterialTheme.colorScheme.surface,
                shape = MaterialTheme.shapes.medium
            )
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.outlineVariant,
                shape = MaterialTheme.shapes.medium
            )
            .clip(MaterialTheme.shapes.medium)
            .padding(all = AppTheme.dimensions.paddingSmall)
    ) {

        Text(
            text = buildAnnotatedString {

                // The date line uses a fixed color literal instead of a theme color. toDateFormat
                // only runs when parseDate returns a value, because of the safe call.
                withStyle(SpanStyle(color = Color(0xFF3F7DFC), fontWeight = FontWeight.SemiBold)) {
                    append(CoreUtils.parseDate(date)?.toDateFormat())
                }
                append("\n")

                // The sentence is assembled from alternating literal fragments and formatted
                // numbers, so changing the order of the appends changes the wording of the text.
                append("** در پایان معاملات این روز، ")
                // Only an isSan value of exactly 1 picks the first noun; any other value,
                // including 0, uses the second.
                append(if (marketData.isSan == 1) "صندوق " else "نماد ")
                // The clickable span covers only the stock name. Its tag is stkName, and it is
                // drawn in the theme's primary color in bold.
                withLink(
                    LinkAnnotation.Clickable(
                        tag = marketData.stkName,
                        styles = TextLinkStyles(
                            style = SpanStyle(
                                color = MaterialTheme.colorScheme.primary,
                                fontWeight = FontWeight.Bold
                            )
                        ),
                        linkInteractionListener = remember(onStockClicked, marketData) {
                            // remember is keyed on onStockClicked and marketData, so the listener
                            // is rebuilt only when either one changes. The Stock object is built
                            // when the user clicks, not when the text is composed.
                            LinkInteractionListener {
                                onStockClicked(Stock(marketData.stkId, marketData.stkName))
                            }
                        }
                    )
                ) {
                    append(marketData.stkName)
                }

                append(" دارای ")

                withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                    append("ارزش معاملات ")
                }
                // tval, vpol and NHM are formatted with toScaleLocale at its default scale, while
                // vol1mvol uses toLocale. Each of these fields is nullable and is read through a
                // safe call.
                append(marketData.tval?.toScaleLocale())
                append(" میلیارد تومان بود که ")
                append(marketData.vol1mvol?.toLocale())
                append(" برابر حجم میانگین ماهانه است و ")

                withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {

                    append("برآیند ورود پول حقیقی ")
                }
                append(marketData.vpol?.toScaleLocale())
                append(" میلیارد تومان و ")

                withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                    append("برآیند پول درشت ")
                }

                append(marketData.NHM?.toScaleLocale())
                append(" میلیارد تومان است که ")
                // hmbCount and hmsCount are read without safe calls, so they are non-null. Their
                // amounts, hmb and hms, are formatted with scale = 7 instead of the default.
                append(marketData.hmbCount.toLocale())
                append(" بار ،")

                append(" در مجموع ")
                append(marketData.hmb?.toScaleLocale(scale = 7))

                append(" م.ت و ")
                append(marketData.hmsCount.toLocale())
                append("بار ،")

                append(" در مجموع ")
                append(marketData.hms?.toScaleLocale(scale = 7))

                append(" م.ت انجام شده است.")
                // sarkhar and sarforosh also use scale = 7. Only sarkhar is read through a safe
                // call.
                append(marketData.sarkhar?.toScaleLocale(scale = 7))
                append(" م.ت و ")
                append(marketData.sarforosh.toScaleLocale(scale = 7))

                append("  م.ت با قدرت ")
                // meanGhodratpol is formatted with toLocale, not toScaleLocale.
                append(marketData.meanGhodratpol?.toLocale())
                append(" است.")
            },
            style = MaterialTheme.typography.labelMedium
        )

        VerticalSpacer(AppTheme.dimensions.marginExtraSmall)

        // LinkButtons is placed at the end edge of the column, after a small spacer below the
        // text.
        LinkButtons(
            Modifier.align(Alignment.End),
            marketData.stkId,
            marketData.stkName,
            onLinkClicked
        )
    }
}
