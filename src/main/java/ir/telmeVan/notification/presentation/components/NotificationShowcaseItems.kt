/*
 * Builds a fixed sample notification card for a guided showcase and tags its parts through
 * ShowcaseScope.showcase with an index and a guide message. NotificationGraphicalShowcaseItem
 * animates the card in and out, builds the sample Notification once with
 * createShowcaseNotification, and hands it to the header and to the details card. The details card
 * splits into a candle row, a three-column block of figures and a bottom links row. The only state
 * shared between these parts is the remembered notification; no other value here changes after it
 * is built. Tag numbers 7 through 36 each appear exactly once in this file.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.telmeVan.core.R
import ir.telmeVan.core.components.CircularProgressBar
import ir.telmeVan.core.components.FillSpacer
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.components.ImageButton
import ir.telmeVan.core.components.ShowcaseScope
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.models.showcase.Gravity
import ir.telmeVan.core.models.showcase.Side
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.theme.darkOnSurface
import ir.telmeVan.core.theme.greenColor
import ir.telmeVan.core.theme.LabelShape
import ir.telmeVan.core.theme.LightBackground
import ir.telmeVan.core.theme.redColor
import ir.telmeVan.core.utils.CoreUtils
import ir.telmeVan.core.utils.defaultShowCaseMessage
import ir.telmeVan.core.utils.toLocale
import ir.telmeVan.core.utils.toScaleLocale
import ir.telmeVan.core.utils.toTimeFormat
import ir.telmeVan.notification.model.notification.Notification
import ir.telmeVan.notification.model.notification.NotificationTitle
import ir.telmeVan.notification.model.notification.TechnicalStrategy

/**
 * Slides and fades the whole card with the visible flag. It fills the screen with the theme
 * background, then stacks the header above the details card inside a padded, centred column.
 */
@Composable
fun ShowcaseScope.NotificationGraphicalShowcaseItem(visible: Boolean, showcaseIndex: Int) {
    AnimatedVisibility(
        visible,
        enter = slideInVertically() + fadeIn(),
        exit = slideOutVertically() + fadeOut()
    ) {
        // With no keys, remember keeps one sample instance while this content stays composed, so
        // recomposition does not rebuild the long Content. When the exit animation ends,
        // AnimatedVisibility drops the content, and the next show builds a fresh instance.
        val noti = remember { createShowcaseNotification() }
        Column(
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
        ) {
            // Tag 7 wraps both the header and the details card, so its guide, placed at the top,
            // covers the whole card rather than one field.
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppTheme.dimensions.paddingMedium,
                        vertical = AppTheme.dimensions.paddingExtraSmall
                    )
                    .showcase(
                        7,
                        defaultShowCaseMessage(
                            stringResource(id = R.string.notification_extra_information_guide),
                            Gravity.Top,
                            Side.Top
                        )
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // toTimeFormat turns the sample time into the header label using a fixed zone
                // string. The title is passed on unchanged and may be null, which
                // NotificationHeader handles with an empty label.
                NotificationHeader(noti.title, noti.time.toTimeFormat("GMT+03:30"))
                NotificationDetails(notification = noti)
            }
        }
    }
}

/**
 * Draws an outlined strip of five 24dp icon buttons, tagged 32 to 36, with their guides placed
 * above. Only a call that passes a modifier and no Notification can reach this overload, because
 * the other overload of the same name needs a notification argument.
 */
