/*
 * Holds the screen state for two side-by-side historical charts and a full-screen view. The state
 * is fed from a socket room, stored preferences, a local table of per-series visibility and the
 * signed-in user's permissions. Construction calls fetchData, which starts four concurrent loaders
 * under one job: room setup, display flags, session handling and socket collection. Each login
 * rebuilds the default chart set for that user, overlays stored visibility, checks the two stored
 * chart selections and publishes them in one state update. UI events flip series visibility,
 * switch chart slots or display flags, and write each choice to preferences or the repository on
 * the IO dispatcher, while the in-memory state changes right away without waiting for those
 * writes.
 */
package ir.telmeVan.historicalmonitoring.presentation.ui

import android.app.Application
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import ir.telmeVan.core.base.BaseApplicationViewModel
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.core.utils.collectSession
import ir.telmeVan.core.utils.hasGroupAccess
import ir.telmeVan.historicalmonitoring.data.repository.HistoricalMonitoringRepository
import ir.telmeVan.historicalmonitoring.data.socket.HistoricalRoomHandler
import ir.telmeVan.historicalmonitoring.models.HistoricalChart
import ir.telmeVan.historicalmonitoring.models.HistoricalChartCategory
import ir.telmeVan.historicalmonitoring.models.SeriesVisibility
import ir.telmeVan.historicalmonitoring.presentation.ui.HistoricalMonitoringContract.Event
import ir.telmeVan.historicalmonitoring.presentation.ui.HistoricalMonitoringContract.SideEffect
import ir.telmeVan.historicalmonitoring.presentation.ui.HistoricalMonitoringContract.State
import ir.telmeVan.historicalmonitoring.utils.Utils
import com.tradingview.lightweightcharts.api.series.models.TimeRange
import ir.telmeVan.lightweightcharts.models.ChartItem
import ir.telmeVan.lightweightcharts.utils.ChartCacheManager
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistoricalMonitoringViewModel(
    application: Application,
    private val sessionManager: SessionManager,
    private val roomHandler: HistoricalRoomHandler,
    private val repository: HistoricalMonitoringRepository
) : BaseApplicationViewModel<Event, State, SideEffect>(application) {

    /**
     * Parent job of the loaders started by fetchData, kept so a reload can cancel the previous set
     * and onCleared can stop it.
     */
    private var fetchDataJob: Job? = null

    /**
     * Loading starts at construction, before any event arrives.
     */
    init {
        fetchData()
    }

    override fun setInitialState() = State()

    override fun onTriggerEvent(event: Event) {
        when (event) {
            is Event.OnChartLabelClicked -> {
                // Passes the inverse of the item's current visibility and asks for it to be
                // persisted, so one click flips the series and stores the new value under this
                // chart id and index.
                toggleChartVisibility(
                    event.chartId,
                    event.index,
                    event.chartItem,
                    !event.chartItem.visibility.value,
                    true
                )
            }

            is Event.Back -> {
                // Clearing both full-screen fields means the per-category reset no longer treats
                // any full-screen copy as open.
                setEffect { SideEffect.Navigation.Back }
                setState { copy(fullScreenCategory = null, fullScreenChart = null) }
            }

            is Event.Reload -> {
                // fetchData only launches its loaders and returns at once, so the refresh
                // indicator stays on for the fixed 300 ms delay, not until reloaded data arrives.
                viewModelScope.launch {
                    setState { copy(isRefreshing = true) }
                    fetchData()
                    delay(300)
                    setState { copy(isRefreshing = false) }
                }
            }

            is Event.OnTimeRangeChanged -> {
                onTimeRangeChanged(event.timeRange)
            }

            is Event.OnSecondCategorySelected -> {
                onSecondCategorySelected(event.category)
            }

            is Event.OnFirstCategorySelected -> {
                onFirstCategorySelected(event.category)
            }

            is Event.ShowMessage -> {
                setEffect { SideEffect.ShowMessage(event.message) }
            }

            is Event.OnLogarithmicDisplayClicked -> {
                onLogarithmicDisplayChanged(event.isChecked)
            }

            is Event.OnDottedLinesDisplayClicked -> {
                onDottedLinesDisplayChanged(event.isChecked)
            }

            is Event.OnDefaultSettingsClicked -> {
                resetToDefaultSettings()
            }

            is Event.OnResetDefaultChartClicked -> {
                resetToDefaultSettings(event.category)
            }

            is Event.OnFullScreenClicked -> {
                onFullScreenClicked(event.category)
            }
        }
    }

    private fun onDottedLinesDisplayChanged(isChecked: Boolean) {
        // The preference write runs on IO in the background while the state below changes
        // immediately; the logarithmic flag follows the same pattern.
        viewModelScope.launch(Dispatchers.IO) {
            PreferencesHelper.write(getApplication<Application>(), PreferencesHelper.Keys.HISTORICAL_DOTTED_LINES_KEY, isChecked)
        }

        setState {
            copy(isDottedLineDisplayEnable = isChecked)
        }
    }

    private fun onLogarithmicDisplayChanged(isChecked: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            PreferencesHelper.write(getApplication<Application>(), PreferencesHelper.Keys.HISTORICAL_LOGARITHMIC_KEY, isChecked)
        }

        setState {
            copy(isLogarithmicDisplayEnable = isChecked)
        }
    }

    /**
     * Rebuilds the default chart set from the current user and, for each chart in state, sets
     * every series whose visible flag differs from the default back to the default and persists
     * it; without a user nothing happens, not even the message.
     */
    private fun resetToDefaultSettings() {
        state.value.user?.let { user ->
            val newCharts = Utils.createDefaultChartSettings(user)
            var hasChanged = false

            // Series are matched to the defaults by position, so each chart in state is expected
            // to list its series in the same order as the default chart for the same category.
            state.value.charts.forEach { selected ->
                val chart = newCharts[selected.key]
                chart?.charts?.forEachIndexed { index, series ->
                    val visibleChart = selected.value.charts[index]
                    if (series.option.visible != visibleChart.option.visible) {
                        hasChanged = true
                        toggleChartVisibility(chart.id, index, visibleChart, series.option.visible, true)
                    }
                }
            }

            // A fixed message effect is shown only when no series differed from its default.
            if (!hasChanged) {
                setEffect {
                    SideEffect.ShowMessage(UiText.DynamicString("چارت در وضعیت پیش فرض می باشد."))
                }
            }
        }
    }

    /**
     * Resets one category only; besides the chart in state it also covers the full-screen copy,
     * whose items hold their own series reference and so need the toggle separately.
     */
    private fun resetToDefaultSettings(selected: HistoricalChartCategory) {
        state.value.user?.let { user ->
            val newCharts = Utils.createDefaultChartSettings(user)
            val selectedChart = newCharts[selected]
            val visibleChart = state.value.charts[selected]
            val fullScreenChart = state.value.fullScreenChart
            var hasChanged = false

            if (visibleChart != null && selectedChart != null) {
                selectedChart.charts.forEachIndexed { index, series ->
                    val visibleSeries = visibleChart.charts[index]
                    val fullScreenSeries = fullScreenChart?.charts?.getOrNull(index)

                    // A series is reset when the inline copy differs from the default, or when the
                    // open full-screen chart has this chart's id and its series at this index
                    // differs; for example, an inline series already at its default with a hidden
                    // full-screen twin still triggers the reset.
                    if (series.option.visible != visibleSeries.option.visible ||
                        (fullScreenChart?.id == selectedChart.id && series.option.visible != fullScreenSeries?.option?.visible)
                    ) {
                        hasChanged = true
                        toggleChartVisibility(selectedChart.id, index, visibleSeries, series.option.visible, true)
                        // Only the inline series is persisted; the full-screen copy is toggled
                        // without a second database write and is skipped when no full-screen
                        // series exists at this index.
                        fullScreenSeries?.let { toggleChartVisibility(selectedChart.id, index, it, series.option.visible) }
                    }
                }
            }

            if (!hasChanged) {
                setEffect {
                    SideEffect.ShowMessage(UiText.DynamicString("چارت در وضعیت پیش فرض می باشد."))
                }
            }

        }
    }

    /**
     * Applies a visibility value to one series through ChartItem.toggleVisibility. When updateDB
     * is true, it stores the value that call returns as a SeriesVisibility row keyed by chart id
     * and series index. That write is launched on IO and not awaited.
     */
    private fun toggleChartVisibility(
        chartId: String,
        index: Int,
        chartItem: ChartItem,
        visible: Boolean?,
        updateDB: Boolean = false
    ) {
        val series = chartItem.toggleVisibility(visible)
        if (updateDB) {
            viewModelScope.launch(Dispatchers.IO) {
                repository.insertSeries(SeriesVisibility(chartId, index, series))
            }
        }
    }

    private fun fetchData() {
        // Cancelling the previous job first keeps a reload from running two copies of each
        // collector side by side.
        fetchDataJob?.cancel()
        fetchDataJob = viewModelScope.launch(Dispatchers.IO) {
            // Each loader gets its own child coroutine because observeSession and
            // observeSocketData collect flows and may not return while those flows stay open,
            // which would hold back any loader called after them in sequence.
            launch { roomHandler.initialize() }
            launch { fetchLocalData() }
            launch { observeSession() }
            launch { observeSocketData() }
        }
    }

    /**
     * Copies the category's chart for the full-screen view, giving each item a new empty
     * AtomicReference for its series while passing the same option and visibility objects, so the
     * full-screen chart has its own series reference but shares visibility with the inline one.
     */
    private fun onFullScreenClicked(category: HistoricalChartCategory) {
        setState {
            val model = charts[category]?.let { model ->
                val charts = model.charts.map { item ->
                    item.copy(option = item.option, series = AtomicReference(), visibility = item.visibility)
                }
                model.copy(charts = charts)
            }
            copy(fullScreenChart = model, fullScreenCategory = category)
        }
        // The navigation effect is sent even when the category has no chart, in which case
        // fullScreenChart is null.
        setEffect { SideEffect.Navigation.ToFullScreen }
    }

    private fun onFirstCategorySelected(category: HistoricalChartCategory) {
        // Ignores a category already shown in either slot, so this path never puts the same
        // category in both slots.
        if (state.value.selectedFirstCategory == category || state.value.selectedSecondCategory == category) return
        viewModelScope.launch(Dispatchers.IO) {
            PreferencesHelper.write(getApplication<Application>(), PreferencesHelper.Keys.HISTORICAL_FIRST_SELECTED_CHART_KEY, category.name)
        }
        // The cache id is built from the category still in state, the one being replaced, before
        // setState changes it; the first slot uses the _f_1 suffix and the second slot _s_1.
        ChartCacheManager.removeId("HISTORICAL_CHARTS_${state.value.selectedFirstCategory.chartId}_f_1")
        setState {
            copy(selectedFirstCategory = category)
        }

    }

    private fun onSecondCategorySelected(category: HistoricalChartCategory) {
        if (state.value.selectedSecondCategory == category || state.value.selectedFirstCategory == category) return
        viewModelScope.launch(Dispatchers.IO) {
            PreferencesHelper.write(getApplication<Application>(), PreferencesHelper.Keys.HISTORICAL_SECOND_SELECTED_CHART_KEY, category.name)
        }
        ChartCacheManager.removeId("HISTORICAL_CHARTS_${state.value.selectedSecondCategory.chartId}_s_1")
        setState {
            copy(selectedSecondCategory = category)
        }

    }

    /**
     * Only persists the range as a string; the state is not changed here.
     */
    private fun onTimeRangeChanged(timeRange: TimeRange) {
        viewModelScope.launch(Dispatchers.IO) {
            PreferencesHelper.write(getApplication<Application>(), PreferencesHelper.Keys.HISTORICAL_TIME_RANGE_KEY, Utils.convertTimeRangeToString(timeRange))
        }
    }

    /**
     * Runs inside the IO loader and reads both display flags, using logarithmic on and dotted
     * lines off when nothing is stored, then switches to Main for a single state update.
     */
    private suspend fun fetchLocalData() {
        val logarithmicKey = PreferencesHelper.Keys.HISTORICAL_LOGARITHMIC_KEY
        val dottedLinesKey = PreferencesHelper.Keys.HISTORICAL_DOTTED_LINES_KEY

        val isLogarithmicDisplayEnable = PreferencesHelper.read(getApplication<Application>(), logarithmicKey, true)
        val isDottedLineDisplayEnable = PreferencesHelper.read(getApplication<Application>(), dottedLinesKey, false)
        withContext(Dispatchers.Main) {
            setState {
                copy(isLogarithmicDisplayEnable = isLogarithmicDisplayEnable, isDottedLineDisplayEnable = isDottedLineDisplayEnable)
            }
        }
    }

    /**
     * Maps a stored enum name back to a HistoricalChartCategory; a missing preference or a name
     * that matches no entry gives null, which callers treat as no stored choice.
     */
    private fun getSelectedChart(key: Preferences.Key<String>): HistoricalChartCategory? {
        val category = PreferencesHelper.read(getApplication<Application>(), key) ?: return null
        return HistoricalChartCategory.entries.firstOrNull { it.name == category }
    }

    /**
     * Rebuilds the charts on each login with a non-null user; the work is launched on
     * viewModelScope, so it is not a child of fetchDataJob and a later fetchData cancel does not
     * stop it.
     */
    private suspend fun observeSession() {
        sessionManager.state.collectSession(
            onLogin = { user ->
                user?.let {
                    viewModelScope.launch(Dispatchers.IO) {
                        withContext(Dispatchers.Main) {
                            // Before rebuilding, cached chart entries under this tag are dropped
                            // and the user is set to null on Main, followed by a 100 ms pause;
                            // while the user is null, both reset actions do nothing.
                            ChartCacheManager.removeTag("HISTORICAL_CHARTS_")
                            setState { copy(user = null) }
                            delay(100)
                        }
                        val defaultCharts = Utils.createDefaultChartSettings(user = user)
                        val historicalViewModeKey = PreferencesHelper.Keys.HISTORICAL_FIRST_SELECTED_CHART_KEY
                        val selectedHistoricalViewModeTickerDetail = getSelectedChart(historicalViewModeKey)

                        val selectedHistoricalViewModeGlobalIndices = getSelectedChart(PreferencesHelper.Keys.HISTORICAL_SECOND_SELECTED_CHART_KEY)
                        // The first slot is checked against the stored second choice and the
                        // second against the already checked first; for example, if both store X
                        // (not CHART_TVAL), the first falls back to CHART_TVAL and the second can
                        // keep X if access allows.
                        val selectedFirst = updateSelectedChartBaseAccess(user, selectedHistoricalViewModeTickerDetail, historicalViewModeKey, otherChart = selectedHistoricalViewModeGlobalIndices)

                        val historicalViewModeGlobalIndicesKey = PreferencesHelper.Keys.HISTORICAL_SECOND_SELECTED_CHART_KEY
                        val selectedSecond = updateSelectedChartBaseAccess(user, selectedHistoricalViewModeGlobalIndices, historicalViewModeGlobalIndicesKey, HistoricalChartCategory.CHART_KOL_SHAKHES, otherChart = selectedFirst)
                        // Stored visibility is applied to the fresh defaults off the main thread
                        // and before they are published, so the first state with this user already
                        // carries it.
                        applyLocalChartSettings(defaultCharts)
                        withContext(Dispatchers.Main) {
                            // User, charts and both slots are set in one update, so observers
                            // never see a new user paired with old selections.
                            setState { copy(user = user, charts = defaultCharts, selectedFirstCategory = selectedFirst, selectedSecondCategory = selectedSecond) }
                        }
                    }
                }
            }
        )
    }

    private suspend fun applyLocalChartSettings(charts: Map<HistoricalChartCategory, HistoricalChart>) {
        // All stored rows are read once and grouped by chart id; if two rows share an index, the
        // first one returned wins.
        val filterSeries = repository.getSeriesVisibility().groupBy { it.chartId }
        charts.forEach { (_, item) ->
            item.charts.forEachIndexed { index, chart ->
                val visibility = filterSeries[item.id]?.firstOrNull { it.index == index }
                // A series without a stored row gets its option's visible flag, and nothing is
                // written back because the value came from storage or defaults.
                toggleChartVisibility(item.id, index, chart, visibility?.visibility ?: chart.option.visible, false)
            }
        }
    }

    private suspend fun observeSocketData() {
        // collectLatest lets a newer socket state cancel an older one still waiting for the Main
        // switch, so only the latest state needs to be applied.
        roomHandler.state.collectLatest { socketState ->
            // On Main, as every other state change, so none of them overwrites another.
            withContext(Dispatchers.Main) {
                setState {
                    copy(data = socketState)
                }
            }
        }
    }

    // Keeps the stored chart only if it differs from the other chart and the user may see it; otherwise stores and returns the default.
    private fun updateSelectedChartBaseAccess(
        user: User,
        selectedChart: HistoricalChartCategory?,
        key: Preferences.Key<String>,
        default: HistoricalChartCategory = HistoricalChartCategory.CHART_TVAL,
        otherChart: HistoricalChartCategory?,
    ): HistoricalChartCategory {
        // Starts from the default; a stored choice replaces it only if it is set and differs from
        // the other slot.
        var result: HistoricalChartCategory = default
        if (selectedChart != null && otherChart != selectedChart) {
            // Names ending in _SHAKHES are kept without a permission check; any other category
            // needs hasGroupAccess to pass with the groups listed for its name in the
            // HISTORICAL_CHART access levels, and an unlisted category is checked against an empty
            // list.
            if (selectedChart.name.endsWith("_SHAKHES")) {
                result = selectedChart
            } else {
                val groups = user.permissions.HISTORICAL_CHART.accessLevels[selectedChart.toString()]?.groups?: emptyList()
                if (user.hasGroupAccess(groups)) {
                    result = selectedChart
                }
            }
        }
        // Writes only when the result differs from the stored value, so a null or rejected choice
        // is replaced in preferences by the returned default, while a kept choice causes no write.
        if (result != selectedChart) {
            PreferencesHelper.write(getApplication<Application>(), key, result.name)
        }
        return result
    }

    /**
     * Leaves the socket room, stops the loaders and drops all cached chart entries with the
     * HISTORICAL_CHARTS_ prefix before the base class clears up.
     */
    override fun onCleared() {
        roomHandler.leaveRoom()
        fetchDataJob?.cancel()
        fetchDataJob = null
        ChartCacheManager.removeTag("HISTORICAL_CHARTS_")
        super.onCleared()
    }
}
