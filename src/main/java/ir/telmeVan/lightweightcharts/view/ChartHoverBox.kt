/*
 * Draws a floating tooltip over a chart showing the hovered time and, for each visible series, a
 * colored dot with that series' value under the pointer. Both public composables take the
 * pointer's MouseEventParams and draw nothing while it is null; otherwise they place a box
 * relative to the pointer's x and y. ChartHoverBox stacks rows in a plain column as wide as its
 * widest row, while ChartHoverLazyBox caps the height, scrolls rows in a LazyColumn and clamps the
 * vertical position. Every row looks up its series' price by uuid in the event's seriesData, and
 * both boxes share HoverContainer's styling.
 */
package ir.telmeVan.lightweightcharts.view

import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.heightDp
import ir.telmeVan.core.utils.isLandScape
import ir.telmeVan.core.utils.localContext
import ir.telmeVan.core.utils.toLocale
import ir.telmeVan.core.utils.toPx
import ir.telmeVan.core.utils.toTimeFormat
import ir.telmeVan.lightweightcharts.api.series.models.MouseEventParams
import ir.telmeVan.lightweightcharts.models.ChartItem
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import java.util.Date
import kotlin.math.abs

@Composable
fun ChartHoverBox(
    chartWidth: Int,
    popupParams: MouseEventParams?,
    charts: List<ChartItem>,
    timeFormatter: (date: Date?) -> String = { it?.toTimeFormat("GMT+03:30") ?: "" },
) {
    popupParams?.let {

        Box(
            modifier = Modifier.offset {
                // Pointer x plus 96 is read as dp and turned into pixels, then subtracted from
                // chartWidth; abs keeps x non-negative. With chartWidth 1000, x 100 and density 2:
                // 196dp is 392px, so x becomes 608. With no point, the box sits at chartWidth and
                // y 0.
                IntOffset(
                    x = abs(
                        chartWidth - (popupParams.point?.let { point -> (point.x + 96).dp.toPx() } ?: 0f)
                    ).toInt(),
                    y = (popupParams.point?.y ?: 0).toInt()
                )
            },
            contentAlignment = Alignment.TopStart
        ) {
            HoverContainer(modifier = Modifier.width(IntrinsicSize.Max)) {
                HoverTimeText(timeFormatter(popupParams.time?.date))
                HorizontalDivider()
                // Rows follow the order of charts, and rows for hidden series or series without a
                // price are skipped inside ChartValueItem.
                charts.forEach {
                    ChartValueItem(
                        id = it.series.get()?.uuid,
                        color = it.color,
                        visibleState = it.visibility.value,
                        popupParams = popupParams
                    )
                }
            }
        }
    }
}

@Composable
fun ChartHoverLazyBox(
    boxOffset: Dp,
    chartWidth: Int,
    popupParams: MouseEventParams?,
    charts: List<ChartItem>,
    timeFormatter: (date: Date?) -> String = { it?.toTimeFormat("GMT+03:30") ?: "" },
    fractionDigits: Int = 2,
) {
    val context = localContext()
    // Screen height is converted to pixels so it can bound the y offset below.
    val maxHeightPx = context.heightDp.dp.toPx()

    popupParams?.let {
        val toLeftX = abs(
            chartWidth.toFloat() - (popupParams.point?.x?.plus(96)?.dp?.toPx() ?: 0f)
        )

        // Keeps the box inside the visible screen height
        val toLeftY = (popupParams.point?.y ?: 0f).coerceIn(
            if (context.isLandScape) 0f else 48.dp.toPx(),
            maxHeightPx - boxOffset.toPx()
        )

        Box(
            modifier = Modifier.offset {
                IntOffset(
                    x = toLeftX.toInt(),
                    y = toLeftY.toInt()
                )
            },
            contentAlignment = Alignment.TopStart
        ) {
            // Height is capped at boxOffset, matching the bound used for toLeftY; longer lists
            // scroll in the LazyColumn.
            HoverContainer(modifier = Modifier.wrapContentSize()
                .heightIn(max = boxOffset)) {
                HoverTimeText(timeFormatter(popupParams.time?.date))
                HorizontalDivider(modifier = Modifier.width(64.dp))
                LazyColumn(modifier = Modifier.wrapContentSize()) {
                    items(charts) {
                        ChartValueItem(
                            id = it.series.get()?.uuid,
                            color = it.color,
                            visibleState = it.visibility.value,
                            popupParams = popupParams,
                            precision = fractionDigits
                        )
                    }
                }
            }
        }
    }
}


@Composable
private fun ChartValueItem(
    id: String?,
    color: Color,
    visibleState: Boolean,
    popupParams: MouseEventParams,
    precision: Int = 2,
) {
    if (visibleState) {
        // The last seriesData entry whose id equals the series uuid supplies the price; if there
        // is no match or the value is null, no row is drawn.
        popupParams.seriesData?.lastOrNull { it.id == id }?.prices?.let {
            (it.value?.toFloat())?.let {
                Row(horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A 12dp circle filled with the series color links the value to its line on
                    // the chart.
                    Box(
                        modifier = Modifier
                            .size(12.dp)
                            .background(color, shape = CircleShape)
                    )
                    HorizontalSpacer(AppTheme.dimensions.marginExtraSmall)
                    // The value is formatted with precision fraction digits, 2 unless the lazy box
                    // passes fractionDigits.
                    Text(
                        text = it.toLocale(
                           fractionDigits = precision
                        ), style = MaterialTheme.typography.labelMedium
                    )
                }
            }
        }
    }
}

@Composable
private fun HoverContainer(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Background and border come before padding, so both cover the padded area; the border is
    // outlineVariant at 40% alpha in the same small shape.
    Column(
        modifier
            .background(
                MaterialTheme.colorScheme.surface,
                MaterialTheme.shapes.small
            )
            .border(
                1.dp,
                MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f),
                MaterialTheme.shapes.small
            )
            .padding(
                AppTheme.dimensions.paddingSmall
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Content runs in this Column's scope, so callers' children stack top to bottom, aligned
        // to the start.
        content.invoke(this)
    }
}

@Composable
private fun HoverTimeText(title: String) {
    Text(
        text = title,
        style = MaterialTheme.typography.labelMedium
    )
}
