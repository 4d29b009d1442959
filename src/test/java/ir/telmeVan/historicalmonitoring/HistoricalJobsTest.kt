package ir.telmeVan.historicalmonitoring

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.core.view.children
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tradingview.lightweightcharts.api.series.models.Time
import com.tradingview.lightweightcharts.api.series.models.TimeRange
import ir.telmeVan.application.presentation.MainActivity
import ir.telmeVan.application.seedSignIn
import ir.telmeVan.core.R
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.local.PreferencesHelper.Keys
import ir.telmeVan.historicalmonitoring.data.local.dao.HistoricalMonitoringDao
import ir.telmeVan.historicalmonitoring.models.ChartGroup
import ir.telmeVan.historicalmonitoring.models.HistoricalChartCategory
import ir.telmeVan.historicalmonitoring.models.HistoricalChartCategory.CHART_KOL_SHAKHES
import ir.telmeVan.historicalmonitoring.models.HistoricalChartCategory.CHART_TVAL
import ir.telmeVan.historicalmonitoring.models.HistoricalChartCategory.CHART_VPOL
import ir.telmeVan.historicalmonitoring.utils.Utils
import ir.telmeVan.instantmonitoring.ChartPage
import ir.telmeVan.lightweightcharts.utils.ChartCacheManager
import ir.telmeVan.lightweightcharts.view.ChartsView
import ir.telmeVan.testing.HostRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Locale

