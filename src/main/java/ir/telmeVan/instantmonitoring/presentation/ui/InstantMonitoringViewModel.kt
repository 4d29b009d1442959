/*
 * Backs the instant monitoring screen by merging live socket data from the room handler into one
 * State object and turning UI events into state changes or one-shot side effects. On creation, and
 * again on refresh, fetchData cancels the previous coroutine tree and starts a new one. That tree
 * collects the session, initializes the room handler and watches for data resets, loads the saved
 * chart orders, and only then starts the rasad and sanaye socket collectors. Every state change
 * goes through setState with a copy of the current State. updateSanayeChart is shared by socket
 * updates and settings events so that series assignment follows one set of rules.
 */
package ir.telmeVan.instantmonitoring.presentation.ui

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import ir.telmeVan.core.base.BaseApplicationViewModel
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.core.utils.betweenHours
import ir.telmeVan.core.utils.collectSession
import ir.telmeVan.core.utils.toMinutesOfDay
import ir.telmeVan.instantmonitoring.data.repository.InstanceMonitoringRepository
import ir.telmeVan.instantmonitoring.data.socket.InstantMonitoringRoomHandler
import ir.telmeVan.instantmonitoring.model.ChartOrder
import ir.telmeVan.instantmonitoring.model.RasadChart
import ir.telmeVan.instantmonitoring.model.RasadViewData
import ir.telmeVan.instantmonitoring.model.SanayeAutomaticOption
import ir.telmeVan.instantmonitoring.model.SanayeChart
import ir.telmeVan.instantmonitoring.model.SanayeSettings
import ir.telmeVan.instantmonitoring.model.Table
import ir.telmeVan.instantmonitoring.presentation.ui.InstantMonitoringContract.Event
import ir.telmeVan.instantmonitoring.presentation.ui.InstantMonitoringContract.SideEffect
import ir.telmeVan.instantmonitoring.presentation.ui.InstantMonitoringContract.State
import ir.telmeVan.instantmonitoring.utils.Utils
import com.tradingview.lightweightcharts.api.options.models.AreaSeriesOptions
import ir.telmeVan.lightweightcharts.api.options.models.BaselineSeriesOptions
import ir.telmeVan.lightweightcharts.api.options.models.LineSeriesOptions
import com.tradingview.lightweightcharts.api.series.models.TimeRange
import ir.telmeVan.lightweightcharts.utils.ChartCacheManager
import java.util.Date
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * Shares its Event, State and SideEffect types with InstantMonitoringContract, and gets its chart
 * data through the injected repository and room handler.
 */
