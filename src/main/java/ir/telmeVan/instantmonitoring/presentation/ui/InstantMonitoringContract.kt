/*
 * Defines the screen contract for instant monitoring in a state/event/side-effect pattern. State
 * is the immutable snapshot of what the screen shows. Event types are the inputs raised from the
 * UI. SideEffect types are one-shot outputs, such as navigation, page scrolls and messages, which
 * are meant to be acted on once rather than kept in State.
 */
package ir.telmeVan.instantmonitoring.presentation.ui

import ir.telmeVan.core.base.ViewEvent
import ir.telmeVan.core.base.ViewSideEffect
import ir.telmeVan.core.base.ViewState
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.utils.CoreUtils
import ir.telmeVan.instantmonitoring.model.ChartOrder
import ir.telmeVan.instantmonitoring.model.Rasad
import ir.telmeVan.instantmonitoring.model.RasadViewData
import ir.telmeVan.instantmonitoring.model.SanayeAutomaticOption
import ir.telmeVan.instantmonitoring.model.SanayeChart
import ir.telmeVan.instantmonitoring.model.SanayeSettings
import ir.telmeVan.instantmonitoring.utils.Utils
import com.tradingview.lightweightcharts.api.series.models.Time
import com.tradingview.lightweightcharts.api.series.models.TimeRange
import ir.telmeVan.lightweightcharts.models.ChartItem

class InstantMonitoringContract {
    /**
     * Each default is evaluated every time a State is built without that argument, so each new
     * default State gets fresh chart objects and recomputed times.
     */
    data class State(
        val isRefreshing: Boolean = false,
        val sanayeData: Map<String, List<Number>> = emptyMap(),
        val rasadData: List<Rasad> = emptyList(),
        val sanayeSettings: SanayeSettings = SanayeSettings(),
        val sanayeChart: SanayeChart = Utils.createSanyeChart(),
        val fullScreenChart: RasadViewData? = null,
        val user: User? = null,
        val times: List<TimeRange> = listOf(
            TimeRange(
                Time.Utc.fromDate(CoreUtils.createTime(8, 45)),
                Time.Utc.fromDate(CoreUtils.createTime(9, 5))
            ),
            TimeRange(
                Time.Utc.fromDate(CoreUtils.createTime(9, 5)),
                Time.Utc.fromDate(CoreUtils.createTime(12, 30))
            ),
            TimeRange(
                Time.Utc.fromDate(CoreUtils.createTime(12, 0)),
                Time.Utc.fromDate(CoreUtils.createTime(18, 0))
            ),
            TimeRange(
                Time.Utc.fromDate(CoreUtils.createTime(12, 30)),
                Time.Utc.fromDate(CoreUtils.createTime(18, 0))
            ),
            TimeRange(
                Time.Utc.fromDate(CoreUtils.createTime(9, 5)),
                Time.Utc.fromDate(CoreUtils.createTime(18, 0))
            ),
        ),
        val selectedTime: TimeRange = times[0],
        val charts: List<RasadViewData> = Utils.createDefaultChartSettings(),
        val gridCharts: List<RasadViewData> = emptyList(),
        val orders: List<ChartOrder> = emptyList()
    ) : ViewState

    sealed class Event : ViewEvent {
        data object RefreshScreen : Event()
        data object OnStartShowcase : Event()
        data object OnEndShowcase : Event()
        data object Back : Event()
        data object BackGridView : Event()
        data class OnTimeRangeSelected(val timeRange: TimeRange) : Event()
        data class ShowMessage(val message: UiText) : Event()
        data class OnSanayeSettingsChanged(val sanayeSettings: SanayeSettings) : Event()
        data class OnSanayeOptionChanged(val option: SanayeAutomaticOption) : Event()
        data class OnAutoSelectChanged(val autoSelect: Boolean) : Event()
        /**
         * The event carries both the label's index and its chart item, so a handler does not need
         * to look either one up.
         */
        data class OnChartLabelClicked(val index: Int, val chartItem: ChartItem) : Event()
        data class ScrollToPage(val page: Int) : Event()
        data class OnFullScreenClicked(val view: RasadViewData) : Event()
        data class OnGridViewClicked(val charts: List<RasadViewData>) : Event()
        data class OnOrderChanged(val orders: List<ChartOrder>) : Event()
    }

    /**
     * Emitted outputs are kept separate from State so that a navigation or message is not replayed
     * when the state is read again.
     */
    sealed class SideEffect : ViewSideEffect {
        sealed class Navigation : SideEffect() {
            data object Back : Navigation()
            data object ToFullScreen : Navigation()
            data object ToGridViewScreen : Navigation()
        }

        /**
         * This is distinct from Event.ScrollToPage even though the name is the same: the Event is
         * an input from the UI, while this type is an instruction sent to the UI.
         */
        data class ScrollToPage(val page: Int) : SideEffect()
        data class ShowMessage(val message: UiText) : SideEffect()
    }
}