@Composable
private fun ShowcaseScope.NotificationLinks(modifier: Modifier = Modifier) {
    Row(
        modifier
            .border(1.dp, MaterialTheme.colorScheme.outlineVariant, MaterialTheme.shapes.large)
            .padding(
                horizontal = AppTheme.dimensions.paddingSmall,
                vertical = AppTheme.dimensions.paddingExtraSmall
            ),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.marginSmall),
        verticalAlignment = Alignment.Bottom
    ) {
        // The same pattern repeats for each button: a 24dp size, a tag with a top-placed guide,
        // and an icon tinted with the primary colour. A new link needs its own drawable, strings
        // and a tag number not already used in this file.
        ImageButton(
            modifier = Modifier
                .size(24.dp)
                .showcase(
                    32,
                    defaultShowCaseMessage(
                        stringResource(id = R.string.notification_rasad_namad_guide),
                        Gravity.Top,
                        Side.Top
                    )
                ),
            painter = painterResource(id = R.drawable.symbol_monitoring),
            contentDescription = stringResource(id = R.string.symbol_monitoring),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
        )

        ImageButton(
            modifier = Modifier
                .size(24.dp)
                .showcase(
                    33,
                    defaultShowCaseMessage(
                        stringResource(id = R.string.notification_dideban_guide),
                        Gravity.Top,
                        Side.Top
                    )
                ),
            painter = painterResource(id = R.drawable.dideban),
            contentDescription = stringResource(id = R.string.dideban),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
        )

        ImageButton(
            modifier = Modifier
                .size(24.dp)
                .showcase(
                    34,
                    defaultShowCaseMessage(
                        stringResource(id = R.string.notification_technical_guide),
                        Gravity.Top,
                        Side.Top
                    )
                ),
            painter = painterResource(id = R.drawable.technical),
            contentDescription = stringResource(id = R.string.technical),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
        )

        ImageButton(
            modifier = Modifier
                .size(24.dp)
                .showcase(
                    35,
                    defaultShowCaseMessage(
                        stringResource(id = R.string.notification_codal_guide),
                        Gravity.Top,
                        Side.Top
                    )
                ),
            painter = painterResource(id = R.drawable.codal),
            contentDescription = stringResource(id = R.string.kodal),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
        )

        ImageButton(
            modifier = Modifier
                .size(24.dp)
                .showcase(
                    36,
                    defaultShowCaseMessage(
                        stringResource(id = R.string.notification_tsetmc_guide),
                        Gravity.Top,
                        Side.Top
                    )
                ),
            painter = painterResource(id = R.drawable.tsetmc),
            contentDescription = stringResource(id = R.string.tsetmc),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
        )
    }
}

/**
 * Lays out the symbol name, then a column with the two signed percentage rows (tags 10 to 12),
 * then the candle drawing after FillSpacer.
 */
@Composable
private fun ShowcaseScope.NotificationCandle(
    symbol: String,
    plp: Double?,
    plc: Double?
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = symbol,
            modifier = Modifier.showcase(
                10,
                defaultShowCaseMessage(
                    stringResource(id = R.string.notification_symbol_name_guide)
                )
            )
        )
        HorizontalSpacer()
        Column {
            Row(
                modifier = Modifier.showcase(
                    11,
                    defaultShowCaseMessage(
                        stringResource(id = R.string.notification_plp_guide)
                    )
                )
            ) {
                // When plp is null the Row still exists and keeps tag 11, but it has no children,
                // so the guide points at an empty spot. Zero and positive values are green and
                // negative values red; the "%" sign is drawn before the number, so -3.46 shows in
                // red.
                plp?.let {
                    Text(
                        text = "%",
                        color = if (it >= 0) greenColor else redColor,
                        style = MaterialTheme.typography.headlineMedium
                    )
                    Text(
                        text = it.toLocale(),
                        color = if (it >= 0) greenColor else redColor,
                        style = MaterialTheme.typography.headlineMedium
                    )
                }
            }
            Row(
                modifier = Modifier.showcase(
                    12,
                    defaultShowCaseMessage(
                        stringResource(id = R.string.notification_plc_guide)
                    )
                )
            ) {
                // Follows the same rules as plp, under tag 12. plc is checked on its own, so
                // either row can be empty while the other shows.
                plc?.let {
                    Text(
                        text = "%",
                        color = if (it >= 0) greenColor else redColor,
                        style = MaterialTheme.typography.headlineMedium
                    )
                    Text(
                        text = it.toLocale(),
                        color = if (it >= 0) greenColor else redColor,
                        style = MaterialTheme.typography.headlineMedium
                    )
                }
            }
        }
        FillSpacer()
        Candlestick()
    }
}

