/*
 * Renders a chart that appears only in landscape orientation and emits nothing otherwise. It works
 * out chart access from the user and the chart's permission, builds a lightweight chart view with
 * caching disabled, and runs RasadLaunchEffect on that view. The chart's hover callback writes
 * into remembered popup state, which LightWeightChartBox reads. A header menu item sets a
 * remembered flag that opens the description bottom sheet. Both pieces of state exist only while
 * the landscape branch is composed.
 */
package ir.telmeVan.instantmonitoring.presentation.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import ir.telmeVan.core.base.BaseActivity
import ir.telmeVan.core.components.ScreenShotBox
import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.utils.isLandScape
import ir.telmeVan.core.utils.localActivity
import ir.telmeVan.core.utils.openLink
import ir.telmeVan.instantmonitoring.model.Rasad
import ir.telmeVan.instantmonitoring.model.RasadChart
import ir.telmeVan.instantmonitoring.utils.rememberChartAccess
import ir.telmeVan.instantmonitoring.utils.rememberLightWeightChart
import ir.telmeVan.lightweightcharts.api.series.models.MouseEventParams
import com.tradingview.lightweightcharts.api.series.models.TimeRange
import ir.telmeVan.lightweightcharts.models.CacheMode
import ir.telmeVan.lightweightcharts.models.BaseChartSeries
import ir.telmeVan.lightweightcharts.view.ChartColumnLabelsList
import ir.telmeVan.lightweightcharts.view.ChartDescriptionBottomSheet
import ir.telmeVan.lightweightcharts.view.ChartHeader
import ir.telmeVan.lightweightcharts.utils.ChartUtils
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.R

@Composable
fun FullLightWeightChart(
    data: List<Rasad>,
    user : User?,
    chart: RasadChart,
    timeRange: TimeRange,
    onLabelsClicked: (Int, BaseChartSeries) -> Unit,
    onFullScreenClicked : () -> Unit
) {
    val activity: BaseActivity = localActivity()

    // Everything below is remembered inside this branch, so rotating to portrait drops the popup
    // and description state and rotating back starts them fresh.
    if (activity.isLandScape) {

        // Starts null and is replaced by each hover event the chart reports through onHover.
        var popupParams by remember { mutableStateOf<MouseEventParams?>(null) }
        var showDescription by remember { mutableStateOf(false) }

        val access = rememberChartAccess(
            user = user,
            chartPermission = chart.permission
        )


        // The same mode value goes to both rememberLightWeightChart and RasadLaunchEffect, so the
        // view and the effect use matching cache settings.
        val mode = CacheMode.DISABLE
        val lightweightCharts = rememberLightWeightChart(
            activity,
            data,
            chart,
            user,
            access,
            timeRange,
            2,
            mode,
            onHover = {
                popupParams = it
            }
        )

        RasadLaunchEffect(
            view = lightweightCharts,
            chart = chart,
            data = data,
            timeRange = timeRange,
            mode = mode
        )


        ScreenShotBox(
            name = chart.title,
        ) { onScreenShotClicked ->
            val menuItems = remember {
                // Remembered with no keys, so the callbacks, labels and link are captured on first
                // composition and are not rebuilt if onFullScreenClicked or chart.link change
                // later. The link item gets a null callback when chart.link is null.
                ChartUtils.createMenuItems(
                    fullScreenLabel = R.string.small_screen,
                    fullScreenIcon = R.drawable.exit_full_screen,
                    onFullScreenClicked = onFullScreenClicked,
                    onLinkClicked = chart.link?.let { { activity.openLink(it) } },
                    onDescriptionClicked = {
                        showDescription = true
                    },
                    onScreenShotClicked = onScreenShotClicked
                )
            }

            ChartContainer(padding = AppTheme.dimensions.paddingExtraSmall) {
                ChartHeader(
                    menuItems = menuItems,
                    title = chart.title,
                    subtitle = chart.verticalTitle
                )

                Row {
                    // The wrapper is remembered with onLabelsClicked as its key, so the lambda
                    // passed to the labels list keeps the same identity until the callback itself
                    // changes.
                    ChartColumnLabelsList(
                        charts = chart.charts,
                        onLabelsClicked = remember(onLabelsClicked) {
                            { index, item -> onLabelsClicked(index, item) }
                        }
                    )

                    LightWeightChartBox(
                        modifier = Modifier.fillMaxSize(),
                        view = lightweightCharts,
                        params = popupParams,
                        chartItems = chart.charts,
                        chartAccess = access,
                        label = chart.horizontalTitle
                    )
                }
            }

        }

        // The sheet stays shown until its onDismiss resets the flag set by the description menu
        // item.
        if (showDescription) {
            ChartDescriptionBottomSheet(
                onDismiss = { showDescription = false },
                chart.description
            )
        }
    }
}
