/*
 * Shows one historical chart full-screen in landscape. It builds the chart view, attaches effects
 * that load the data, react to the display toggles and report zooms, and routes crosshair hover
 * into the local params state. The header, the legend column and the chart frame are laid out
 * inside a screenshot box. params drives the hover box drawn over the chart, and showDescription,
 * set from the menu, opens the description sheet.
 */
package ir.telmeVan.historicalmonitoring.presentation.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tradingview.lightweightcharts.api.series.models.TimeRange
import ir.telmeVan.core.R
import ir.telmeVan.core.components.ScreenShotBox
import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.utils.heightDp
import ir.telmeVan.core.utils.isLandScape
import ir.telmeVan.core.utils.localActivity
import ir.telmeVan.core.utils.openLink
import ir.telmeVan.core.utils.toDateFormat
import ir.telmeVan.historicalmonitoring.models.HistoricalChart
import ir.telmeVan.historicalmonitoring.models.HistoricalChartCategory
import ir.telmeVan.historicalmonitoring.models.HistoricalState
import ir.telmeVan.historicalmonitoring.utils.Utils
import ir.telmeVan.lightweightcharts.api.series.models.MouseEventParams
import ir.telmeVan.lightweightcharts.models.BaseChartSeries
import ir.telmeVan.lightweightcharts.models.CacheMode
import ir.telmeVan.lightweightcharts.utils.ChartUtils
import ir.telmeVan.lightweightcharts.view.ChartColumnLabelsList
import ir.telmeVan.lightweightcharts.view.ChartDescriptionBottomSheet
import ir.telmeVan.lightweightcharts.view.ChartHeader
import ir.telmeVan.lightweightcharts.view.ChartHoverLazyBox
import java.util.Date

/**
 * One historical chart over the whole landscape screen, with its legend in a column. Its view is
 * not cached; the stored range is applied once the data is set, and each zoom is reported.
 */
@Composable
fun FullHistoricalLightWeightChart(
    localHistoricalSymbolModels: HistoricalState,
    user: User?,
    chart: HistoricalChart,
    category: HistoricalChartCategory,
    isDottedLineDisplayEnable: Boolean,
    isLogarithmicDisplayEnable: Boolean,
    onChartLabelClicked: (Int, BaseChartSeries) -> Unit,
    onResetCategory: (HistoricalChartCategory) -> Unit,
    onRangeChanged: (TimeRange) -> Unit,
    onBack: () -> Unit,
) {
    val activity = localActivity()
    // In portrait nothing here is composed and no effect runs, so no chart view is built.
    if (activity.isLandScape) {
        // The header and the time title take the rest of the screen's height.
        val height = activity.heightDp - 112f
        // Holds the last crosshair event, and null hides the hover box. This state lives inside
        // the landscape branch, so it is dropped when that branch leaves composition.
        var params by remember { mutableStateOf<MouseEventParams?>(null) }
        // Set to true by the menu's description item and back to false when the sheet is
        // dismissed.
        var showDescription by remember { mutableStateOf(false) }

        // The same access value goes to the chart builder and to ChartFrame, so both see one
        // permission result.
        val access = rememberChartAccess(user, chart.permission)
        // The same fixed mode is passed to the builder and to HistoricalLaunchEffect.
        val mode = CacheMode.DISABLE
        // view may be null, which is why it is used below only through ?. or after a null check;
        // initialized goes to the effects.
        val (view, initialized) = rememberHistoricalChart(
            context = activity,
            chart = chart,
            user = user,
            chartAccess = access,
            isDottedLineDisplayEnable = isDottedLineDisplayEnable,
            isLogarithmicDisplayEnable = isLogarithmicDisplayEnable,
            timeframe = "full",
            mode = mode,
        )

        HistoricalLaunchEffect(localHistoricalSymbolModels, view, chart, category.id, initialized, mode)
        LogarithmicDisplayEffect(view, initialized, isLogarithmicDisplayEnable)
        DottedDisplayEffect(chart, initialized, isDottedLineDisplayEnable)
        ChartOptionEffect(chart, initialized)
        // onRangeChanged is handed only to this effect, so range reports reach the caller from
        // here.
        ZoomFunctionEffect(view, onRangeChanged)

        // The callback writes into params. The listener is removed only when unsubscribe gets the
        // same object that was subscribed.
        val onHover = rememberHoverFunction(chart.id, chart.charts) { params = it }
        // Keyed on view, so when view goes from null to a chart the effect runs again and
        // subscribes; leaving composition unsubscribes.
        DisposableEffect(view) {
            view?.api?.subscribeCrosshairMove(onHover)
            onDispose { view?.api?.unsubscribeCrosshairMove(onHover) }
        }

        // ScreenShotBox hands its capture action to the content, which passes it to the menu.
        ScreenShotBox(chart.title) { onScreenShotClicked ->
            val menuItems = remember(category) {
                // Rebuilt only when category changes. The link and description items get null
                // callbacks when the chart has no link or no description.
                ChartUtils.createMenuItems(
                    fullScreenLabel = R.string.small_screen,
                    fullScreenIcon = R.drawable.exit_full_screen,
                    onFullScreenClicked = onBack,
                    onLinkClicked = chart.link?.let { link -> { activity.openLink(link) } },
                    onDescriptionClicked = chart.description?.let { { showDescription = true } },
                    onScreenShotClicked = onScreenShotClicked,
                    customItem = if (chart.charts.size > 1) {
                        // The reset item appears only for more than one series: two series give
                        // the item, one gives null.
                        Utils.createResetChartMenuItem { onResetCategory(category) }
                    } else {
                        null
                    }
                )
            }

            ChartContainer {
                ChartHeader(
                    menuItems = menuItems,
                    title = chart.title,
                    subtitle = chart.verticalTitle,
                )
                // The legend is measured first, and fillMaxWidth on the frame then takes the rest
                // of the row's width.
                Row {
                    ChartColumnLabelsList(
                        charts = chart.charts,
                        onLabelsClicked = remember(onChartLabelClicked) {
                            { index, item -> onChartLabelClicked(index, item) }
                        },
                    )
                    // Height is the screen height minus 112 dp; for example, a 411 dp tall
                    // landscape screen gives a 299 dp chart.
                    ChartFrame(
                        modifier = Modifier.fillMaxWidth().height(height.dp),
                        chartView = view,
                        chart = chart,
                        chartAccess = access,
                    )
                }
            }

            // Both are needed: params comes from hover, and view supplies the measured width.
            if (params != null && view != null) {
                // Uses the same height as the frame. The date formatter is remembered as one
                // instance and turns a null date into an empty string.
                ChartHoverLazyBox(
                    height.dp,
                    view.measuredWidth,
                    params,
                    chart.charts,
                    remember { { date: Date? -> date?.toDateFormat() ?: "" } },
                    if (chart.id.endsWith("_SHAKHES")) 3 else 2,
                )
            }
        }

        // Copied to a local so the null check below can smart-cast it for the sheet.
        val description = chart.description
        if (description != null && showDescription) {
            ChartDescriptionBottomSheet(
                onDismiss = { showDescription = false },
                description = description,
            )
        }
    }
}
