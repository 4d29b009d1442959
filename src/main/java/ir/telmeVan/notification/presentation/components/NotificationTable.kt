/*
 * Renders a notification's Content as a grid of three metric rows, each with one value per period
 * column headed by the today, three, five, ten and twenty-two day strings. Both overloads build
 * the same six headers and the same three lists of five formatted values, and any null value shows
 * as "-". The ShowcaseScope overload lays the grid out itself through TableRow and TableItem and
 * attaches showcase guide targets to each row. The plain overload hands the same headers, labels
 * and values to LabelTable. A row, header or formatting change has to be made in both overloads to
 * keep them alike.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.telmeVan.core.R
import ir.telmeVan.core.components.LabelTable
import ir.telmeVan.core.components.ShowcaseScope
import ir.telmeVan.core.models.TableHeader
import ir.telmeVan.core.models.TableLabel
import ir.telmeVan.core.models.showcase.Gravity
import ir.telmeVan.core.models.showcase.Side
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.theme.darkOnSurface
import ir.telmeVan.core.utils.defaultShowCaseMessage
import ir.telmeVan.core.utils.toLocale
import ir.telmeVan.core.utils.toScaleLocale
import ir.telmeVan.notification.model.notification.Notification

/**
 * Grid variant used inside a ShowcaseScope. Each data row is split into two showcase targets: the
 * title cell with the today value, and the four later-period values.
 */
@Composable
fun ShowcaseScope.NotificationTable(
    notificationContent: Notification.Content
) {
    // The border is drawn with the medium shape and clip follows it, so the coloured header row
    // and the surface background placed after clip are cut to the rounded corners rather than
    // squared off.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                1.dp,
                MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f),
                MaterialTheme.shapes.medium
            )
            .clip(MaterialTheme.shapes.medium)
            .background(MaterialTheme.colorScheme.surface)
    ) {
        // Six headers: a "-" corner cell with weight 1.5f for the row titles, then five period
        // columns using TableHeader's default weight. TableRow reads headers[0] to headers[5] by
        // index, so this list must keep at least six entries.
        val headers = listOf(
            TableHeader(
                title = AnnotatedString("-"),
                weight = 1.5f
            ),
            TableHeader(title = AnnotatedString(stringResource(R.string.today))),
            TableHeader(title = AnnotatedString(stringResource(R.string.three_days))),
            TableHeader(title = AnnotatedString(stringResource(R.string.five_days))),
            TableHeader(title = AnnotatedString(stringResource(R.string.ten_days))),
            TableHeader(title = AnnotatedString(stringResource(R.string.twenty_two_days)))
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, MaterialTheme.colorScheme.outlineVariant)
        ) {
            // IntrinsicSize.Min fixes the row height to its tallest header text, so the
            // VerticalDividers span the full row instead of taking an unbounded height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.4f)),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each header cell gets the weight of its header, and TableRow sums the same
                // weights. The header and data columns therefore line up as long as both read this
                // one list.
                headers.forEach { header ->
                    Text(
                        text = header.title,
                        modifier = Modifier
                            .weight(header.weight)
                            .padding(AppTheme.dimensions.paddingSmall),
                        color = darkOnSurface,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.headlineSmall
                    )
                    // A divider follows every header, the last one included. This matches
                    // TableItem, which also ends every data cell with a divider.
                    VerticalDivider(color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f))
                }
            }
            HorizontalDivider(color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f))

            // Each metric row gets a pair of showcase targets with their own number and guide
            // message, 5 and 6 for this row and up to 10 for the last row. The first row keeps
            // defaultShowCaseMessage's default placement.
            val nhmModifier = Modifier.showcase(
                5,
                defaultShowCaseMessage(stringResource(R.string.notification_nhm_guide))
            )
            val nhm3Modifier = Modifier.showcase(
                6,
                defaultShowCaseMessage(stringResource(R.string.notification_nhm3_guide))
            )
            // values must hold at least five entries in period order, index 0 for today through
            // index 4 for twenty-two days. A null field becomes the literal "-" instead of a
            // formatted number.
            TableRow(
                firstColumnModifier = nhmModifier,
                secondColumnModifier = nhm3Modifier,
                headers = headers,
                title = buildAnnotatedString {
                    // The title is the metric name, a space, then the unit abbreviation in a 10.sp
                    // span so the unit reads smaller than the name.
                    append(stringResource(R.string.real_big_money_result))
                    append(" ")
                    withStyle(SpanStyle(fontSize = 10.sp)) {
                        append(stringResource(R.string.billion_abv))
                    }
                },
                values = listOf(
                    notificationContent.nhm0?.toScaleLocale() ?: "-",
                    notificationContent.nhm3?.toScaleLocale() ?: "-",
                    notificationContent.nhm5?.toScaleLocale() ?: "-",
                    notificationContent.nhm10?.toScaleLocale() ?: "-",
                    notificationContent.nhm22?.toScaleLocale() ?: "-"
                )
            )

            // The two lower rows pass Gravity.Top and Side.Top to their guide messages. The first
            // row leaves these to defaultShowCaseMessage's defaults.
            val sarkharModifier = Modifier.showcase(
                7,
                defaultShowCaseMessage(
                    stringResource(R.string.notification_sarkhar_table_guide),
                    Gravity.Top,
                    Side.Top
                )
            )
            val sarkhar3Modifier = Modifier.showcase(
                8,
                defaultShowCaseMessage(
                    stringResource(R.string.notification_sarkhar3_table_guide),
                    Gravity.Top,
                    Side.Top
                )
            )
            // The per-capita values are formatted with toScaleLocale(scale = 7), while the
            // big-money row above uses toScaleLocale's default scale. The two rows are scaled
            // differently even though they share the formatter.
            TableRow(
                firstColumnModifier = sarkharModifier,
                secondColumnModifier = sarkhar3Modifier,
                headers = headers,
                title = buildAnnotatedString {
                    append(stringResource(R.string.per_capita_purchases))
                    append(" ")
                    withStyle(SpanStyle(fontSize = 10.sp)) {
                        append(stringResource(R.string.million_abv))
                    }
                },
                values = listOf(
                    notificationContent.sarkhar?.toScaleLocale(scale = 7) ?: "-",
                    notificationContent.sarkhar3?.toScaleLocale(scale = 7) ?: "-",
                    notificationContent.sarkhar5?.toScaleLocale(scale = 7) ?: "-",
                    notificationContent.sarkhar10?.toScaleLocale(scale = 7) ?: "-",
                    notificationContent.sarkhar22?.toScaleLocale(scale = 7) ?: "-"
                )
            )

            val gNesbiModifier = Modifier.showcase(
                9,
                defaultShowCaseMessage(
                    stringResource(R.string.notification_gNesbi_table_guide),
                    Gravity.Top,
                    Side.Top
                )
            )
            val gNesbi3Modifier = Modifier.showcase(
                10,
                defaultShowCaseMessage(
                    stringResource(R.string.notification_gNesbi3_table_guide),
                    Gravity.Top,
                    Side.Top
                )
            )
            // The relative-power row has no unit suffix. Its values go through toLocale instead of
            // toScaleLocale, so no scale is applied.
            TableRow(
                firstColumnModifier = gNesbiModifier,
                secondColumnModifier = gNesbi3Modifier,
                headers = headers,
                title = AnnotatedString(stringResource(R.string.relative_real_power)),
                values = listOf(
                    notificationContent.gNesbi?.toLocale() ?: "-",
                    notificationContent.gNesbi3?.toLocale() ?: "-",
                    notificationContent.gNesbi5?.toLocale() ?: "-",
                    notificationContent.gNesbi10?.toLocale() ?: "-",
                    notificationContent.gNesbi22?.toLocale() ?: "-"
                )
            )
        }
    }
}