/**
 * Splits a 24dp bar, clipped to the extraSmall shape, into a green cell followed by a red cell.
 * Each cell shows its own value with `digits` fraction digits, and the weights below set the
 * widths. Callers pass redModifier and greenModifier so that each cell can carry its own tag.
 */
@Composable
private fun ShowcaseScope.WeightedLabel(
    modifier: Modifier = Modifier,
    redModifier: Modifier = Modifier,
    greenModifier: Modifier = Modifier,
    redValue: Number,
    greenValue: Number,
    digits: Int = 2,
) {
    // The Float copies only feed the weights. The cell text still formats the original Number.
    val redWeightValue = redValue.toFloat()
    val greenWeightValue = greenValue.toFloat()
    // For example, red 3 and green 1 give a total of 4, redW 7/4 = 1.75 and greenW 5/4 = 1.25, so
    // red takes 1.75/3 ≈ 58% of the width. When the total is zero or below, both weights fall back
    // to 1 and the cells split evenly.
    val totalWeight = redWeightValue + greenWeightValue
    // Each weight lies between 1 and 2, so neither side collapses
    val redW =
        if (totalWeight > 0) (redWeightValue + totalWeight) / totalWeight else 1f
    // A negative input can push a weight below 1 even when the total is positive. Red -1 and green
    // 3 give a total of 2, redW 0.5 and greenW 2.5. The clamps at the weight calls then raise 0.5
    // back to 1.
    val greenW =
        if (totalWeight > 0) (greenWeightValue + totalWeight) / totalWeight else 1f

    Box(
        modifier = modifier
            .height(24.dp)
            .clip(MaterialTheme.shapes.extraSmall)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // RowScope.weight rejects values that are not above zero, so the `< 1f` clamp also
            // keeps a negative weight from reaching it. The caller's modifier comes first in the
            // chain, ahead of the background and weight. maxLines 1 with Clip cuts a number that
            // is too wide instead of wrapping it.
            Text(
                text = greenValue.toLocale(fractionDigits = digits),
                modifier = greenModifier
                    .fillMaxHeight()
                    .background(greenColor)
                    .weight(if (greenW < 1f) 1f else greenW),
                color = MaterialTheme.colorScheme.background,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Clip,
                maxLines = 1,
                style = MaterialTheme.typography.headlineSmall
            )
            Text(
                text = redValue.toLocale(fractionDigits = digits),
                modifier = redModifier
                    .fillMaxHeight()
                    .background(redColor)
                    .weight(if (redW < 1f) 1f else redW),
                color = MaterialTheme.colorScheme.background,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Clip,
                maxLines = 1,
                style = MaterialTheme.typography.headlineSmall
            )
        }
    }
}

/**
 * Lays out three equal-weight columns of figures, tagged 19 to 29. Null text values show "-", and
 * null bar values count as 0. The colour rule is not the same for every figure, as the notes below
 * show.
 */