class InstantMonitoringViewModel(
    context: Application,
    private val repository: InstanceMonitoringRepository,
    private val sessionManager: SessionManager,
    private val roomHandler: InstantMonitoringRoomHandler
) :
    BaseApplicationViewModel<Event, State, SideEffect>(context) {

    /**
     * Parent job of every coroutine started by fetchData. Cancelling it stops all child
     * collectors, so a refresh never leaves two copies of the same collector running.
     */
    private var mainJob: Job? = null
    override fun setInitialState(): State {
        return State()
    }


    /**
     * Most events become either a setState or a setEffect call. OnChartLabelClicked is the
     * exception: it calls toggleVisibility on the chart item itself and does not go through
     * setState.
     */
    override fun onTriggerEvent(event: Event) {
        when (event) {
            Event.Back -> onBackClicked()
            is Event.ScrollToPage -> setEffect { SideEffect.ScrollToPage(event.page) }
            is Event.ShowMessage -> setEffect { SideEffect.ShowMessage(event.message) }
            is Event.OnAutoSelectChanged -> onAutoSelectChanged(event.autoSelect)
            is Event.OnChartLabelClicked -> event.chartItem.toggleVisibility()
            is Event.OnFullScreenClicked -> onFullScreenClicked(event.view)
            is Event.OnGridViewClicked -> onGridViewClicked(event.charts)
            is Event.OnOrderChanged -> onOrderChanged(event.orders)
            is Event.OnSanayeOptionChanged -> onSanayeOptionChanged(event.option)
            is Event.OnSanayeSettingsChanged -> onSanayeSettingsChanged(event.sanayeSettings)
            is Event.OnTimeRangeSelected -> onTimeRangeSelected(event.timeRange)
            // fetchData is not suspending. It cancels mainJob and relaunches the whole collector
            // tree, so the surrounding launch only wraps that restart.
            Event.RefreshScreen -> viewModelScope.launch { fetchData() }
            Event.BackGridView -> onBackGridViewClicked()
            // Applies the default chart settings as the order, using each setting's list index as
            // its order value. Nothing is written to the repository, so the saved order is
            // untouched.
            Event.OnStartShowcase -> {
                updateOrder(Utils.createDefaultChartSettings().mapIndexed { index, chartSetting ->
                    ChartOrder(chartSetting.id, chartSetting.title, index, chartSetting.category, chartSetting.isVisible)
                })
            }
            // Reloads the saved orders from the repository, which restores the user's layout after
            // the showcase replaced it with defaults.
            Event.OnEndShowcase -> viewModelScope.launch { getOrders() }
        }
    }

    /**
     * Cached entries under this tag are removed before the first fetch, and onCleared removes them
     * again.
     */
    init {
        ChartCacheManager.removeTag("INSTANT_CHARTS_")
        fetchData()
    }

    private fun fetchData() {
        mainJob?.cancel()
        // The first three launches run concurrently. getOrders is awaited inline, so the rasad and
        // sanaye collectors start only after the saved order has been applied to the charts.
        mainJob = viewModelScope.launch(Dispatchers.IO) {
            launch { initializeSession() }
            launch { roomHandler.initialize() }
            launch { observeDataReset() }
            getOrders()
            launch { observeRasadSocketData() }
            launch { observeSanayeSocketData() }
        }
    }

    /**
     * A null user on login is ignored, so the previously stored user stays in state.
     */
    private suspend fun initializeSession() {
        sessionManager.state.collectSession(onLogin = { user ->
            if (user != null) {
                setState {
                    copy(
                        user = user
                    )
                }
            }
        })
    }

    private suspend fun observeDataReset() {
        // Each reset emission recomputes selectedTime from the current clock.
        roomHandler.resetData.collect {
            setTimeRange()
        }
    }

    private suspend fun observeRasadSocketData() {
        // collectLatest cancels an update still waiting to switch to Main when a newer value
        // arrives, so only the latest rasad snapshot reaches state.
        roomHandler.rasad.collectLatest { newRasad ->
            withContext(Dispatchers.Main) {
                setState {
                    copy(
                        rasadData = newRasad
                    )
                }
            }
        }
    }


    private suspend fun observeSanayeSocketData() {
        roomHandler.rasadSanye.collectLatest {
            // The last argument is true only while no batch has been stored yet, so hidden series
            // are re-shown just on the first batch. Later batches keep the user's toggles. The
            // fullscreen copy passes toggleVisibility false, so its hidden series stay hidden too.
            withContext(Dispatchers.Main) {
                setState {
                    // Copying the property into a local value lets the is SanayeChart check
                    // smart-cast it in the copy below.
                    val fullscreenChart = fullScreenChart
                    copy(
                        sanayeData = it,
                        sanayeChart = updateSanayeChart(
                            sanayeSettings,
                            sanayeChart,
                            it,
                            sanayeData.isEmpty()
                        ),
                        fullScreenChart = if (fullscreenChart is SanayeChart) {
                            updateSanayeChart(sanayeSettings, fullscreenChart, it, false)
                        } else fullscreenChart
                    )
                }
            }
        }

    }

    private suspend fun getOrders() {
        // Orders are sorted ascending by their order field before they are applied. The state
        // update then runs on Main.
        val orders = repository.getChartOrders().sortedBy { it.order }
        withContext(Dispatchers.Main) {
            updateOrder(orders)
        }
    }

    private fun onAutoSelectChanged(autoSelect: Boolean) {
        // The new settings are built from state.value before setState and used for both fields.
        // This keeps the stored settings and the recomputed chart in agreement. Because
        // toggleVisibility defaults to true here, hidden series are shown again.
        val mutableSanayeSettings = state.value.sanayeSettings.copy(isAutoSelectOn = autoSelect)
        setState {
            copy(
                sanayeSettings = mutableSanayeSettings,
                sanayeChart = updateSanayeChart(
                    mutableSanayeSettings,
                    sanayeChart,
                    sanayeData
                )
            )
        }
    }

    private fun onBackClicked() {
        // The fullscreen chart is dropped before Back is emitted, so the previous screen never
        // sees a stale fullscreen copy.
        setState {
            copy(
                fullScreenChart = null,
            )
        }
        setEffect { SideEffect.Navigation.Back }
    }

    private fun onBackGridViewClicked() {
        setState {
            copy(
                gridCharts = emptyList(),
            )
        }
        // gridCharts is cleared first. onBackClicked then also clears fullScreenChart and emits
        // Back.
        onBackClicked()
    }

    private fun onFullScreenClicked(chart: RasadViewData) {
        setState {
            // Fullscreen copies get fresh series references with every series shown
            val fullScreenView = when (chart) {
                is RasadChart -> chart.copy(charts = chart.charts.map { series ->
                    val option = when (series.option) {
                        is LineSeriesOptions -> (series.option as LineSeriesOptions).copy(visible = true)
                        is AreaSeriesOptions -> (series.option as AreaSeriesOptions).copy(visible = true)
                        is BaselineSeriesOptions -> (series.option as BaselineSeriesOptions).copy(visible = true)
                        else -> series.option
                    }
                    series.copy(
                        option = option,
                        series = AtomicReference(null),
                        visibility = mutableStateOf(true)
                    )
                })

                is SanayeChart -> chart.copy(charts = chart.charts.map { series ->
                    val option = when (series.option) {
                        is LineSeriesOptions -> (series.option as LineSeriesOptions).copy(visible = true)
                        is AreaSeriesOptions -> (series.option as AreaSeriesOptions).copy(visible = true)
                        else -> series.option
                    }
                    // This branch only handles line and area options. Any other option type keeps
                    // its own visible flag, although its visibility state is still reset to true.
                    series.copy(
                        option = option,
                        series = AtomicReference(null),
                        visibility = mutableStateOf(true)
                    )
                })

                else -> chart
            }
            copy(
                fullScreenChart = fullScreenView,
            )
        }
        setEffect { SideEffect.Navigation.ToFullScreen }
    }

    /**
     * Only RasadChart views get fresh series references with every series shown. Other views, such
     * as sanaye charts or tables, are passed through unchanged.
     */
    private fun onGridViewClicked(views: List<RasadViewData>) {
        setState {
            copy(
                gridCharts = views.map { view ->
                    if (view is RasadChart) {
                        view.copy(charts = view.charts.map { series ->
                            val option = when (series.option) {
                                is LineSeriesOptions -> (series.option as LineSeriesOptions).copy(visible = true)
                                is AreaSeriesOptions -> (series.option as AreaSeriesOptions).copy(visible = true)
                                is BaselineSeriesOptions -> (series.option as BaselineSeriesOptions).copy(visible = true)
                                else -> series.option
                            }
                            series.copy(
                                option = option,
                                series = AtomicReference(null),
                                visibility = mutableStateOf(true)
                            )
                        })
                    } else {
                        view
                    }
                }
            )
        }
        setEffect { SideEffect.Navigation.ToGridViewScreen }
    }

    private fun onOrderChanged(orders: List<ChartOrder>) {
        // Saving runs on IO and is not awaited. The state update below happens immediately,
        // whether or not the save succeeds.
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateAllChartOrders(orders)
        }
        // For every hidden order whose id does not start with "table", the cache entry with the id
        // plus "_1" is removed. For example, a hidden order with id "x" removes "x_1".
        orders.filterNot { it.isVisible || it.id.startsWith("table") }.forEach {
            ChartCacheManager.removeId(
                it.id + "_1"
            )
        }
        updateOrder(orders)
    }

    private fun onSanayeOptionChanged(option: SanayeAutomaticOption) {
        val mutableSanayeSettings = state.value.sanayeSettings.copy(selectedOption = option)
        setState {
            copy(
                sanayeSettings = mutableSanayeSettings,
                sanayeChart = updateSanayeChart(
                    mutableSanayeSettings,
                    sanayeChart,
                    sanayeData
                )
            )
        }
    }

    private fun onSanayeSettingsChanged(sanayeSettings: SanayeSettings) {
        setState {
            copy(
                sanayeSettings = sanayeSettings,
                sanayeChart = updateSanayeChart(
                    sanayeSettings,
                    sanayeChart,
                    sanayeData
                )
            )
        }
    }


    private fun onTimeRangeSelected(timeRange: TimeRange) {
        // Selecting the range that is already active is ignored, so no state change is issued.
        if (timeRange == state.value.selectedTime) return
        setState {
            copy(
                selectedTime = timeRange
            )
        }
    }

    private suspend fun setTimeRange() {
        val minute = Date().toMinutesOfDay()
        // Any minute outside the range from 480 (inclusive) to 750 (exclusive) counts as closed.
        // For example, 600 is open and 800 is closed.
        val marketClosed = (minute >= 750 || minute < 480)
        withContext(Dispatchers.Main) {
            setState {
                val date = Date()
                // When open, the last of the first two entries in times whose from/to window
                // contains now is chosen. If none matches, the current selection is kept. When
                // closed, the last entry is always used. This requires times to hold at least two
                // entries.
                val range = if (!marketClosed) {
                    times.subList(0, 2).lastOrNull { date.betweenHours(it.from.date, it.to.date) }
                } else {
                    times.last()
                }
                copy(
                    selectedTime = range ?: selectedTime
                )
            }
        }
    }

    /**
     * A view is hidden only when an order with its id exists and is marked invisible. Views with
     * no matching order stay visible.
     */
    private fun updateOrder(orders: List<ChartOrder>) {
        setState {
            val updatedCharts = charts.map { view ->
                when (view) {
                    is RasadChart -> {
                        val order = orders.find { it.id == view.id }
                        view.copy(isVisible = !(order != null && !order.isVisible))
                    }

                    is Table -> {
                        val order = orders.find { it.id == view.id }
                        view.copy(isVisible = !(order != null && !order.isVisible))
                    }

                    else -> view
                }
            }
            copy(
                charts = updatedCharts.sortedBy { view -> orders.indexOfFirst { it.id == view.id } },
                orders = orders
            )
        }
    }


    /**
     * Picks up to five series names and assigns them, in order, to the chart's series as sanyeId.
     * Any series without a name gets null.
     */
    private fun updateSanayeChart(
        mutableSanayeSettings: SanayeSettings,
        sanayeChart: SanayeChart,
        data: Map<String, List<Number>>,
        toggleVisibility: Boolean = true
    ): SanayeChart {
        if (mutableSanayeSettings.isAutoSelectOn) {
            val names = when (mutableSanayeSettings.selectedOption.id) {
                // Option 2 keeps keys other than "time" whose last value is zero or more, ranked
                // by last value descending. With a=[1,3], b=[2,-1] and c=[0,5], the names are c,
                // a, null, null, null.
                2 -> {
                    val topGainers = data.filter {
                        it.key != "time" && it.value.isNotEmpty() && it.value.last().toFloat() >= 0.0
                    }.map { it.key to it.value.last().toFloat() }
                        .sortedByDescending { it.second }
                        .take(5)

                    List(5) { index -> topGainers.getOrNull(index)?.first }
                }

                // Option 3 keeps last values that are zero or less, ranked ascending, so the most
                // negative comes first. A series ending at exactly zero qualifies for both option
                // 2 and option 3.
                3 -> {
                    val topLoser = data.filter {
                        it.key != "time" && it.value.isNotEmpty() && it.value.last().toFloat() <= 0.0
                    }.map { it.key to it.value.last() }
                        .sortedBy { it.second.toFloat() }
                        .take(5)
                    List(5) { index -> topLoser.getOrNull(index)?.first }
                }

                else -> {
                    // Any other option ranks by the absolute gap between the first and last value.
                    // With a=[1,3] giving 2 and b=[2,-1] giving 3, b comes first.
                    val topRisers = data.filter {
                        it.key != "time" && it.value.isNotEmpty()
                    }.mapValues {
                        val firstValue = it.value.first()
                        val lastValue = it.value.last()
                        Math.abs(firstValue.toFloat() - lastValue.toFloat())
                    }.entries.sortedByDescending { it.value }.take(5)
                    List(5) { index -> topRisers.getOrNull(index)?.key }
                }
            }

            // index advances once per series. Since names always has five entries, every series
            // past the fifth gets null.
            var index = 0
            return sanayeChart.copy(charts = sanayeChart.charts.map {
                // When toggleVisibility is true, a series whose option is hidden is toggled before
                // it is copied. A false value leaves the user's hidden series alone.
                if (toggleVisibility && it.option.visible == false) {
                    it.toggleVisibility()
                }
                it.copy(sanyeId = names.getOrNull(index++))
            })
        } else {
            // In manual mode the user's selected ids are assigned in list order. A series beyond
            // the end of the list gets null.
            val currentList = mutableSanayeSettings.selectedSanayeIds
            var index = 0
            return sanayeChart.copy(charts = sanayeChart.charts.map {
                if (toggleVisibility && it.option.visible == false) {
                    it.toggleVisibility()
                }
                it.copy(sanyeId = currentList.getOrNull(index++))
            })
        }
    }

    /**
     * Cleanup runs before super.onCleared: the cache tag is cleared, the collectors are cancelled
     * and the socket room is left.
     */
    override fun onCleared() {
        ChartCacheManager.removeTag("INSTANT_CHARTS_")
        mainJob?.cancel()
        roomHandler.leaveRoom()
        super.onCleared()
    }


}
