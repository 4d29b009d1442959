/*
 * Shows a full-screen line chart of a SanayeChart only while the activity is in landscape, and
 * emits nothing otherwise. A chart view comes from rememberSanayeLightWeightChart, whose mouse
 * callback writes into popupParams, which LightWeightChartBox reads on recomposition.
 * SanayeLaunchEffect receives the same view, chart, data, time range and cache mode. A header menu
 * wires the full-screen toggle, the chart link, the screenshot action and a description flag that
 * the bottom sheet at the end reads and clears.
 */
package ir.telmeVan.instantmonitoring.presentation.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import ir.telmeVan.core.R
import ir.telmeVan.core.base.BaseActivity
import ir.telmeVan.core.components.ScreenShotBox
import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.isLandScape
import ir.telmeVan.core.utils.localActivity
import ir.telmeVan.core.utils.openLink
import ir.telmeVan.instantmonitoring.model.SanayeChart
import ir.telmeVan.instantmonitoring.model.SanayeChartSeries
import ir.telmeVan.instantmonitoring.utils.rememberChartAccess
import ir.telmeVan.instantmonitoring.utils.rememberSanayeLightWeightChart
import ir.telmeVan.lightweightcharts.api.series.models.MouseEventParams
import com.tradingview.lightweightcharts.api.series.models.TimeRange
import ir.telmeVan.lightweightcharts.models.CacheMode
import ir.telmeVan.lightweightcharts.utils.ChartUtils
import ir.telmeVan.lightweightcharts.view.ChartDescriptionBottomSheet
import ir.telmeVan.lightweightcharts.view.ChartHeader

/**
 * Full screen chart of a [SanayeChart]; only shown in landscape.
 * @param user used to resolve the chart access
 * @param data the map of keys indicating match between data and the [SanayeChart]
 * @param chart the model of chart [SanayeChart]
 */
@Composable
fun FullSanayeLightWeightChart(
    user: User?,
    data: Map<String, List<Number>>,
    chart: SanayeChart,
    timeRange: TimeRange,
    onLabelsClicked: (Int, SanayeChartSeries) -> Unit,
    onFullScreenClicked: () -> Unit,
) {
    val context: BaseActivity = localActivity()
    val landScape = context.isLandScape
    // In portrait none of the remembered state below is created, so it starts fresh each time
    // landscape is entered.
    if (landScape) {
        val description = remember { mutableStateOf(false) }
        val popupParams: MutableState<MouseEventParams?> = remember { mutableStateOf(null) }
        val access: UserType = rememberChartAccess(user, chart.permission)
        // The same value goes to both the view builder and SanayeLaunchEffect, so keep the two in
        // step if this changes.
        val cacheMode = CacheMode.DISABLE
        // The trailing lambda stores each MouseEventParams in popupParams; a null clears the
        // stored value.
        val view = rememberSanayeLightWeightChart(
            context,
            data,
            chart,
            user,
            access,
            timeRange,
            2,
            cacheMode
        ) { popupParams.value = it }
        SanayeLaunchEffect(view, chart, data, timeRange, cacheMode)

        ScreenShotBox(name = chart.title, content = { onScreenShotClicked ->
            val menuItems = remember {
                // Copying chart.link into a local val lets the null check smart-cast it inside the
                // lambda.
                val link = chart.link
                ChartUtils.createMenuItems(
                    fullScreenLabel = R.string.small_screen,
                    fullScreenIcon = R.drawable.exit_full_screen,
                    onFullScreenClicked = onFullScreenClicked,
                    onLinkClicked = if (link != null) {
                        { context.openLink(link) }
                    } else {
                        // With no link the menu gets null rather than a click handler.
                        null
                    },
                    onDescriptionClicked = { description.value = true },
                    onScreenShotClicked = onScreenShotClicked
                )
            }
            ChartContainer(padding = AppTheme.dimensions.paddingExtraSmall) {
                ChartHeader(
                    menuItems = menuItems,
                    title = chart.title,
                    subtitle = chart.verticalTitle
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // let only gives chart.charts the name column; the same list feeds
                    // LightWeightChartBox below.
                    chart.charts.let { column ->
                        val click: (Int, SanayeChartSeries) -> Unit = remember(onLabelsClicked) {
                            { index, item -> onLabelsClicked(index, item) }
                        }
                        // Composed before the chart, so the Row measures these labels first and
                        // the chart fills the width left over.
                        SanayeColumnLabelsList(
                            charts = column,
                            onLabelsClicked = click
                        )
                    }
                    LightWeightChartBox(
                        modifier = Modifier.fillMaxSize(),
                        view = view,
                        params = popupParams.value,
                        chartItems = chart.charts,
                        chartAccess = access,
                        label = chart.horizontalTitle
                    )
                }

            }
        })
        // The description menu item sets this flag, and the sheet's dismiss lambda clears it,
        // which removes the sheet.
        if (description.value) {
            ChartDescriptionBottomSheet({ description.value = false }, chart.description)
        }
    }
}
