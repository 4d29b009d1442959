/*
 * Stacks a chart area above a title. The chart area draws the chart and, only when both the
 * pointer event params and the view are present, overlays a hover popup built from the same chart
 * items. All data comes from the caller, and this code keeps no state.
 */
package ir.telmeVan.instantmonitoring.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.lightweightcharts.api.series.models.MouseEventParams
import ir.telmeVan.lightweightcharts.models.ChartItem
import ir.telmeVan.lightweightcharts.view.ChartBox
import ir.telmeVan.lightweightcharts.view.ChartHoverBox
import ir.telmeVan.lightweightcharts.view.ChartHorizontalTitle
import ir.telmeVan.lightweightcharts.view.ChartsView

@Composable
fun LightWeightChartBox(
    modifier: Modifier = Modifier,
    view: ChartsView?,
    params: MouseEventParams?,
    chartItems: List<ChartItem>,
    chartAccess: UserType,
    label: String?
) {
    Column(
        modifier = modifier,
    ) {
        // A weight of 1 gives the chart box all the column height left after the title row is
        // measured.
        Box(
            modifier = Modifier
                .weight(1f),
        ) {
            ChartBox(
                modifier = Modifier.fillMaxSize(),
                chartAccess = chartAccess,
                view = view
            )
            // hover details are shown only while the chart reports a pointer position
            if (params != null && view != null) {
                // The popup width comes from the view's own measuredWidth rather than from Compose
                // constraints, and the view is known to be non-null here because of the check
                // above.
                ChartHoverBox(
                    chartWidth = view.measuredWidth,
                    popupParams = params,
                    charts = chartItems,
                )
            }
        }
        // The label may be null and is passed through unchanged, so ChartHorizontalTitle decides
        // what to show in that case.
        ChartHorizontalTitle(title = label)
    }
}
