/*
 * Draws an industry chart with its controls, but only in portrait; in landscape the composable
 * emits nothing. Local state covers the description sheet, the industry-editing sheet and the
 * latest crosshair event. Crosshair events from the chart view are stored in that state and passed
 * to LightWeightChartBox for its popup. Settings are not kept here: auto-select, option picks,
 * label taps and applied edits go out through callbacks, and the parent passes the updated
 * sanayeSettings back in. Two showcase steps cover the auto-select block at lastIndex - 1 and the
 * choose-industries button at lastIndex.
 */
package ir.telmeVan.instantmonitoring.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import ir.telmeVan.core.R
import ir.telmeVan.core.components.CustomCheckBox
import ir.telmeVan.core.components.DropDownMenu
import ir.telmeVan.core.components.FilledTextButton
import ir.telmeVan.core.components.ScreenShotBox
import ir.telmeVan.core.components.ShowcaseScope
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.models.showcase.Gravity
import ir.telmeVan.core.models.showcase.Side
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.defaultShowCaseMessage
import ir.telmeVan.core.utils.isPortrait
import ir.telmeVan.core.utils.localActivity
import ir.telmeVan.core.utils.openLink
import ir.telmeVan.core.utils.widthDp
import ir.telmeVan.instantmonitoring.model.SanayeAutomaticOption
import ir.telmeVan.instantmonitoring.model.SanayeChart
import ir.telmeVan.instantmonitoring.model.SanayeChartSeries
import ir.telmeVan.instantmonitoring.model.SanayeSettings
import ir.telmeVan.instantmonitoring.utils.rememberChartAccess
import ir.telmeVan.instantmonitoring.utils.rememberSanayeLightWeightChart
import ir.telmeVan.lightweightcharts.api.series.models.MouseEventParams
import com.tradingview.lightweightcharts.api.series.models.TimeRange
import ir.telmeVan.lightweightcharts.utils.ChartUtils
import ir.telmeVan.lightweightcharts.view.ChartDescriptionBottomSheet
import ir.telmeVan.lightweightcharts.view.ChartHeader

/**
 * Needs a ShowcaseScope receiver because the showcase modifiers and defaultShowCaseMessage below
 * are called on it.
 */