/** The historical tab from MainActivity's two charts against the stand-in server's "rasadhistorical" room. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class HistoricalJobsTest {
    @get:Rule(order = 0)
    val host = HostRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private fun text(id: Int) = context.getString(id)

    /** Waits for [done], the main thread's clock going on as a device's does (delays come due). */
    private fun until(done: () -> Boolean) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        done()
    }
    private fun has(matcher: SemanticsMatcher) = compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    private fun waitFor(matcher: SemanticsMatcher) = until { has(matcher) }
    private fun click(matcher: SemanticsMatcher) {
        waitFor(matcher)
        compose.onAllNodes(matcher)[0].performClick()
    }
    private fun clickMenu(item: Int) {
        click(hasContentDescription(text(R.string.chart_menu)))
        click(hasText(text(item)))
    }

    /** The bottom bar's historical tab. */
    private fun openTab() = click(hasText(text(R.string.historical_monitoring)))

    /** The chart views of the slots as the web pages see them, once the room's series are set on each. */
    private fun pages(vararg ids: String) = ids.map { id ->
        until { ChartCacheManager.get("HISTORICAL_CHARTS_$id") != null }
        ChartCacheManager.get("HISTORICAL_CHARTS_$id")!!.page()
    }.onEach { page ->
        until { page.points().let { it.isNotEmpty() && it.all { series -> series.isNotEmpty() } } }
        // the kept range is put once the data is in
        until { page.calls.indexOfLast { it["fn"].asString == "setVisibleRange" } > page.calls.indexOfLast { it["fn"].asString == "setSeries" } }
    }

    /** The page reports [result] to each subscription to [fn] that the app still holds (a cancelled one is listed twice). */
    private fun ChartPage.reportToLive(fn: String, result: JsonElement) =
        calls(fn).groupBy { it["uuid"].asString }.filterValues { it.size == 1 }.keys.forEach { uuid -> report(fn, result, uuid) }

    private fun ChartPage.modes() = calls("chartApplyOptions")
        .mapNotNull { it.params["options"].asJsonObject["leftPriceScale"]?.asJsonObject?.get("mode")?.asInt }
    private fun ChartPage.dashedStyles() = synchronized(calls) { calls.toList() }
        .count { ((it["params"] as? JsonObject)?.get("options") as? JsonObject)?.get("lineStyle")?.asInt?.let { s -> s != 0 } == true }
    private fun ChartPage.lastRange() = calls("setVisibleRange").lastOrNull()?.params?.get("range")?.asJsonObject
    private fun Time.BusinessDay.json() = JsonObject().apply {
        addProperty("year", year); addProperty("month", month); addProperty("day", day)
    }
    private fun TimeRange.json() = JsonObject().apply {
        add("from", (from as Time.BusinessDay).json()); add("to", (to as Time.BusinessDay).json())
    }
    private fun keptRange() = PreferencesHelper.read(context, Keys.HISTORICAL_TIME_RANGE_KEY)?.let { Utils.convertStringToTimeRange(it) }
    private fun defaultRange() = Utils.createTimeRange().json()

    private fun View.charts(): List<ChartsView> =
        if (this is ChartsView) listOf(this) else (this as? ViewGroup)?.children?.flatMap { it.charts() }?.toList().orEmpty()

    /** The device turns as the screen asked, and the activity is made again. */
    private fun ActivityScenario<MainActivity>.turn(orientation: Int) {
        until { var asked = 0; onActivity { asked = it.requestedOrientation }; asked == orientation }
        RuntimeEnvironment.setQualifiers(if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) "+land" else "+port")
        recreate()
    }

    @Test
    fun theTwoChartsTheTourEachChartsMenuAndTheFullScreenChart() {
        seedSignIn(GOLD_PHONE, GOLD_PASSWORD)
        // the tour as the drawer's "show guide" leaves it
        PreferencesHelper.write(context, Keys.HISTORICAL_SHOWCASE_KEY, 0)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openTab()
            val (market, index) = pages("chart_tval_f_1", "CHART_KOL_SHAKHES_s_1")

            // H1: market value's daily bars, then the server's 3/5/10/22-day averages of them from their n-th day on
            val (bars, ma3, ma5, ma10, ma22) = market.points()
            val days = bars.map { it.first }
            assertTrue(days.size > 22 && days.zipWithNext().all { (a, b) -> a < b })
            listOf(3 to ma3, 5 to ma5, 10 to ma10, 22 to ma22).forEach { (n, average) ->
                assertEquals(days.drop(n - 1), average.map { it.first })
                average.forEachIndexed { i, (_, value) ->
                    assertEquals(bars.subList(i, i + n).map { it.second }.average(), value.toDouble(), 0.051)
                }
            }
            // the total index below it on the same days; both on the log scale with solid averages, Persian dates, the last 60 days
            assertEquals(days, index.points().single().map { it.first })
            listOf(market, index).forEach { page ->
                assertTrue(page.modes().isNotEmpty() && page.modes().all { it == 1 } && page.dashedStyles() == 0)
                val options = page.calls("chartApplyOptions").first().params["options"].asJsonObject
                assertEquals("fa", options["localization"].asJsonObject["timeFormatter"].asJsonObject["configurationParams"].asJsonObject["locale"].asString)
            }
            assertEquals(defaultRange(), market.lastRange())

            // H8: the tour's three steps (settings, chart menu, chart choice), tapped through, stays finished
            waitFor(isPopup())
            repeat(3) {
                compose.onAllNodes(isPopup())[0].performTouchInput { click() }
                compose.mainClock.advanceTimeBy(1_500)
            }
            until { PreferencesHelper.read(context, Keys.HISTORICAL_SHOWCASE_KEY, 0) == 4 && !has(isPopup()) }

            // H8: the first chart's description, its source link, its screenshot
            val chart = CHART_TVAL.createCharts()
            clickMenu(R.string.description)
            waitFor(hasText(chart.description!!))
            click(hasContentDescription(text(R.string.back)))
            until { !has(hasText(chart.description!!)) }
            clickMenu(R.string.chart_training)
            until { shadowOf(context).peekNextStartedActivity() != null }
            val opened = shadowOf(context).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to chart.link, opened.action to opened.dataString)

            // H7: full screen asks for landscape; there the chosen chart is drawn alone from the room's data
            clickMenu(R.string.full_screen)
            scenario.turn(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            lateinit var full: List<ChartsView>
            until { scenario.onActivity { full = it.window.decorView.charts() }; full.isNotEmpty() }
            val page = full.single().page()
            until { page.points().size == 5 && page.points().all { it.isNotEmpty() } }
            assertEquals(market.points(), page.points())
            assertTrue(page.modes().all { it == 1 })
            // its menu's "small screen" goes back to the two charts in portrait
            clickMenu(R.string.small_screen)
            scenario.turn(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            waitFor(hasContentDescription(text(R.string.filter)))
        }
    }

    @Test
    fun aSlotsChoiceAndALegendToggleAreKeptAndAResetUndoesIt() {
        seedSignIn(GOLD_PHONE, GOLD_PASSWORD)
        val vpol = CHART_VPOL.createCharts()
        val shown = vpol.charts[0].option.visible != true
        val dao = GlobalContext.get().get<HistoricalMonitoringDao>()
        fun kept() = runBlocking { dao.getSeriesVisibility() }.firstOrNull { it.chartId == vpol.id && it.index == 0 }?.visibility
        fun item(category: HistoricalChartCategory) = SemanticsMatcher("item ${category.name}") { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.endsWith("- " + category.label) } == true
        }
        fun ChartPage.barsVisible() = calls.lastOrNull { (it["params"] as? JsonObject)?.get("seriesId")?.asString == calls("addHistogramSeries")[0]["uuid"].asString &&
            it.params["options"]?.asJsonObject?.has("visible") == true }?.params?.get("options")?.asJsonObject?.get("visible")?.asBoolean
        val chartAlreadyDefault = "چارت در وضعیت پیش فرض می باشد."

        ActivityScenario.launch(MainActivity::class.java).use {
            openTab()
            val (replaced, index) = pages("chart_tval_f_1", "CHART_KOL_SHAKHES_s_1")

            // H2: the first slot's sheet; the index chart in the other slot can't be picked, money flow can
            click(hasContentDescription(text(R.string.filter)))
            click(hasText(ChartGroup.SHAKHES.label))
            click(item(CHART_KOL_SHAKHES))
            compose.mainClock.advanceTimeBy(1_000)
            assertTrue(has(hasText(text(R.string.choose_chart))))
            click(hasText(ChartGroup.BAZAR.label))
            click(item(CHART_VPOL))
            until { PreferencesHelper.read(context, Keys.HISTORICAL_FIRST_SELECTED_CHART_KEY) == CHART_VPOL.name && !has(hasText(text(R.string.choose_chart))) }
            val (first) = pages("chart_vpol_f_1")
            // the other chart's zoom and crosshair now reach the new chart alone: the replaced one's are let go
            val day = index.points()[0].last().first
            val zoom = JsonObject().apply { addProperty("from", index.points()[0].first().first); addProperty("to", day) }
            val (ranges, crosshairs) = replaced.calls("setVisibleRange").size to replaced.calls("setCrosshairPosition").size
            index.reportToLive("subscribeVisibleTimeRangeChange", zoom)
            index.reportToLive("subscribeCrosshairMove", JsonParser.parseString("""{"time":"$day","point":{"x":10,"y":10},"seriesData":[],"sourceEvent":{"clientX":10,"clientY":10}}"""))
            until { first.lastRange() == zoom && first.calls("setCrosshairPosition").isNotEmpty() }
            assertEquals(ranges to crosshairs, replaced.calls("setVisibleRange").size to replaced.calls("setCrosshairPosition").size)

            // H3: its bars' legend label shows them, on the page and in Room
            click(hasText(text(vpol.charts[0].label)))
            until { kept() == shown && first.barsVisible() == shown }

            // H4: the chart's reset hides them again; a second reset only says it is already so
            clickMenu(R.string.default_settings)
            until { kept() == !shown && first.barsVisible() == !shown }
            clickMenu(R.string.default_settings)
            waitFor(hasText(chartAlreadyDefault))

            click(hasText(text(vpol.charts[0].label)))
            until { kept() == shown }
        }

        // the next start: money flow in the first slot, its bars shown as left
        ActivityScenario.launch(MainActivity::class.java).use {
            openTab()
            val (first, second) = pages("chart_vpol_f_1", "CHART_KOL_SHAKHES_s_1")
            assertEquals(shown, first.calls("addHistogramSeries").single().params["options"].asJsonObject["visible"].asBoolean)
            assertEquals(1, second.points().size)
        }
    }

    @Test
    fun zoomCrosshairAndSettingsAreSyncedAndKept() {
        seedSignIn(STANDARD_PHONE, STANDARD_PASSWORD)
        val zoomAlreadyDefault = "زوم در حالت پیشفرض می باشد."
        val chartAlreadyDefault = "چارت در وضعیت پیش فرض می باشد."
        lateinit var zoom: JsonObject
        ActivityScenario.launch(MainActivity::class.java).use {
            openTab()
            val (first, second) = pages("chart_tval_f_1", "CHART_KOL_SHAKHES_s_1")
            val days = first.points()[0].map { it.first }

            // H6: a zoom on the first chart moves the second and is kept
            zoom = JsonObject().apply { addProperty("from", days[days.size - 30]); addProperty("to", days[days.size - 5]) }
            first.report("subscribeVisibleTimeRangeChange", zoom)
            until { second.lastRange() == zoom && keptRange() != null }
            // the crosshair on a day of the first chart is put on the same day of the second's series
            val bars = first.calls("addHistogramSeries")[0]["uuid"].asString
            first.report("subscribeCrosshairMove", JsonParser.parseString(
                """{"time":"${days.last()}","point":{"x":10,"y":10},"seriesData":[{"id":"$bars","prices":1.5}],"sourceEvent":{"clientX":10,"clientY":10}}"""
            ))
            until { second.calls("setCrosshairPosition").isNotEmpty() }
            val position = second.calls("setCrosshairPosition").single().params
            assertEquals(days.last() to second.calls("addLineSeries").single()["uuid"].asString,
                position["horizontalPosition"].asString to position["seriesId"].asString)

            // H5: the log scale off and the dotted averages on, on both charts
            click(hasContentDescription(text(R.string.settings)))
            waitFor(isToggleable())
            compose.onAllNodes(isToggleable())[0].performClick()
            until { first.modes().last() == 0 && second.modes().last() == 0 }
            val solid = first.dashedStyles()
            compose.onAllNodes(isToggleable())[1].performClick()
            until { first.dashedStyles() > solid }
            until { PreferencesHelper.read(context, Keys.HISTORICAL_LOGARITHMIC_KEY, true) == false &&
                PreferencesHelper.read(context, Keys.HISTORICAL_DOTTED_LINES_KEY, false) == true }
        }

        // the next start: the settings and the zoom as left
        ActivityScenario.launch(MainActivity::class.java).use {
            openTab()
            val (first, second) = pages("chart_tval_f_1", "CHART_KOL_SHAKHES_s_1")
            until { first.lastRange() != null && second.lastRange() != null }
            val kept = keptRange()!!
            assertEquals(listOf(zoom["from"].asString, zoom["to"].asString),
                listOf(kept.from, kept.to).map { (it as Time.BusinessDay).let { d -> String.format(Locale.ROOT, "%04d-%02d-%02d", d.year, d.month, d.day) } })
            assertEquals(kept.json(), first.lastRange())
            assertTrue(first.modes().isNotEmpty() && first.modes().all { it == 0 } && first.dashedStyles() > 0)

            // H5: the default zoom puts both charts on the last 60 days, then says they are there;
            // H4: "default settings" with every series as it was says the charts are so already
            click(hasContentDescription(text(R.string.settings)))
            click(hasText("زوم پیش فرض"))
            until { first.lastRange() == defaultRange() && second.lastRange() == defaultRange() && keptRange()?.json() == defaultRange() }
            click(hasText("زوم پیش فرض"))
            waitFor(hasText(zoomAlreadyDefault))
            click(hasText("تنظیمات پیش فرض"))
            waitFor(hasText(chartAlreadyDefault))
            click(hasContentDescription(text(R.string.back)))

            // H8: pulling the charts down reloads them, with the indicator while it runs
            until { !has(hasText(text(R.string.choose_chart))) && !has(isToggleable()) }
            compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange) and
                hasAnyDescendant(hasContentDescription(text(R.string.filter))))[0].performTouchInput { swipeDown() }
            val refreshing = SemanticsMatcher.expectValue(SemanticsProperties.ProgressBarRangeInfo, ProgressBarRangeInfo.Indeterminate)
            waitFor(refreshing)
            until { !has(refreshing) }
        }
    }
}