/**
 * Variant with no showcase targets. It delegates the drawing to LabelTable and passes the same
 * headers, titles and formatted values as the ShowcaseScope overload.
 */
@Composable
fun NotificationTable(
    notificationContent: Notification.Content
) {
    // Unlike the showcase variant, the border here uses outlineVariant and no surface background
    // is set. The clip still keeps LabelTable's header colour inside the rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                1.dp,
                MaterialTheme.colorScheme.outlineVariant,
                MaterialTheme.shapes.medium
            )
            .clip(MaterialTheme.shapes.medium)
    ) {
        // The header tint uses alpha 0.6f here, against 0.4f in the showcase variant. The label
        // cells take the theme background.
        val headerBackgroundColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.6f)
        val backgroundColor = MaterialTheme.colorScheme.background
        val headers = listOf(
            TableHeader(
                title = AnnotatedString("-"),
                weight = 1.5f
            ),
            TableHeader(title = AnnotatedString(stringResource(R.string.today))),
            TableHeader(title = AnnotatedString(stringResource(R.string.three_days))),
            TableHeader(title = AnnotatedString(stringResource(R.string.five_days))),
            TableHeader(title = AnnotatedString(stringResource(R.string.ten_days))),
            TableHeader(title = AnnotatedString(stringResource(R.string.twenty_two_days)))
        )
        // labels and items are parallel lists: the label at index i titles the value list at index
        // i. Reordering one without the other attaches values to the wrong metric. Each value list
        // keeps the period order of headers 1 to 5.
        LabelTable(
            labelBackground = backgroundColor,
            headerBackground = headerBackgroundColor,
            headers = headers,
            labels = listOf(
                TableLabel(
                    buildAnnotatedString {
                        append(stringResource(R.string.real_big_money_result))
                        append(" ")
                        withStyle(SpanStyle(fontSize = 10.sp)) {
                            append(stringResource(R.string.billion_abv))
                        }
                    }
                ),
                TableLabel(
                    buildAnnotatedString {
                        append(stringResource(R.string.per_capita_purchases))
                        append(" ")
                        withStyle(SpanStyle(fontSize = 10.sp)) {
                            append(stringResource(R.string.million_abv))
                        }
                    }
                ),
                TableLabel(AnnotatedString(stringResource(R.string.relative_real_power)))
            ),
            items = listOf(
                listOf(
                    notificationContent.nhm0?.toScaleLocale() ?: "-",
                    notificationContent.nhm3?.toScaleLocale() ?: "-",
                    notificationContent.nhm5?.toScaleLocale() ?: "-",
                    notificationContent.nhm10?.toScaleLocale() ?: "-",
                    notificationContent.nhm22?.toScaleLocale() ?: "-"
                ),
                listOf(
                    notificationContent.sarkhar?.toScaleLocale(scale = 7) ?: "-",
                    notificationContent.sarkhar3?.toScaleLocale(scale = 7) ?: "-",
                    notificationContent.sarkhar5?.toScaleLocale(scale = 7) ?: "-",
                    notificationContent.sarkhar10?.toScaleLocale(scale = 7) ?: "-",
                    notificationContent.sarkhar22?.toScaleLocale(scale = 7) ?: "-"
                ),
                listOf(
                    notificationContent.gNesbi?.toLocale() ?: "-",
                    notificationContent.gNesbi3?.toLocale() ?: "-",
                    notificationContent.gNesbi5?.toLocale() ?: "-",
                    notificationContent.gNesbi10?.toLocale() ?: "-",
                    notificationContent.gNesbi22?.toLocale() ?: "-"
                )
            ),
            itemContent = NotificationTableComposables.lambda1
        )
    }
}