@Composable
private fun ShowcaseScope.NotificationMainInfo(
    sarforosh: Double,
    sarkhar: Double?,
    gNesbi: Double?,
    vpol: Long?,
    vol1mvol: Double?,
    tval: Long?,
    hmsCount: Int,
    hmbCount: Int,
    nhm0: Long?,
    hms: Long?,
    hmb: Long?
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Each column gets weight 1f, so the three columns share the row width in equal thirds
        // regardless of their content.
        Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = buildAnnotatedString {
                    append(stringResource(id = R.string.per_capita_sale_purchases))
                    append(" ")
                    // The "(M)" suffix is drawn at a fixed 10sp inside the label, so it stays
                    // smaller than the labelSmall text around it.
                    withStyle(SpanStyle(fontSize = 10.sp)) {
                        append("(M)")
                    }
                },
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )
            VerticalSpacer(AppTheme.dimensions.marginExtraSmall)
            // Both sides are divided by 1E7 before display, so 1.2E8 shows as 12 with two fraction
            // digits. A null sarkhar counts as 0, and then red gets weight 2 against green's 1,
            // taking two thirds of the bar.
            WeightedLabel(
                modifier = Modifier.fillMaxWidth(),
                redModifier = Modifier.showcase(
                    20,
                    defaultShowCaseMessage(
                        stringResource(id = R.string.notification_sarforosh_guide)
                    )
                ),
                greenModifier = Modifier.showcase(
                    19,
                    defaultShowCaseMessage(
                        stringResource(id = R.string.notification_sarkhar_guide)
                    )
                ),
                redValue = sarforosh / 1E7,
                greenValue = (sarkhar ?: 0.0) / 1E7
            )
            VerticalSpacer(AppTheme.dimensions.marginExtraSmall)
            Text(
                text = buildAnnotatedString {
                    append(stringResource(id = R.string.relative_real_power))
                    append(": ")
                    // The test is strictly above zero with null read as 0.0, so both a zero and a
                    // missing gNesbi are red. A missing value prints "-".
                    withStyle(
                        SpanStyle(
                            color = if ((gNesbi ?: 0.0) > 0.0) greenColor else redColor,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(gNesbi?.toLocale() ?: "-")
                    }
                },
                modifier = Modifier.showcase(
                    21,
                    defaultShowCaseMessage(
                        stringResource(id = R.string.notification_gNesbi_guide)
                    )
                ),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )
            VerticalSpacer(AppTheme.dimensions.marginExtraSmall)
            Text(
                text = buildAnnotatedString {
                    append(stringResource(id = R.string.real_money_entrance))
                    // Here the test is zero or above, with null read as 0, so a missing vpol
                    // prints "-" in green. gNesbi and nhm0 would print red in the same case.
                    withStyle(
                        SpanStyle(
                            color = if ((vpol ?: 0L) >= 0L) greenColor else redColor,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(vpol?.toScaleLocale() ?: "-")
                    }
                },
                modifier = Modifier.showcase(
                    22,
                    defaultShowCaseMessage(
                        stringResource(id = R.string.notification_vpol_guide)
                    )
                ),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )
        }
        Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = stringResource(id = R.string.volume_per_month),
                style = MaterialTheme.typography.labelSmall
            )
            VerticalSpacer(AppTheme.dimensions.marginExtraSmall)
            // A null vol1mvol draws the ring at 0. The Double is narrowed to Float because that is
            // what CircularProgressBar takes.
            CircularProgressBar(
                progress = vol1mvol?.toFloat()
                    ?: 0f,
                modifier = Modifier
                    .size(40.dp)
                    .showcase(
                        23,
                        defaultShowCaseMessage(
                            stringResource(id = R.string.notification_vol1mvol_guide)
                        )
                    ),
                fontSize = 12
            )
            VerticalSpacer(AppTheme.dimensions.marginExtraSmall)
            // Tag 24 wraps both the label and the value, so its guide points at the pair rather
            // than only the number.
            Column(
                modifier = Modifier.showcase(
                    24,
                    defaultShowCaseMessage(
                        stringResource(id = R.string.notification_tval_guide)
                    )
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.transaction_value),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelSmall
                )
                VerticalSpacer(AppTheme.dimensions.marginExtraSmall)
                Text(
                    text = tval?.toScaleLocale() ?: "-",
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
        Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = stringResource(id = R.string.amount_of_large_money),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )
            VerticalSpacer(AppTheme.dimensions.marginExtraSmall)
            // The counts are Ints shown with the default two fraction digits. hmbCount fills the
            // red cell under tag 26 and hmsCount the green cell under tag 25. For example, 32 red
            // and 15 green give a total of 47 and weights 79/47 ≈ 1.68 and 62/47 ≈ 1.32.
            WeightedLabel(
                modifier = Modifier.fillMaxWidth(),
                redModifier = Modifier.showcase(
                    26,
                    defaultShowCaseMessage(
                        stringResource(id = R.string.notification_hmbCount_guide)
                    )
                ),
                greenModifier = Modifier.showcase(
                    25,
                    defaultShowCaseMessage(
                        stringResource(id = R.string.notification_hmsCount_guide)
                    )
                ),
                redValue = hmbCount,
                greenValue = hmsCount
            )
            VerticalSpacer()
            Text(
                text = buildAnnotatedString {
                    append(stringResource(id = R.string.value_of_large_money) + " ")
                    // The test is strictly above zero, so zero and null are red. The value uses
                    // one fraction digit, unlike the other scaled figures, which use the default.
                    withStyle(
                        SpanStyle(
                            color = if ((nhm0 ?: 0L) > 0L) greenColor else redColor,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(nhm0?.toScaleLocale(fractionDigits = 1) ?: "-")
                    }
                },
                modifier = Modifier.showcase(
                    27,
                    defaultShowCaseMessage(
                        stringResource(id = R.string.notification_value_of_large_money_guide)
                    )
                ),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )
            VerticalSpacer(AppTheme.dimensions.marginExtraSmall)
            // The Longs are divided by 1e10 and shown with one digit, so 25000000000 becomes 2.5.
            // hms fills the red cell under tag 29 and hmb the green cell under tag 28. If both are
            // null, each side is 0 and the bar splits evenly.
            WeightedLabel(
                modifier = Modifier.fillMaxWidth(),
                redModifier = Modifier.showcase(
                    29,
                    defaultShowCaseMessage(
                        stringResource(id = R.string.notification_hms_guide)
                    )
                ),
                greenModifier = Modifier.showcase(
                    28,
                    defaultShowCaseMessage(
                        stringResource(id = R.string.notification_hmb_guide)
                    )
                ),
                redValue = (hms ?: 0L) / 1e10,
                greenValue = (hmb ?: 0L) / 1e10,
                digits = 1
            )
        }
    }
}

