/*
 * Holds the state, user events and one-off side effects for the historical monitoring screen. The
 * UI draws from State, reports user actions as Event values, and gets back SideEffect values for
 * messages and navigation.
 */
package ir.telmeVan.historicalmonitoring.presentation.ui

import ir.telmeVan.core.base.ViewEvent
import ir.telmeVan.core.base.ViewSideEffect
import ir.telmeVan.core.base.ViewState
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.user.User
import ir.telmeVan.historicalmonitoring.models.HistoricalChart
import ir.telmeVan.historicalmonitoring.models.HistoricalChartCategory
import ir.telmeVan.historicalmonitoring.models.HistoricalState
import com.tradingview.lightweightcharts.api.series.models.TimeRange
import ir.telmeVan.lightweightcharts.models.ChartItem

class HistoricalMonitoringContract {
    /**
     * All fields have defaults, so State() is a valid starting screen. It starts with no charts,
     * CHART_TVAL and CHART_KOL_SHAKHES selected, no full-screen chart, logarithmic display on and
     * dotted lines off.
     */
    data class State(
        val isRefreshing: Boolean = false,
        val user: User? = null,
        val data: HistoricalState = HistoricalState(),
        val charts: Map<HistoricalChartCategory, HistoricalChart> = emptyMap(),
        val selectedFirstCategory: HistoricalChartCategory = HistoricalChartCategory.CHART_TVAL,
        val selectedSecondCategory: HistoricalChartCategory = HistoricalChartCategory.CHART_KOL_SHAKHES,
        val fullScreenChart: HistoricalChart? = null,
        val fullScreenCategory: HistoricalChartCategory? = null,
        val isLogarithmicDisplayEnable: Boolean = true,
        val isDottedLineDisplayEnable: Boolean = false,
    ) : ViewState

    sealed class Event : ViewEvent {
        data object Back : Event()
        data object Reload : Event()
        data class OnFullScreenClicked(val category: HistoricalChartCategory) : Event()
        /**
         * This is a separate type from SideEffect.ShowMessage, even though both have the same name
         * and payload.
         */
        data class ShowMessage(val message: UiText) : Event()
        data object OnDefaultSettingsClicked : Event()
        data class OnFirstCategorySelected(val category: HistoricalChartCategory) : Event()
        data class OnSecondCategorySelected(val category: HistoricalChartCategory) : Event()
        data class OnLogarithmicDisplayClicked(val isChecked: Boolean) : Event()
        data class OnDottedLinesDisplayClicked(val isChecked: Boolean) : Event()
        data class OnResetDefaultChartClicked(val category: HistoricalChartCategory) : Event()
        data class OnTimeRangeChanged(val timeRange: TimeRange) : Event()
        /**
         * Carries the chart id, the index and the chart item together, so the receiver gets all of
         * them from one event.
         */
        data class OnChartLabelClicked(
            val chartId: String,
            val index: Int,
            val chartItem: ChartItem,
        ) : Event()
    }

    sealed class SideEffect : ViewSideEffect {
        data class ShowMessage(
            val message: UiText,
        ) : SideEffect()

        /**
         * Because Navigation is a nested sealed class, a `when` can match every navigation effect
         * at once, apart from ShowMessage.
         */
        sealed class Navigation : SideEffect() {
            data object Back : Navigation()
            data object ToFullScreen : Navigation()
        }
    }
}
