/*
 * Renders a legend for chart series as tappable labels, laid out either vertically or
 * horizontally. Both list composables resolve each series' label and optional guide string
 * resources, read its visibility state, and pass them to a shared item that draws a colored dot
 * and text. A tap reports the item's index and series to the caller. A long press on a series that
 * has a guide opens a popup with that text and enlarges the dot until the popup is dismissed.
 */
package ir.telmeVan.lightweightcharts.view

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.lightweightcharts.models.BaseChartSeries

@Composable
fun <T : BaseChartSeries> ChartColumnLabelsList(charts: List<T>, onLabelsClicked: (index: Int, series: BaseChartSeries) -> Unit) {
    // The legend appears only for two or more series, so an empty or single-series list emits
    // nothing.
    if (charts.size > 1) {
        val dimens = AppTheme.dimensions

        LazyColumn(
            modifier = Modifier.padding(horizontal = dimens.paddingMedium, vertical = dimens.paddingSmall),
            verticalArrangement = Arrangement.spacedBy(dimens.marginSmall)
        ) {
            // With a null key, items are keyed by position, and the index passed back is the
            // series' position in charts.
            itemsIndexed(charts, null) { index:Int, series:T ->
                ChartLabelItem(
                    label = stringResource(series.label),
                    visible = series.visibility.value,
                    guide = series.guide?.let { stringResource(it) },
                    color = series.color,
                    onLabelsClicked = { onLabelsClicked(index, series) }
                )
            }
        }
    }
}
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChartLabelItem(
    label: String,
    visible: Boolean,
    guide: String? = null,
    color: Color,
    onLabelsClicked: () -> Unit
) {
    // Per-item popup flag that survives recomposition; long press sets it and popup dismissal
    // clears it.
    val showGuide = remember { mutableStateOf(false) }
    // The dot grows from 10dp to 14dp over 300 ms while the guide is open and shrinks back when it
    // closes.
    val size by animateDpAsState(
        targetValue = if (showGuide.value) 14.dp else 10.dp,
        animationSpec = tween(300)
    )
    // Long press opens the popup only when a guide exists; with a null guide it leaves the flag
    // false. Keying on guide rebuilds the lambda when the guide changes.
    val onShowGuide: () -> Unit = remember(guide) { { showGuide.value = guide != null } }
    // Rebuilt only when a different callback instance is passed, so the clickable modifier keeps a
    // stable lambda otherwise.
    val onClick: () -> Unit = remember(onLabelsClicked) { { onLabelsClicked() } }

    Row(
        modifier = Modifier
            .composed {
                // Tap and long press both apply to the whole row, dot and text together.
                combinedClickable(onClick = onClick, onLongClick = onShowGuide)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Colored dot that grows while the guide popup is shown
        Box(
            modifier = Modifier
                .size(size)
                .background(if (visible) color else color.copy(alpha = 0.5f), CircleShape)
        )

        HorizontalSpacer(AppTheme.dimensions.marginExtraSmall)
        // Hidden series keep their text but at half alpha, matching the dimmed dot.
        Text(
            text = label,
            color = if (visible) MaterialTheme.colorScheme.onSurface
            else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
            style = MaterialTheme.typography.labelSmall
        )

        if (showGuide.value) {
            // IntOffset takes pixels, so 24dp is converted with the current density; at density
            // 2.0 this yields 48 px below the row.
            val offsetY = with(LocalDensity.current) { 24.dp.roundToPx() }
            Popup(
                offset = IntOffset(0, offsetY),
                onDismissRequest = remember { { showGuide.value = false } }
            ) {
                // Falls back to the label if the guide becomes null while the popup is still open.
                Text(
                    text = guide ?: label,
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
                        .border(1.dp, MaterialTheme.colorScheme.outlineVariant, MaterialTheme.shapes.small)
                        .padding(AppTheme.dimensions.paddingExtraSmall),
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}

@Composable
fun <T : BaseChartSeries> ChartRowLabelsList(
    charts: List<T>,
    onLabelsClicked: (index: Int, series: BaseChartSeries) -> Unit
) {
    // Same two-series threshold as the column variant.
    if (charts.size > 1) {
        val dimens = AppTheme.dimensions

        // Spans the full width and scrolls sideways when the labels overflow.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimens.paddingMedium, vertical = dimens.paddingSmall),
            horizontalArrangement = Arrangement.spacedBy(dimens.marginSmall)
        ) {
            itemsIndexed(charts, null) { index:Int, series:T ->
                ChartLabelItem(
                    label = stringResource(series.label),
                    visible = series.visibility.value,
                    guide = series.guide?.let { stringResource(it) },
                    color = series.color,
                    onLabelsClicked = { onLabelsClicked(index, series) }
                )
            }
        }
    }
}