@Composable
fun ShowcaseScope.SanayeLightWeightChart(
    user: User?,
    data: Map<String, List<Number>>,
    sanayeSettings: SanayeSettings,
    onApplyUpdate: (SanayeSettings) -> Unit,
    chart: SanayeChart,
    timeRange: TimeRange,
    lastIndex: Int,
    onAutoSelectChanged: (Boolean) -> Unit,
    onOptionSelected: (SanayeAutomaticOption) -> Unit,
    onLabelsClicked: (Int, SanayeChartSeries) -> Unit,
    onFullScreenClicked: () -> Unit,
    showMessage: (UiText) -> Unit,
) {
    val activity = localActivity()
    // All remembered state lives inside this branch, so leaving portrait discards it and returning
    // starts with both sheets closed and no stored crosshair event.
    if (activity.isPortrait) {
        var showDescription by remember {
            mutableStateOf(false)
        }
        // golden ratio
        val height = activity.widthDp / 1.618F
        // Written by onCrosshairMove and read as params by LightWeightChartBox, so each hover
        // event recomposes the box with the newest event.
        var popupParams by remember {
            mutableStateOf<MouseEventParams?>(null)
        }

        var showSanayeBottomSheet by remember {
            mutableStateOf(false)
        }

        // The same access value goes both to chart creation and to LightWeightChartBox, so both
        // work from one result for this user and chart permission.
        val type = rememberChartAccess(user, chart.permission)

        val onCrosshairMove: (MouseEventParams?) -> Unit = {
            popupParams = it
        }
        // SanayeLaunchEffect below receives this same view together with the chart, data and time
        // range.
        val view =
            rememberSanayeLightWeightChart(
                activity,
                data,
                chart,
                user,
                type,
                timeRange,
                1,
                onHover = onCrosshairMove
            )
        SanayeLaunchEffect(
            view = view,
            chart = chart,
            data = data,
            timeRange = timeRange
        )
        // ScreenShotBox passes in the screenshot action as it, which becomes the menu's screenshot
        // entry.
        ScreenShotBox(name = chart.title) {
            // Remembered without keys, so the menu keeps the callbacks and link captured on first
            // composition. The link entry's callback is created only when chart.link is non-null;
            // otherwise null is passed.
            val menuItems = remember {
                ChartUtils.createMenuItems(
                    onFullScreenClicked = onFullScreenClicked,
                    onLinkClicked = chart.link?.let { link -> { activity.openLink(link) } },
                    onDescriptionClicked = {
                        showDescription = true
                    },
                    onScreenShotClicked = it
                )
            }

            ChartContainer {
                ChartHeader(
                    title = chart.title,
                    subtitle = chart.verticalTitle,
                    menuItems = menuItems
                )
                LightWeightChartBox(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height.dp),
                    view = view,
                    params = popupParams,
                    chartItems = chart.charts,
                    chartAccess = type,
                    label = chart.horizontalTitle
                )
                // Label taps are forwarded with the series index and item.
                SanayeRowLabelsList(
                    charts = chart.charts,
                    onLabelsClicked = { index, item -> onLabelsClicked(index, item) }
                )
                // One column holds the checkbox and the dropdown, so a single showcase highlight
                // covers both.
                Column(
                    modifier = Modifier.fillMaxWidth().showcase(
                        index = lastIndex - 1,
                        message = this@SanayeLightWeightChart.defaultShowCaseMessage(
                            stringResource(R.string.instant_auto_sanaye_guide),
                            Gravity.Top,
                            Side.Top
                        )
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The checked state comes from sanayeSettings, so the box only changes once
                    // the parent passes new settings. Unchecking sets showSanayeBottomSheet to
                    // true and opens the industry sheet; checking sets it to false. The parent is
                    // notified after that.
                    CustomCheckBox(
                        "انتخاب خودکار",
                        modifier = Modifier.padding(start = AppTheme.dimensions.paddingSmall),
                        checked = sanayeSettings.isAutoSelectOn,
                        onCheckedChange = {
                            showSanayeBottomSheet = !it
                            onAutoSelectChanged(it)
                        }
                    )
                    // The option dropdown shows only while the settings report auto-select on, and
                    // it animates in and out as that flag changes.
                    AnimatedVisibility(sanayeSettings.isAutoSelectOn) {
                        DropDownMenu(
                            modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingMedium),
                            items = sanayeSettings.options,
                            selectedOption = sanayeSettings.selectedOption,
                            onOptionSelected = { onOptionSelected(it) },
                            selectedContent = { expanded, option ->
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    // The arrow points up while the menu is expanded and down
                                    // while it is closed; an empty content description is passed.
                                    Icon(if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, "")
                                    Text(text = option.title)
                                }
                            },
                            itemContent = { Text(text = it.title) }
                        )
                    }
                }
                VerticalSpacer()
                // Opens the industry sheet regardless of the auto-select state.
                FilledTextButton(
                    text = stringResource(R.string.choose_industries),
                    modifier = Modifier
                            .fillMaxWidth()
                            .height(AppTheme.dimensions.buttonHeight).showcase(
                        index = lastIndex,
                        message = this@SanayeLightWeightChart.defaultShowCaseMessage(
                            stringResource(R.string.instant_select_sanaye_guide),
                            Gravity.Top,
                            Side.Top
                        )
                    ),
                    onClick = {
                        showSanayeBottomSheet = true
                    }
                )
            }
        }
        // The description sheet wins when both flags are set. showSanayeBottomSheet stays true
        // meanwhile, so the industry sheet appears once the description is dismissed.
        if (showDescription) {
            ChartDescriptionBottomSheet(
                onDismiss = { showDescription = false },
                description = chart.description
            )
        } else if (showSanayeBottomSheet)
            // Dismissing clears only this sheet's flag. Edits reach the parent solely through
            // onApplyUpdate, and showMessage lets the sheet report messages upward.
            EditSanayeBottomSheet(
                sanayeSettings = sanayeSettings,
                showMessage = showMessage,
                onApplyUpdate = onApplyUpdate,
                onDismiss = {
                    showSanayeBottomSheet = false
                },
            )
    }
}
