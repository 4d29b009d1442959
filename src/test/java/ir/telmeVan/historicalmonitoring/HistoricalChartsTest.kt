package ir.telmeVan.historicalmonitoring

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.tradingview.lightweightcharts.api.series.models.Time
import com.tradingview.lightweightcharts.runtime.WebMessageChannel
import com.tradingview.lightweightcharts.runtime.messaging.LogLevel
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.local.PreferencesHelper.Keys
import ir.telmeVan.core.navigation.Route
import ir.telmeVan.core.socket.SocketHandler
import ir.telmeVan.historicalmonitoring.presentation.ui.HistoricalMonitoringScreenRoute
import ir.telmeVan.historicalmonitoring.utils.Utils
import ir.telmeVan.instantmonitoring.ChartPage
import ir.telmeVan.lightweightcharts.utils.ChartCacheManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.core.view.children
import ir.telmeVan.historicalmonitoring.models.HistoricalChartCategory
import ir.telmeVan.historicalmonitoring.presentation.ui.FullHistoricalChartScreenRoute
import ir.telmeVan.historicalmonitoring.presentation.ui.HistoricalMonitoringContract.Event
import ir.telmeVan.historicalmonitoring.presentation.ui.HistoricalMonitoringViewModel
import ir.telmeVan.lightweightcharts.view.ChartsView
import org.koin.androidx.compose.koinViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The historical tab against the stand-in server's "rasadhistorical" room: what its two charts are given. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoricalChartsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        registerHostActivity()
        startHistoricalKoin()
        signInAs(GOLD_PHONE, GOLD_PASSWORD)
    }

    @After
    fun tearDown() {
        ChartCacheManager.removeTag("HISTORICAL_CHARTS_")
        get<SocketHandler>(SocketHandler::class.java).disconnect()
        stopKoin()
    }

    /** Waits for [done], letting the main thread's clock run on as a device's does. */
    private fun waitFor(done: () -> Boolean) = compose.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        done()
    }

    private fun ChartPage.points(): List<List<Pair<String, Float>>> =
        (calls("addHistogramSeries") + calls("addLineSeries")).map { add ->
            (calls("setSeries").lastOrNull { it.params["seriesId"].asString == add["uuid"].asString }?.params?.get("data")
                ?.asJsonArray ?: return emptyList()).map { it.asJsonObject["time"].asString to it.asJsonObject["value"].asFloat }
        }

    private val JsonObject.params get() = this["params"].asJsonObject

    @Test
    fun theTwoChartsDrawTheRoomsSeriesOnItsDatesInTheSavedRange() {
        // the log scale off, the default charts, a range kept from before
        PreferencesHelper.write(context, Keys.HISTORICAL_LOGARITHMIC_KEY, false)
        PreferencesHelper.remove(context, Keys.HISTORICAL_FIRST_SELECTED_CHART_KEY)
        PreferencesHelper.remove(context, Keys.HISTORICAL_SECOND_SELECTED_CHART_KEY)
        val saved = Utils.createTimeRange()
        PreferencesHelper.write(context, Keys.HISTORICAL_TIME_RANGE_KEY, Utils.convertTimeRangeToString(saved))
        HostActivity.content = {
            val nav = rememberNavController()
            NavHost(nav, startDestination = Route.HistoricalMonitoring) {
                composable<Route.HistoricalMonitoring> { HistoricalMonitoringScreenRoute(nav) {} }
            }
        }
        ActivityScenario.launch(HostActivity::class.java)
        val (market, index) = listOf("HISTORICAL_CHARTS_chart_tval_f_1", "HISTORICAL_CHARTS_CHART_KOL_SHAKHES_s_1").map { id ->
            waitFor { ChartCacheManager.get(id) != null }
            ChartPage().also {
                ChartCacheManager.get(id)!!.webMessageController
                    .setWebMessageChannel(WebMessageChannel(LogLevel.NONE, listOf(it, ChartPage())))
            }
        }
        // the series are set again once the room's data is in, then the kept range is applied
        waitFor { market.points().size == 5 && market.points().all { it.isNotEmpty() } && index.points().singleOrNull()?.isNotEmpty() == true }
        waitFor { market.calls.indexOfLast { it["fn"].asString == "setVisibleRange" } > market.calls.indexOfLast { it["fn"].asString == "setSeries" } }

        // market value: the daily bars, then the server's 3/5/10/22-day averages of them from their
        // n-th day on
        val (bars, ma3, ma5, ma10, ma22) = market.points()
        val days = bars.map { it.first }
        assertTrue(days.size > 22 && days.zipWithNext().all { (a, b) -> a < b })
        listOf(3 to ma3, 5 to ma5, 10 to ma10, 22 to ma22).forEach { (n, average) ->
            assertEquals(days.drop(n - 1), average.map { it.first })
            average.forEachIndexed { i, (_, value) ->
                assertEquals(bars.subList(i, i + n).map { it.second }.average(), value.toDouble(), 0.051)
            }
        }
        // the total index on the market's days
        assertEquals(days, index.points().single().map { it.first })

        // the price scale as set (not logarithmic), Persian dates, and the kept range once the data is in
        val modes = market.calls("chartApplyOptions").mapNotNull { it.params["options"].asJsonObject["leftPriceScale"]?.asJsonObject?.get("mode")?.asInt }
        assertTrue(modes.isNotEmpty() && modes.all { it == 0 })
        val options = market.calls("chartApplyOptions").first().params["options"].asJsonObject
        assertEquals("fa", options["localization"].asJsonObject["timeFormatter"].asJsonObject["configurationParams"].asJsonObject["locale"].asString)
        val range = market.calls("setVisibleRange").last().params["range"].asJsonObject
        listOf(saved.from to "from", saved.to to "to").forEach { (time, end) ->
            val day = time as Time.BusinessDay
            val shown = range[end].asJsonObject
            assertEquals(listOf(day.year, day.month, day.day), listOf("year", "month", "day").map { shown[it].asInt })
        }
    }

    @Test
    @Config(qualifiers = "+land")
    fun theFullScreenChartDrawsTheChosenChartFromTheRoom() {
        PreferencesHelper.write(context, Keys.HISTORICAL_LOGARITHMIC_KEY, true)
        HostActivity.content = {
            val nav = rememberNavController()
            NavHost(nav, startDestination = Route.HistoricalFullChart) {
                composable<Route.HistoricalFullChart> { entry ->
                    // the chart menu's full-screen item, once the charts are built
                    val vm: HistoricalMonitoringViewModel = koinViewModel(viewModelStoreOwner = entry)
                    val ready = vm.state.value.charts.isNotEmpty()
                    LaunchedEffect(ready) { if (ready) vm.setEvent(Event.OnFullScreenClicked(HistoricalChartCategory.CHART_VPOL)) }
                    FullHistoricalChartScreenRoute(nav)
                }
            }
        }
        lateinit var activity: HostActivity
        ActivityScenario.launch(HostActivity::class.java).onActivity { activity = it }
        fun View.charts(): List<ChartsView> =
            if (this is ChartsView) listOf(this) else (this as? ViewGroup)?.children?.flatMap { it.charts() }?.toList().orEmpty()
        waitFor { activity.window.decorView.charts().isNotEmpty() }
        val page = ChartPage()
        activity.window.decorView.charts().single().webMessageController
            .setWebMessageChannel(WebMessageChannel(LogLevel.NONE, listOf(page, ChartPage())))
        waitFor { page.points().size == 5 && page.points().all { it.isNotEmpty() } }

        // net real money: the bars and the four averages on their days, the log scale, zooms reported
        val (bars, ma3, ma5, ma10, ma22) = page.points()
        listOf(3 to ma3, 5 to ma5, 10 to ma10, 22 to ma22).forEach { (n, average) ->
            assertEquals(bars.drop(n - 1).map { it.first }, average.map { it.first })
        }
        assertTrue(page.calls("chartApplyOptions").any { it.params["options"].asJsonObject["leftPriceScale"]?.asJsonObject?.get("mode")?.asInt == 1 })
        assertEquals(1, page.calls("subscribeVisibleTimeRangeChange").size)
    }
}
