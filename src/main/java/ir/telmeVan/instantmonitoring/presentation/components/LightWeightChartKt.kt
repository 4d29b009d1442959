/*
 * Renders one monitoring chart card, only in portrait: a header with a menu and optional showcase
 * guides, the chart view, a row of series labels, and a description bottom sheet. The chart view
 * comes from rememberLightWeightChart, using an access type derived from the user and the chart
 * permission. The same access type is passed to the box that draws the chart. Hover events from
 * the chart write into a remembered state that the box reads. The menu's description item flips a
 * second state, which shows the sheet.
 */
package ir.telmeVan.instantmonitoring.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource

import ir.telmeVan.core.R
import ir.telmeVan.core.components.ScreenShotBox
import ir.telmeVan.core.components.ShowcaseScope
import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.utils.defaultShowCaseMessage
import ir.telmeVan.core.utils.isPortrait
import ir.telmeVan.core.utils.widthDp
import ir.telmeVan.core.utils.localActivity
import ir.telmeVan.core.utils.openLink
import ir.telmeVan.instantmonitoring.model.Rasad
import ir.telmeVan.instantmonitoring.model.RasadChart
import ir.telmeVan.instantmonitoring.utils.rememberChartAccess
import ir.telmeVan.instantmonitoring.utils.rememberLightWeightChart
import ir.telmeVan.lightweightcharts.api.series.models.MouseEventParams
import com.tradingview.lightweightcharts.api.series.models.TimeRange
import ir.telmeVan.lightweightcharts.models.BaseChartSeries
import ir.telmeVan.lightweightcharts.utils.ChartUtils
import ir.telmeVan.lightweightcharts.view.ChartDescriptionBottomSheet
import ir.telmeVan.lightweightcharts.view.ChartHeader
import ir.telmeVan.lightweightcharts.view.ChartRowLabelsList

/**
 * Draws nothing at all when the activity is not in portrait. The index parameter places this chart
 * among others, so it can be compared with threeDotShowCaseIndex and offset the showcase steps.
 */
@Composable
fun ShowcaseScope.LightWeightChart(
    index: Int,
    data: List<Rasad>,
    user: User?,
    chart: RasadChart,
    threeDotShowCaseIndex: Int,
    showDescriptionGuide: Boolean = false,
    timeRange: TimeRange,
    onLabelsClicked: (Int, BaseChartSeries) -> Unit,
    onFullScreenClicked: () -> Unit,
    onGridViewClicked: () -> Unit,
) {
    val activity = localActivity()
    val isPortrait = activity.isPortrait
    if (isPortrait) {
        // The chart height is the screen width divided by 1.618, so a 360 dp wide screen gives a
        // chart about 222.5 dp tall.
        val height = activity.widthDp / 1.618f
        // Holds the latest hover params from the chart. The onHover lambda below is remembered
        // once, so the chart view keeps the same callback, and each hover recomposes the box with
        // the new value.
        val popupParams = remember { mutableStateOf<MouseEventParams?>(null) }
        val showDescription = remember { mutableStateOf(false) }
        val type = rememberChartAccess(user = user, chartPermission = chart.permission)
        val chartView = rememberLightWeightChart(
            activity,
            data,
            chart,
            user,
            type,
            timeRange,
            1,
            onHover = remember { { popupParams.value = it } }
        )
        // Receives the chart view together with the chart, data and time range it was built from.
        RasadLaunchEffect(chartView, chart, data, timeRange)
        ScreenShotBox(chart.title) { onScreenShotClicked ->
            val menuItems = remember {
                // The menu items are built on first composition and reused afterwards. The link
                // item gets a null handler when the chart has no link.
                ChartUtils.createMenuItems(
                    onFullScreenClicked = onFullScreenClicked,
                    onLinkClicked = chart.link?.let {
                        { activity.openLink(it) }
                    },
                    onGridClicked = onGridViewClicked,
                    onDescriptionClicked = { showDescription.value = true },
                    onScreenShotClicked = onScreenShotClicked
                )
            }
            ChartContainer {
                // Only the chart whose index equals threeDotShowCaseIndex gets the menu guide, at
                // showcase step threeDotShowCaseIndex + 4.
                val threeDotMenuGuideModifier = if (index == threeDotShowCaseIndex) {
                    Modifier.showcase(
                        threeDotShowCaseIndex + 4,
                        defaultShowCaseMessage(stringResource(R.string.instant_chart_menu_guide)),
                    )
                } else {
                    Modifier
                }
                // This step also adds index. With both indices at 0, the description guide is step
                // 5, right after the menu guide at step 4.
                val descriptionGuideModifier = if (showDescriptionGuide) {
                    Modifier.showcase(
                        index + threeDotShowCaseIndex + 5,
                        defaultShowCaseMessage(chart.description),
                    )
                } else {
                    Modifier
                }
                ChartHeader(
                    threeDotMenuGuideModifier,
                    descriptionGuideModifier,
                    menuItems,
                    chart.title,
                    chart.verticalTitle,
                )
                LightWeightChartBox(
                    modifier = Modifier.fillMaxWidth().height(height.dp),
                    chartView,
                    popupParams.value,
                    chart.charts,
                    type,
                    chart.horizontalTitle
                )
                // Keyed on onLabelsClicked, so the wrapper lambda is rebuilt only when the caller
                // passes a new callback.
                ChartRowLabelsList(
                    chart.charts,
                    remember(onLabelsClicked) {
                        { position: Int, item: BaseChartSeries -> onLabelsClicked(position, item) }
                    }
                )
            }
        }

        // The sheet sits outside ScreenShotBox. Dismissing it resets the flag, so the menu's
        // description item can open it again.
        if (showDescription.value) {
            ChartDescriptionBottomSheet(
                onDismiss = remember { { showDescription.value = false } },
                description = chart.description
            )
        }
    }
}