/**
 * One data cell: a centred, padded labelSmall text inside a Box weighted within the enclosing Row.
 * A divider follows it, so a run of TableItems separates its cells and also ends with a divider.
 */
@Composable
private fun RowScope.TableItem(
    weight: Float,
    text: String
) {
    Box(
        modifier = Modifier.weight(weight),
        contentAlignment = Alignment.Center,
        content = {
            Text(
                text = text,
                modifier = Modifier.padding(AppTheme.dimensions.paddingSmall),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )
        }
    )
    // The divider takes its height from the enclosing Row. TableRow gives that Row
    // IntrinsicSize.Min, so the divider matches the row height.
    VerticalDivider(color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f))
}

/**
 * Splits one data row into two weighted groups so each group can carry its own modifier. The first
 * group's weight is headers[0] plus headers[1], the second's is headers[2] to headers[5]. Inside
 * each group the child weights add up to the group weight, so cell widths match the header row.
 * For example, if the default weight were 1, the groups would get 2.5 and 4, with children 1.5 and
 * 1, and 1, 1, 1, 1. Fewer than six headers or five values throws an index error.
 */
@Composable
private fun TableRow(
    firstColumnModifier: Modifier = Modifier,
    secondColumnModifier: Modifier = Modifier,
    headers: List<TableHeader>,
    title: AnnotatedString,
    values: List<String>
) {
    // The outer row is measured at its minimum intrinsic height, so the dividers inside both
    // groups stretch to the height of the tallest cell, usually a wrapped title.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Row(
                modifier = firstColumnModifier.weight(headers[0].weight + headers[1].weight),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    Text(
                        text = title,
                        modifier = Modifier
                            .weight(headers[0].weight)
                            .padding(AppTheme.dimensions.paddingSmall),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.headlineSmall
                    )
                    VerticalDivider(color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f))
                    TableItem(
                        weight = headers[1].weight,
                        text = values[0]
                    )
                }
            )
            Row(
                modifier = secondColumnModifier.weight(
                    headers[2].weight + headers[3].weight + headers[4].weight + headers[5].weight
                ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    TableItem(
                        weight = headers[2].weight,
                        text = values[1]
                    )
                    TableItem(
                        weight = headers[3].weight,
                        text = values[2]
                    )
                    TableItem(
                        weight = headers[4].weight,
                        text = values[3]
                    )
                    TableItem(
                        weight = headers[5].weight,
                        text = values[4]
                    )
                }
            )
        }
    )
    // Every data row, the last included, ends with a full-width divider. Its 0.5 alpha is stronger
    // than the 0.3 used under the header.
    HorizontalDivider(color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f))
}