/**
 * Draws one SpaceBetween row with the title label at the start and the time label at the end. The
 * tags (8 and 9) sit on the wrapping Boxes, so both anchors keep their place in the layout even
 * when a label is empty.
 */
@Composable
private fun ShowcaseScope.NotificationHeader(
    problemType: NotificationTitle?,
    time: String?
) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        Box(
            modifier = Modifier
                .padding(start = AppTheme.dimensions.paddingMedium)
                .showcase(
                    8,
                    defaultShowCaseMessage(
                        stringResource(id = R.string.notification_type_guide)
                    )
                ),
            contentAlignment = Alignment.CenterStart
        ) {
            // A null title gives an empty label on a greenColor background, with the theme
            // background as the text colour.
            Text(
                text = problemType?.text?.let { stringResource(id = it) } ?: "",
                modifier = Modifier
                    .background(problemType?.color ?: greenColor, LabelShape())
                    .padding(horizontal = AppTheme.dimensions.paddingSmall),
                color = problemType?.textColor
                    ?: MaterialTheme.colorScheme.background,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        Box(
            modifier = Modifier
                .padding(end = AppTheme.dimensions.paddingMedium)
                .showcase(
                    9,
                    defaultShowCaseMessage(
                        stringResource(id = R.string.notification_time_guide)
                    )
                ),
            contentAlignment = Alignment.CenterEnd
        ) {
            // When time is null the Box stays empty but still carries tag 9. When time is present,
            // the label always uses LightBackground text on the primary colour, whatever the
            // theme.
            time?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.primary, LabelShape())
                        .padding(horizontal = AppTheme.dimensions.paddingSmall),
                    color = LightBackground,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}

/**
 * Draws a surface card in the medium shape with a 1dp outline. The indicator on the left takes the
 * title's colour, or Color.Unspecified when the title is null. The column on the right stacks the
 * candle row, the figures and the links row. Padding comes last in the chain, so it sits inside
 * the border.
 */
@Composable
private fun ShowcaseScope.NotificationDetails(
    modifier: Modifier = Modifier,
    notification: Notification,
) {
    Row(
        modifier
            .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
            .border(1.dp, MaterialTheme.colorScheme.outlineVariant, MaterialTheme.shapes.medium)
            .clip(MaterialTheme.shapes.medium)
            .clipToBounds()
            .wrapContentHeight()
            .padding(AppTheme.dimensions.paddingSmall),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        NotificationIndicator(notification.title?.color ?: Color.Unspecified)
        HorizontalSpacer()
        Column {
            NotificationCandle(
                symbol = notification.stkName,
                plp = notification.content.plp,
                plc = notification.content.plc
            )

            VerticalSpacer()
            // Only these fields of Content are read for display. Any other values given to the
            // sample are not shown in this card.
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
            // The named notification argument selects the second overload, since the icon-only
            // overload has no such parameter.
            NotificationLinks(notification = notification)
        }
    }
}

/**
 * Builds the card's bottom row. A start column with weight 1 holds the optional market line and
 * technical badge. The end holds the icon strip, which keeps at least 136dp, so the start column
 * gets whatever width is left.
 */
@Composable
private fun ShowcaseScope.NotificationLinks(
    modifier: Modifier = Modifier,
    notification: Notification,
) {
    Row(
        modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Bottom
    ) {
        Column(
            Modifier
                .align(Alignment.Top)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.marginExtraSmall, Alignment.Top)
        ) {
            // A null bazar leaves out the line and tag 30. A long value is cut to one line with an
            // ellipsis so that the icon strip is not pushed aside.
            notification.bazar?.let {
                Text(
                    text = it,
                    modifier = Modifier.showcase(
                        30,
                        defaultShowCaseMessage(
                            stringResource(id = R.string.notification_bazar_guide),
                            Gravity.Top,
                            Side.Top
                        )
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            // The badge appears only when techStList has entries. It shows a fixed icon and label
            // rather than the entries themselves. The sample list holds one strategy, so the badge
            // is shown.
            if (notification.content.techStList.isNotEmpty()) {
                Row(
                    Modifier
                        .background(
                            MaterialTheme.colorScheme.primary.copy(alpha = 0.5f),
                            MaterialTheme.shapes.small
                        )
                        .showcase(
                            31,
                            defaultShowCaseMessage(
                                stringResource(id = R.string.notification_technical_label_guide),
                                Gravity.Top,
                                Side.Top
                            )
                        )
                        .padding(horizontal = AppTheme.dimensions.paddingExtraSmall, vertical = 2.dp),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.marginExtraSmall),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Default.Info,
                        contentDescription = stringResource(id = R.string.technical_strategy),
                        modifier = Modifier.size(16.dp),
                        tint = darkOnSurface
                    )
                    Text(
                        text = stringResource(id = R.string.technical),
                        color = darkOnSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
        // A positional modifier with no notification argument resolves to the icon-only overload.
        // Bottom alignment keeps the icons level with the end of the start column.
        NotificationLinks(
            Modifier
                .align(Alignment.Bottom)
                .widthIn(min = 136.dp)
        )
    }
}

/**
 * Draws a fixed picture of a candle from nested Boxes and Rows; it takes no price data, so it
 * looks the same for every notification. Box children are drawn in order with later ones on top:
 * zero line, shadow, body, then marker. Tags 13 to 18 mark its parts.
 */
@Composable
private fun ShowcaseScope.Candlestick(
    width: Dp = 96.dp,
    height: Dp = 24.dp
) {
    // The outer box clips to its bounds, and unaligned children are centred. The marker is aligned
    // TopCenter and is transparent, so only its tag shows it. Its end padding comes before size,
    // so the 1.5dp-plus-marginMedium block is centred and the 1.5dp slot sits half a marginMedium
    // toward the start.
    Box(
        Modifier
            .size(
                width,
                height
            )
            .background(Color(0xFFDCD8D8))
            .clipToBounds(),
        contentAlignment = Alignment.Center
    ) {
        // ---------- Zero line ----------
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp)
                .background(Color.Gray)
                .showcase(
                    13,
                    defaultShowCaseMessage(
                        stringResource(R.string.notification_candle_zero_guide),
                    )
                )
        )

        // ------- Shadow ---------
        Row(
            modifier = Modifier
                .size(72.dp, 1.dp)
                .background(Color.Black),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The end boxes share their Row's black fill, so they add nothing visible. With
            // SpaceBetween they sit at the two ends of the 72dp line and give tags 14 and 15 a 1dp
            // anchor at each end.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .background(Color.Black)
                    .showcase(
                        14,
                        defaultShowCaseMessage(
                            stringResource(R.string.notification_candle_txp_guide),
                        )
                    )
            )
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .background(Color.Black)
                    .showcase(
                        15,
                        defaultShowCaseMessage(
                            stringResource(R.string.notification_candle_tip_guide),
                        )
                    )
            )
        }

        // ------- Main Candle ----------
        Row(
            modifier = Modifier
                .size(48.dp, 16.dp)
                .background(greenColor),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The body is 48×16 and is drawn over the middle of the shadow line. Its two
            // same-coloured 1dp edge boxes give tags 16 and 17 anchors at its start and end edges.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .background(greenColor)
                    .showcase(
                        16,
                        defaultShowCaseMessage(
                            stringResource(R.string.notification_candle_plp_guide),
                        )
                    )
            )
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .background(greenColor)
                    .showcase(
                        17,
                        defaultShowCaseMessage(
                            stringResource(R.string.notification_candle_pfp_guide),
                        )
                    )
            )
        }

        // ---------- Last price marker ----------
        Box(
            modifier = Modifier
                .padding(end = AppTheme.dimensions.marginMedium)
                .align(Alignment.TopCenter)
                .size(1.5.dp, 12.dp)
                .background(Color.Transparent)
                .showcase(
                    18,
                    defaultShowCaseMessage(
                        stringResource(R.string.notification_candle_plc_guide),
                    )
                )
        )
    }
}

