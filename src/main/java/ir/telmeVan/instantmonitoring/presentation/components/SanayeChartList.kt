/*
 * Hosts the Sanaye lightweight chart in a vertically scrolling column and turns the chart's user
 * actions into InstantMonitoringContract events sent through onEventSent. Each callback wraps its
 * arguments in the matching event. All but the full-screen callback are remembered against
 * onEventSent, so the same lambda instances reach the chart across recompositions. The full-screen
 * action also forces landscape orientation before its event goes out.
 */
package ir.telmeVan.instantmonitoring.presentation.components

import android.content.pm.ActivityInfo
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import ir.telmeVan.core.base.BaseActivity
import ir.telmeVan.core.components.ShowcaseScope
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.user.User
import ir.telmeVan.instantmonitoring.model.SanayeAutomaticOption
import ir.telmeVan.instantmonitoring.model.SanayeChart
import ir.telmeVan.instantmonitoring.model.SanayeChartSeries
import ir.telmeVan.instantmonitoring.model.SanayeSettings
import ir.telmeVan.instantmonitoring.presentation.ui.InstantMonitoringContract
import com.tradingview.lightweightcharts.api.series.models.TimeRange

@Composable
fun ShowcaseScope.SanayeChartList(
    context: BaseActivity,
    listState: ScrollState,
    user: User?,
    showcaseId: Int,
    data: Map<String, List<Number>>,
    sanayeSettings: SanayeSettings,
    chart: SanayeChart,
    selectedTime: TimeRange,
    onEventSent: (InstantMonitoringContract.Event) -> Unit
) {
    // rememberUpdatedState keeps key pointing at the event for the current chart, so the
    // full-screen lambda always sends the chart shown now rather than one captured earlier.
    val key by rememberUpdatedState(InstantMonitoringContract.Event.OnFullScreenClicked(chart))

    // The scroll state comes from the caller, which holds the scroll position and can read or
    // drive it from outside.
    Column(modifier = Modifier.verticalScroll(listState)) {
        // Keyed on onEventSent, this lambda is rebuilt only when the event sink changes, not when
        // data or settings change.
        val onSanayeSettingsChanged = remember(onEventSent) {
            {
                sanayeSettings: SanayeSettings ->

                onEventSent(
                    InstantMonitoringContract.Event.OnSanayeSettingsChanged(sanayeSettings)
                )
            }
        }
        val onAutoSelectChanged = remember(onEventSent) {
            {
                autoSelect: Boolean ->

                onEventSent(
                    InstantMonitoringContract.Event.OnAutoSelectChanged(autoSelect)
                )
            }
        }
        val onSanayeOptionChanged = remember(onEventSent) {
            {
                option: SanayeAutomaticOption ->

                onEventSent(
                    InstantMonitoringContract.Event.OnSanayeOptionChanged(option)
                )
            }
        }
        // The event carries both the clicked label's index and its series.
        val onChartLabelClicked = remember(onEventSent) {
            {
                index: Int,
                sanayeSeries: SanayeChartSeries ->

                onEventSent(
                    InstantMonitoringContract.Event.OnChartLabelClicked(index, sanayeSeries)
                )
            }
        }
        // Switches to landscape before reporting the full-screen request
        val onFullScreenClicked = {
            context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            onEventSent(key)
        }
        val onShowMessage = remember(onEventSent) {
            {
                text: UiText ->
                onEventSent(
                    InstantMonitoringContract.Event.ShowMessage(text)
                )
            }
        }
        // Arguments are positional, so this order must follow SanayeLightWeightChart's parameter
        // list exactly.
        SanayeLightWeightChart(
            user,
            data,
            sanayeSettings,
            onSanayeSettingsChanged,
            chart,
            selectedTime,
            showcaseId,
            onAutoSelectChanged,
            onSanayeOptionChanged,
            onChartLabelClicked,
            onFullScreenClicked,
            onShowMessage
        )
    }
}
