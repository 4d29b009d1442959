/*
 * Renders one chart tile for the grid layout: a header row with a menu and a tappable title, the
 * chart view, and a row of series labels, all inside a ScreenShotBox. Three pieces of local state
 * (hover params, title popup flag, description sheet flag) are set by callbacks from the chart
 * view, the title and the menu, and are read back by the child composables. The chart view is
 * built once by rememberLightWeightChart and that same instance is passed to RasadLaunchEffect and
 * LightWeightChartBox. Menu and label actions go back to the caller through the three lambda
 * parameters.
 */
package ir.telmeVan.instantmonitoring.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import ir.telmeVan.core.components.ScreenShotBox
import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.R
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.openLink
import ir.telmeVan.core.utils.heightDp
import ir.telmeVan.core.utils.widthDp
import ir.telmeVan.core.utils.localActivity
import ir.telmeVan.instantmonitoring.model.Rasad
import ir.telmeVan.instantmonitoring.model.RasadChart
import ir.telmeVan.instantmonitoring.utils.rememberChartAccess
import ir.telmeVan.instantmonitoring.utils.rememberLightWeightChart
import ir.telmeVan.lightweightcharts.api.series.models.MouseEventParams
import ir.telmeVan.lightweightcharts.models.BaseChartSeries
import com.tradingview.lightweightcharts.api.series.models.TimeRange
import ir.telmeVan.lightweightcharts.utils.ChartUtils
import ir.telmeVan.lightweightcharts.view.ChartDescriptionBottomSheet
import ir.telmeVan.lightweightcharts.view.ChartMenuIcon
import ir.telmeVan.lightweightcharts.view.ChartRowLabelsList
import ir.telmeVan.lightweightcharts.view.ChartTitleText

@Composable
internal fun GridLightWeightChart(
    data: List<Rasad>,
    user: User?,
    chart: RasadChart,
    timeRange: TimeRange,
    onLabelsClicked : (Int, BaseChartSeries) -> Unit,
    onFullScreenClicked : () -> Unit,
    onGridViewClicked : () -> Unit,
) {
    val activity = localActivity()
    // Starts as null and is replaced each time the chart's onHover callback fires. It is then
    // passed to LightWeightChartBox as params, so hovering recomposes the chart box.
    var popupParams by remember { mutableStateOf<MouseEventParams?>(null) }
    var showFullTitle by remember { mutableStateOf(false) }
    // The container below is given the full activity height in dp, and the popup width is derived
    // from widthDp.
    val heightDp = activity.heightDp
    val widthDp = activity.widthDp
    var showDescription by remember { mutableStateOf(false) }
    // The same access value is passed both to the chart builder and to LightWeightChartBox, so
    // both work from one result for this user and chart.permission.
    val chartAccess = rememberChartAccess(user, chart.permission)
    val view = rememberLightWeightChart(
        context = activity,
        data = data,
        chart = chart,
        user = user,
        chartAccess = chartAccess,
        timeRange = timeRange,
        index = 2,
        onHover = { popupParams = it }
    )

    RasadLaunchEffect(
        view = view,
        chart = chart,
        data = data,
        timeRange = timeRange
    )

    ScreenShotBox(
        name = chart.title,
        content = { onScreenShotClicked ->
            val items = remember {
                // Remembered without keys, so the menu keeps the callbacks and the link captured
                // on first composition. When chart.link is null, onLinkClicked is passed as null
                // rather than a lambda.
                ChartUtils.createMenuItems(
                    gridLabel = R.string.list_view,
                    gridIcon = R.drawable.baseline_view_list_24,
                    onFullScreenClicked = onFullScreenClicked,
                    onLinkClicked = chart.link?.let {
                        { activity.openLink(it) }
                    },
                    onGridClicked = onGridViewClicked,
                    onDescriptionClicked = { showDescription = true },
                    onScreenShotClicked = onScreenShotClicked
                )
            }
            ChartContainer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(heightDp.dp),
                padding = AppTheme.dimensions.paddingExtraSmall
            ) {

                Row(verticalAlignment = Alignment.CenterVertically) {
                    ChartMenuIcon(menuItems = items)
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 48.dp)
                            .clickable { showFullTitle = !showFullTitle },
                        contentAlignment = Alignment.Center
                    ) {
                        ChartTitleText(
                            title = chart.title,
                            subtitle = chart.verticalTitle
                        )

                        if (showFullTitle) {
                            Popup(
                                alignment = Alignment.Center,
                                onDismissRequest = { showFullTitle = false }) {
                                ChartTitleText(
                                    modifier = Modifier
                                        .width((widthDp / 3 - 102).dp)
                                        .background(MaterialTheme.colorScheme.surface, RectangleShape),
                                    title = chart.title,
                                    subtitle = chart.verticalTitle
                                )
                            }
                        }
                    }
                }

                // weight(1f) gives the chart the space left over by the header row and the label
                // list.
                LightWeightChartBox(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    view = view,
                    params = popupParams,
                    chartItems = chart.charts,
                    chartAccess = chartAccess,
                    label = chart.horizontalTitle
                )
                // Label clicks are forwarded unchanged to the caller with the index and series
                // that ChartRowLabelsList reports.
                ChartRowLabelsList(
                    charts = chart.charts,
                    onLabelsClicked = onLabelsClicked
                )
            }

        })
    // Set to true only by the menu's description action and cleared by onDismiss, so the sheet
    // stays open until it is dismissed.
    if (showDescription) {
        ChartDescriptionBottomSheet(
            onDismiss = { showDescription = false },
            description = chart.description
        )
    }
}
