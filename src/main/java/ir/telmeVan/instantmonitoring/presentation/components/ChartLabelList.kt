/*
 * Renders one clickable label per SanayeChartSeries, naming it through the industries lookup keyed
 * by sanyeId and showing the series' color and visibility. Two layouts share the same item logic:
 * a vertical LazyColumn and a FlowRow that wraps across the full width. Each tap reports the
 * series' position in the list, together with the series itself, through onLabelsClicked.
 */
package ir.telmeVan.instantmonitoring.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.CoreUtils
import ir.telmeVan.instantmonitoring.model.SanayeChartSeries
import ir.telmeVan.lightweightcharts.view.ChartLabelItem

@Composable
fun SanayeColumnLabelsList(
    charts: List<SanayeChartSeries>,
    onLabelsClicked: (Int, SanayeChartSeries) -> Unit
) {
    // Without keys, remember reads CoreUtils.getIndustries() once when this composable enters
    // composition.
    val industries = remember { CoreUtils.getIndustries() }

    LazyColumn(
        modifier = Modifier.padding(
            horizontal = AppTheme.dimensions.paddingMedium,
            vertical = AppTheme.dimensions.paddingSmall
        ),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.marginSmall)
    ) {
        // No key is passed, so items are identified by their position in charts; the label falls
        // back to an empty string when the lookup yields null.
        itemsIndexed(charts) { index, item ->
            ChartLabelItem(
                label = industries[item.sanyeId] ?: "",
                visible = item.visibility.value,
                color = item.color
            ) {
                onLabelsClicked(index, item)
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SanayeRowLabelsList(
    charts: List<SanayeChartSeries>,
    onLabelsClicked: (Int, SanayeChartSeries) -> Unit
) {
    // As in the column version, the lookup is read once per entry into composition.
    val industries = remember { CoreUtils.getIndustries() }

    // FlowRow composes every label up front and wraps labels onto further lines when the row runs
    // out of width, whereas the LazyColumn above composes only the labels on screen.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = AppTheme.dimensions.paddingMedium,
                vertical = AppTheme.dimensions.paddingSmall
            ),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.marginSmall),

        content = {
            charts.forEachIndexed { index, item ->
                ChartLabelItem(
                    label = industries[item.sanyeId] ?: "",
                    visible = item.visibility.value,
                    color = item.color
                ) {
                    // This passes the same (index, item) pair as the column version, so one
                    // handler can serve both layouts.
                    onLabelsClicked(index, item)
                }
            }
        }
    )
}