/**
 * Builds the sample from fixed values: a time from CoreUtils.createTime(9, 32), the HOTMONYBUY
 * title and a single technical strategy. Nothing here reads live data, so every showcase run shows
 * the same card.
 */
private fun createShowcaseNotification(): Notification {
    val time = CoreUtils.createTime(9, 32)

    val problemType = NotificationTitle.HOTMONYBUY

    val technicalStrategies = listOf(TechnicalStrategy.TRI_ST)

    // Content takes its values by position, so each literal fills the constructor parameter in the
    // same place. If a parameter is inserted or the order changes, every later value shifts
    // without a compile error as long as the types still match.
    val content = Notification.Content(
        1.1450162706033378,
        -3.46,
        -1.17,
        1.207712724E8,
        2.1216985311E8,
        technicalStrategies,
        19526299240L,
        25000000000L,
        5000000000L,
        32,
        15,
        15000000000L,
        -59026988499L,
        -59026988499L,
        -66092603779L,
        -105165696053L,
        0.57669315870166,
        0.012919345798597328,
        0.05853290851160674,
        1.0744130521289197,
        2.9844807003581275,
        -2.9844807003581386,
        -2.0,
        2.0,
        -0.5173099880620757,
        0.23875845602865375,
        -2809222220L,
        2.1741856965517244E8,
        1.8988251541666666E8,
        1.1933617426E8,
        1.0930156813E8,
        -8.98,
        -7.03,
        68.62958586167063,
        3.9279869067103013,
        3.9279869067103013,
        -12.262521588946463,
        -11.49825783972126,
        -0.8587041373926629
    )
    // The id, time, title and symbol name are passed by position, while bazar and content are
    // named. The symbol string becomes the candle row's name text, and bazar becomes the market
    // line in the bottom row.
    return Notification(
        "20250125113919207992",
        time,
        problemType,
        "وکار",
        bazar = "بازار اول (تابلوی اصلی) بورس",
        content = content
    )
}
