/*
 * Draws one historical chart card, but only in portrait; in landscape nothing here is composed.
 * Four effect composables first apply the state, log scale, default time range and dotted style to
 * the chart, then a screenshot box holds a header with menu and category picker, the chart frame,
 * and the series label rows. A hover box overlays values when both mouse params and a view exist.
 * A remembered flag, set from the menu's description item, opens a bottom sheet. Selection and
 * chart state belong to the caller; clicks go back through the callbacks, tagged with the current
 * selected category.
 */
package ir.telmeVan.historicalmonitoring.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.R
import ir.telmeVan.core.components.ScreenShotBox
import ir.telmeVan.core.components.ShowcaseScope
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.utils.defaultShowCaseMessage
import ir.telmeVan.core.utils.widthDp
import ir.telmeVan.core.utils.isPortrait
import ir.telmeVan.core.utils.localActivity
import ir.telmeVan.core.utils.openLink
import ir.telmeVan.core.utils.toDateFormat
import ir.telmeVan.historicalmonitoring.models.HistoricalChart
import ir.telmeVan.historicalmonitoring.models.HistoricalChartCategory
import ir.telmeVan.historicalmonitoring.models.HistoricalState
import ir.telmeVan.historicalmonitoring.utils.Utils
import ir.telmeVan.lightweightcharts.api.series.models.MouseEventParams
import ir.telmeVan.lightweightcharts.models.BaseChartSeries
import ir.telmeVan.lightweightcharts.utils.ChartUtils
import ir.telmeVan.lightweightcharts.view.ChartDescriptionBottomSheet
import ir.telmeVan.lightweightcharts.view.ChartHoverLazyBox
import ir.telmeVan.lightweightcharts.view.ChartsView
import java.util.Date

@Composable
fun ShowcaseScope.HistoricalLightWeightChart(
    data: HistoricalState,
    view: ChartsView?,
    chart: HistoricalChart,
    categories: Map<HistoricalChartCategory, HistoricalChart>,
    selectedCategory: HistoricalChartCategory,
    otherSelectedCategory: HistoricalChartCategory,
    params: MouseEventParams?,
    chartAccess: UserType,
    logScale: Boolean,
    dotted: Boolean,
    applyInitialData: Boolean,
    onCategoryClicked: (HistoricalChartCategory) -> Unit,
    onLabelsClicked: (Int, BaseChartSeries) -> Unit,
    onFullScreenClicked: (HistoricalChartCategory) -> Unit,
    onResetToDefault: (HistoricalChartCategory) -> Unit,
    hasGuide: Boolean = false,
) {
    val activity = localActivity()
    // The effects below sit inside this branch too, so they do not run in landscape.
    if (activity.isPortrait) {
        // Chart height follows the golden ratio of the screen width
        val height = activity.widthDp / 1.618f

        // A plain remember resets this to false whenever the portrait branch leaves composition,
        // such as after a rotation.
        var showDescription by remember { mutableStateOf(false) }

        // The view can still be null here, and each effect gets it as it is along with the flag it
        // applies.
        HistoricalLaunchEffect(data, view, chart, selectedCategory.id, applyInitialData)
        LogarithmicDisplayEffect(view, applyInitialData, logScale)
        DefaultTimeRangeEffect(view, activity)
        DottedDisplayEffect(chart, applyInitialData, dotted)

        ScreenShotBox(chart.title) { onScreenShotClicked ->
            val menuItems = remember(selectedCategory) {
                ChartUtils.createMenuItems(
                    fullScreenLabel = R.string.full_screen,
                    fullScreenIcon = R.drawable.full_screen,
                    onFullScreenClicked = { onFullScreenClicked(selectedCategory) },
                    onLinkClicked = chart.link?.let { link -> { activity.openLink(link) } },
                    onDescriptionClicked = chart.description?.let { { showDescription = true } },
                    onScreenShotClicked = onScreenShotClicked,
                    customItem = if (chart.charts.size > 1) {
                        Utils.createResetChartMenuItem { onResetToDefault(selectedCategory) }
                    } else {
                        null
                    }
                )
            }

            ChartContainer {
                // With hasGuide false both modifiers stay plain, so no showcase step is
                // registered; otherwise the menu is step 2 and the category picker step 3.
                val categoryModifier = if (hasGuide) {
                    Modifier.showcase(
                        3,
                        defaultShowCaseMessage(stringResource(R.string.historical_change_chart_guide))
                    )
                } else {
                    Modifier
                }
                val menuModifier = if (hasGuide) {
                    Modifier.showcase(
                        2,
                        defaultShowCaseMessage(stringResource(R.string.historical_chart_menu_guide))
                    )
                } else {
                    Modifier
                }

                HistoricalChartHeader(
                    menuModifier,
                    categoryModifier,
                    categories = categories,
                    selectedCategory = selectedCategory,
                    otherSelectedCategory = otherSelectedCategory,
                    onCategoryClicked = onCategoryClicked,
                    menuItems = menuItems,
                    title = chart.title,
                    subtitle = chart.verticalTitle,
                )

                // The golden-ratio height becomes the frame height, for example a 360 dp width
                // gives about 222.5 dp.
                ChartFrame(
                    modifier = Modifier.fillMaxWidth().height(height.dp),
                    chartView = view,
                    chart = chart,
                    chartAccess = chartAccess,
                )

                ChartGroupRowLabelsList(
                    charts = chart.charts,
                    onLabelsClicked = remember(onLabelsClicked) {
                        { index, item ->
                            onLabelsClicked(index, item)
                        }
                    },
                    groupSize = chart.groupSeries,
                )
            }

            // Both are needed because the box reads the view's measured width and the hovered
            // point from params.
            if (params != null && view != null) {
                // Charts whose id ends with "_SHAKHES" show 3 decimals; all others show 2.
                val type = if (chart.id.endsWith("_SHAKHES")) 3 else 2
                ChartHoverLazyBox(
                    height.dp,
                    view.measuredWidth,
                    params,
                    chart.charts,
                    remember { { date: Date? -> date?.toDateFormat() ?: "" } },
                    type,
                )
            }
        }


        // The local val lets the non-null check carry into the sheet call.
        val description = chart.description
        if (description != null) {
            if (showDescription) {
                // The dismiss lambda clears the flag, which removes the sheet on the next
                // composition.
                val dismiss = remember { { showDescription = false } }
                ChartDescriptionBottomSheet(
                    onDismiss = dismiss,
                    description = description
                )
            }
        }
    }
}
