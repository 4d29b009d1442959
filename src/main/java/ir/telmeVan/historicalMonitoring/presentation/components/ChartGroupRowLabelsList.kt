/*
 * Renders clickable labels for chart series in a horizontally scrolling row, and each click
 * reports the series' position in the input list. With a groupSize, each row item is a column that
 * stacks the series sharing one position across all chunks. Without a groupSize, each series gets
 * its own row item, and the row appears only when there are at least two series.
 */
package ir.telmeVan.historicalmonitoring.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.lightweightcharts.models.BaseChartSeries
import ir.telmeVan.lightweightcharts.view.ChartLabelItem

@Composable
fun <T : BaseChartSeries> ChartGroupRowLabelsList(
    charts: List<T>,
    onLabelsClicked: (Int, BaseChartSeries) -> Unit,
    groupSize: Int? = null,
) {
    if (groupSize != null) {
        // chunked needs a positive groupSize; for example, five series with groupSize 2 give the
        // chunks [0,1], [2,3] and [4].
        val chunks = charts.chunked(size = groupSize)
        // Regroup so that entry i holds the i-th series of every chunk
        val rows = remember(chunks) {
            // This always builds groupSize entries. Only the last chunk can be short, so
            // mapNotNull drops missing slots only from the end of an entry; the example gives
            // [0,2,4] and [1,3].
            List(size = groupSize) { index ->
                chunks.mapNotNull { chunks -> chunks.getOrNull(index) }
            }
        }
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AppTheme.dimensions.paddingMedium,
                    vertical = AppTheme.dimensions.paddingSmall
                ),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.marginMedium)
        ) {
            // There is one row item per regrouped entry, so the row holds groupSize items, and
            // each Column lists one series per chunk.
            items(count = rows.size) { rowIndex ->
                Column {
                    rows[rowIndex].forEachIndexed { columnIndex, chart ->
                        ChartLabelItem(
                            label = stringResource(id = chart.label),
                            visible = chart.visibility.value,
                            guide = chart.guide?.let { stringResource(id = it) },
                            color = chart.color
                        ) {
                            // Maps back to the index in charts as chunk number times groupSize
                            // plus position in the chunk; row 1, column 1 with groupSize 2 gives
                            // 3.
                            onLabelsClicked(
                                groupSize * columnIndex + rowIndex,
                                chart
                            )
                        }
                    }
                }
            }
        }
    } else {
        // In ungrouped mode, an empty list or a single series renders nothing.
        if (charts.size > 1) {
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppTheme.dimensions.paddingMedium,
                        vertical = AppTheme.dimensions.paddingSmall
                    ),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.marginSmall)
            ) {
                // The key includes the visibility flag, so toggling a series changes its key and
                // Compose treats the label as a new item.
                itemsIndexed(
                    items = charts,
                    key = { index, chart -> "${index}_${chart.visibility.value}" }
                ) { index, chart ->
                    ChartLabelItem(
                        label = stringResource(id = chart.label),
                        visible = chart.visibility.value,
                        guide = chart.guide?.let { stringResource(id = it) },
                        color = chart.color
                    ) {
                        // The item index here already equals the series' position in charts.
                        onLabelsClicked(
                            index,
                            chart
                        )
                    }
                }
            }
        }
    }
}
