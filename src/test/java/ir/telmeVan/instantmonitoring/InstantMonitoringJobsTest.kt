package ir.telmeVan.instantmonitoring

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import ir.telmeVan.lightweightcharts.view.ChartsView
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.tradingview.lightweightcharts.runtime.WebMessageChannel
import com.tradingview.lightweightcharts.runtime.messaging.LogLevel
import ir.telmeVan.application.presentation.MainActivity
import ir.telmeVan.application.seedSignIn
import ir.telmeVan.core.R
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.utils.CoreUtils
import ir.telmeVan.core.utils.toLocale
import ir.telmeVan.core.utils.toMinutesOfDay
import ir.telmeVan.core.utils.toTimeFormat
import ir.telmeVan.instantmonitoring.data.local.dao.InstanceMonitoringDao
import ir.telmeVan.instantmonitoring.model.RasadChart
import ir.telmeVan.instantmonitoring.model.Table
import ir.telmeVan.instantmonitoring.model.ViewCategory
import ir.telmeVan.instantmonitoring.presentation.ui.InstantMonitoringViewModel
import ir.telmeVan.instantmonitoring.utils.Utils
import ir.telmeVan.lightweightcharts.utils.ChartCacheManager
import ir.telmeVan.testing.HostRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Date
import kotlin.math.abs

/** The instant-monitoring tab from MainActivity against the stand-in server's room "rasad". */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class InstantMonitoringJobsTest {
    @get:Rule(order = 0)
    val host = HostRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private fun text(id: Int) = context.getString(id)
    private val defaults = Utils.createDefaultChartSettings()
    /** The list's title of view [id] (a chart's title runs on into its unit). */
    private fun title(id: String) = hasText(defaults.first { it.id == id }.title, substring = true)
    private lateinit var activity: MainActivity
    private lateinit var scenario: ActivityScenario<MainActivity>

    /** Waits for [done], letting the main thread's clock run on as a device's does. */
    private fun waitFor(done: () -> Boolean) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        done()
    }
    private fun exists(matcher: SemanticsMatcher) =
        compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    private fun waitFor(matcher: SemanticsMatcher) = waitFor { exists(matcher) }
    private fun click(matcher: SemanticsMatcher) {
        waitFor(matcher)
        compose.onAllNodes(matcher)[0].performClick()
    }

    /** Signs [phone] in, starts the app and opens the instant-monitoring tab; waits for the chart orders. */
    private fun openTab(phone: String, password: String) {
        seedSignIn(phone, password)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.onActivity { activity = it }
        click(hasText(text(R.string.instant_monitoring)) and hasClickAction())
        waitFor { viewModel()?.state?.value?.orders?.isNotEmpty() == true }
    }

    /** The page's list of charts (inside the pager, which scrolls to an index too). */
    private fun list() = compose.onAllNodes(hasScrollToIndexAction() and hasAnyAncestor(hasScrollToIndexAction()))[0]

    /** The tab's view model, from the store of the navigation entry that owns it. */
    private fun viewModel(): InstantMonitoringViewModel? = activity.viewModelStore.find()
    private fun ViewModelStore.find(): InstantMonitoringViewModel? = keys().firstNotNullOfOrNull { key ->
        when (val vm = get(key)) {
            is InstantMonitoringViewModel -> vm
            null -> null
            else -> runCatching { vm.javaClass.getDeclaredField("viewModelStores") }.getOrNull()?.let { field ->
                field.isAccessible = true
                (field.get(vm) as Map<*, *>).values.firstNotNullOfOrNull { (it as ViewModelStore).find() }
            }
        }
    }
    private val state get() = viewModel()!!.state.value

    /** The chart page of the list's chart [id], once its view is made. */
    private fun page(id: String): ChartPage {
        waitFor { ChartCacheManager.get("${id}_1") != null }
        return ChartPage().also {
            ChartCacheManager.get("${id}_1")!!.webMessageController
                .setWebMessageChannel(WebMessageChannel(LogLevel.NONE, listOf(it, ChartPage())))
        }
    }

    private fun View.charts(): List<ChartsView> =
        if (this is ChartsView) listOf(this) else (this as? ViewGroup)?.children?.flatMap { it.charts() }?.toList().orEmpty()

    private val JsonObject.params get() = this["params"].asJsonObject

    /** Each line series' last data as (epoch s, value), in the order the series were added. */
    private fun ChartPage.lines(): List<List<Pair<Long, Float>>> = calls("addLineSeries").map { add ->
        (calls("setSeries").lastOrNull { it.params["seriesId"].asString == add["uuid"].asString }?.params?.get("data")
            ?.asJsonArray ?: JsonArray()).map { it.asJsonObject["time"].asLong to it.asJsonObject["value"].asFloat }
    }

    /** The records of the room that [chart] shows in the selected range, through the newest. */
    private fun window(chart: RasadChart) = state.let { s ->
        val from = maxOf(chart.minimumTime.toMinutesOfDay(), s.selectedTime.from.date.toMinutesOfDay())
        s.rasadData.filter { it.time!!.toMinutesOfDay() in from until s.selectedTime.to.date.toMinutesOfDay() }
    }

    private val status get() = state.charts.first { it.id == STATUS } as RasadChart
    private fun statusPoints() = window(status).let { records ->
        val times = records.map { it.time!!.time / 1000 }
        listOf(
            times.zip(records.map { it.mos!!.toFloat() }),
            times.zip(records.map { it.man!!.toFloat() }),
            times.zip(records.map { abs(it.mos!! - it.man!!).toFloat() }),
        )
    }

    @Test
    fun liveChartsTheirTableTabsRangesAndLegend() {
        openTab("09120000001", "gold-pass-1")
        val page = page(STATUS)

        // the market-status chart gets the positive and negative symbols and their difference from
        // init:rasad and each rasad:rasad, in the selected range through the newest record
        waitFor { state.rasadData.size > 31 && page.lines() == statusPoints() && page.lines()[0].isNotEmpty() }
        assertTrue(page.calls("fitContent").isNotEmpty())

        // the crosshair's values, as the page reports the pointer
        val (positive, negative, difference) = page.lines()
        val ids = page.calls("addLineSeries").map { it["uuid"].asString }
        val at = positive.last().first
        val values = listOf(positive.last().second, negative.last().second, difference.last().second)
        page.send("Message::SubscriptionResult", JsonObject().apply {
            addProperty("fn", "subscribeCrosshairMove")
            addProperty("uuid", page.calls("subscribeCrosshairMove").first()["uuid"].asString)
            add("result", JsonObject().apply {
                addProperty("time", at)
                add("point", JsonObject().apply { addProperty("x", 40); addProperty("y", 40) })
                add("seriesData", JsonArray().apply {
                    ids.zip(values).forEach { (id, v) -> add(JsonObject().apply { addProperty("id", id); addProperty("prices", v) }) }
                })
            })
        })
        waitFor(hasText(Date(at * 1000).toTimeFormat("GMT+03:30")))
        values.forEach { waitFor(hasText(it.toLocale())) }

        // a legend label hides its series on the page
        click(hasText(text(R.string.negative)) and hasClickAction())
        waitFor {
            synchronized(page.calls) { page.calls.toList() }.any { call ->
                call.toString().contains(ids[1]) && call["params"]?.asJsonObject?.get("options")?.asJsonObject
                    ?.get("visible")?.asBoolean == false
            }
        }
        assertEquals(false, status.charts[1].visibility.value)

        // the market table reads the newest record
        val table = defaults.first { it.id == "table_bazar" } as Table
        list().performScrollToNode(hasText(table.title))
        waitFor {
            val last = state.rasadData.last()
            table.items.all { exists(hasText(it.valueSelector(last)?.toLocale() ?: "-")) }
        }

        // another range from the clock sheet; the chart is drawn again in it
        val target = state.times.first { it != state.selectedTime }
        click(hasContentDescription(text(R.string.time_range)))
        click(hasText(target.to.date.toTimeFormat("GMT+03:30") + " - " + target.from.date.toTimeFormat("GMT+03:30")))
        list().performScrollToIndex(0)
        waitFor { state.selectedTime == target && page.lines() == statusPoints() }

        // a category tab shows its page's charts
        val tabs = context.resources.getStringArray(R.array.instance_monitoring_items)
        click(hasText(tabs[2]))
        waitFor(title("INSTANT_CHARTS_sarkhar_kala"))
    }

    @Test
    fun aStandardUserSeesTheHigherTiersChartsLocked() {
        openTab("09120000002", "standard-pass-2")
        // the STANDARD chart is drawn, the SILVER one shows the lock and has no view
        page(STATUS)
        list().performScrollToNode(title(SILVER_CHART))
        waitFor(hasText(CoreUtils.lockText(UserType.SILVER)))
        assertNull(ChartCacheManager.get("${SILVER_CHART}_1"))
        // the industries' chart is GOLD's
        click(hasText(context.resources.getStringArray(R.array.instance_monitoring_items)[1]))
        waitFor(hasText(CoreUtils.lockText(UserType.GOLD)))
    }

    @Test
    fun industriesAreRankedByEachOptionOrPickedByHand() {
        openTab("09120000001", "gold-pass-1")
        click(hasText(context.resources.getStringArray(R.array.instance_monitoring_items)[1]))
        val names = CoreUtils.getIndustries()
        fun shown(ids: List<String?>) = ids.filterNotNull().all { exists(hasText(names.getValue(it)) and hasClickAction()) }

        // each option's five, as the room's data ranks them, named in the legend
        fun checkRanking(score: (List<Number>) -> Float?) = waitFor {
            val s = state
            val scores = s.sanayeData.filterKeys { it != "time" }.mapValues { score(it.value) }
            val chosen = s.sanayeChart.charts.mapNotNull { it.sanyeId }
            val ranked = chosen.map { scores[it] ?: return@waitFor false }
            val left = scores.filterKeys { it !in chosen }.values.filterNotNull()
            chosen.isNotEmpty() && ranked == ranked.sortedDescending() && (chosen.size == 5 || left.isEmpty()) &&
                left.all { it <= ranked.last() } && shown(chosen)
        }
        checkRanking { abs(it.first().toFloat() - it.last().toFloat()) }
        val options = state.sanayeSettings.options
        click(hasText(options[0].title))
        click(hasText(options[1].title))
        checkRanking { it.last().toFloat().takeIf { v -> v >= 0 } }
        click(hasText(options[1].title))
        click(hasText(options[2].title))
        checkRanking { it.last().toFloat().takeIf { v -> v <= 0 }?.let { v -> -v } }

        // by hand: five picked, a sixth refused with the limit's message, the five shown in their order
        val picked = names.keys.filter { id -> state.sanayeChart.charts.none { it.sanyeId == id } }.take(6)
        click(hasText(text(R.string.choose_industries)) and hasClickAction())
        picked.forEach { click(hasText(names.getValue(it)) and hasAnyChild(isToggleable())) }
        waitFor(hasText(text(R.string.selected_sanaye_limit)))
        click(hasText(text(R.string.apply)))
        waitFor { state.sanayeChart.charts.map { it.sanyeId } == picked.take(5) && shown(picked.take(5)) }
        assertEquals(false, state.sanayeSettings.isAutoSelectOn)
    }

    @Test
    fun chartsAreReorderedAndHiddenKeptInRoomAndPullToRefreshReloadsThem() {
        openTab("09120000001", "gold-pass-1")
        val dao = get<InstanceMonitoringDao>(InstanceMonitoringDao::class.java)
        val bazar = state.orders.filter { it.category == ViewCategory.BAZAR }.sortedBy { it.order }
        fun row(index: Int, title: String) = hasText("${(index + 1).toLocale()}. $title")
        fun arrows(index: Int, title: String) = compose.onAllNodes(
            hasParent(row(index, title)) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
        )

        // the first chart down one by its arrow, the third dragged up one, the (new) first hidden
        // by its row, applied
        click(hasContentDescription(text(R.string.sorting)))
        waitFor(row(0, bazar[0].title))
        arrows(0, bazar[0].title)[1].performClick()
        waitFor(row(1, bazar[0].title))
        compose.onNode(row(2, bazar[2].title)).performTouchInput {
            down(center)
            advanceEventTime(viewConfiguration.longPressTimeoutMillis + 100)
            repeat(10) { moveBy(Offset(0f, -height / 8f)) }
            up()
        }
        waitFor(row(1, bazar[2].title))
        click(row(0, bazar[1].title))
        click(hasText(text(R.string.apply)))
        val order = listOf(bazar[1], bazar[2], bazar[0]) + bazar.drop(3)
        waitFor {
            val kept = runBlocking { dao.getChartOrders() }.associateBy { it.id }
            order.withIndex().all { (i, o) -> kept.getValue(o.id).order == i } && !kept.getValue(bazar[1].id).isVisible
        }
        val shown = state.charts.filter { it.category == ViewCategory.BAZAR && it.isVisible }.map { it.id }
        assertEquals(order.drop(1).filter { it.isVisible }.map { it.id }, shown)

        // default settings bring the default order back
        click(hasContentDescription(text(R.string.sorting)))
        click(hasText(text(R.string.default_settings)))
        click(hasText(text(R.string.apply)))
        waitFor { runBlocking { dao.getChartOrders() }.sortedBy { it.id } == Utils.createDefaultChartOrders().sortedBy { it.id } }

        // a pull on the list reads the orders again (here changed behind the list's back)
        runBlocking { dao.updateAllChartOrders(listOf(bazar[0].copy(isVisible = false))) }
        list().performTouchInput { swipeDown() }
        waitFor { state.charts.none { it.id == bazar[0].id && it.isVisible } }
    }

    @Test
    fun theChartMenuOpensTrainingFullScreenGridAndDescription() {
        openTab("09120000001", "gold-pass-1")
        page(STATUS)
        val chart = defaults.first { it.id == STATUS } as RasadChart
        fun menu() = click(hasContentDescription(text(R.string.chart_menu)))

        // the training link opens the browser
        menu()
        click(hasText(text(R.string.chart_training)))
        waitFor { shadowOf(context).peekNextStartedActivity() != null }
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to chart.link, opened.action to opened.dataString)

        // full screen asks for landscape; there the chart is drawn on its own, and back returns
        menu()
        click(hasText(text(R.string.full_screen)))
        waitFor { activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && state.fullScreenChart?.id == STATUS }
        rotate("+land")
        val full = ChartPage()
        waitFor { activity.window.decorView.charts().size == 1 }
        activity.window.decorView.charts().single().webMessageController
            .setWebMessageChannel(WebMessageChannel(LogLevel.NONE, listOf(full, ChartPage())))
        waitFor { full.lines() == statusPoints() && full.lines()[0].isNotEmpty() }
        menu()
        click(hasText(text(R.string.small_screen)))
        waitFor { activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && state.fullScreenChart == null }
        rotate("+port")
        waitFor(hasContentDescription(text(R.string.time_range)))

        // the grid shows the category's charts; list_view returns
        menu()
        click(hasText(text(R.string.grid_view)))
        waitFor { activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && state.gridCharts.isNotEmpty() }
        rotate("+land")
        val grid = state.charts.filter { it.category == ViewCategory.BAZAR && it.isVisible }
        assertEquals(grid.map { it.id }, state.gridCharts.map { it.id })
        waitFor(hasText(grid[0].title, substring = true))
        menu()
        click(hasText(text(R.string.list_view)))
        waitFor { activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && state.gridCharts.isEmpty() }
        rotate("+port")
        waitFor(hasContentDescription(text(R.string.time_range)))

        // the description opens its sheet
        menu()
        click(hasText(text(R.string.description)))
        waitFor(hasText(chart.description))
    }

    /** The device turns as the app asked: the activity is made again in the new orientation. */
    private fun rotate(qualifiers: String) {
        org.robolectric.RuntimeEnvironment.setQualifiers(qualifiers)
        scenario.recreate()
        scenario.onActivity { activity = it }
    }

    @Test
    fun theTourShowsTheDefaultListThenTheKeptOneAndRunsOnce() {
        // the guide, as the drawer's "show guide" leaves it
        PreferencesHelper.write(context, PreferencesHelper.Keys.INSTANT_SHOWCASE_KEY, 0)
        openTab("09120000001", "gold-pass-1")
        val tabs = context.resources.getStringArray(R.array.instance_monitoring_items)
        // the tour shows the default list with the tabs held; a change kept meanwhile waits for its end
        waitFor(hasText(tabs[0]) and isNotEnabled())
        assertEquals(Utils.createDefaultChartOrders(), state.orders)
        val first = state.orders.first()
        val dao = get<InstanceMonitoringDao>(InstanceMonitoringDao::class.java)
        runBlocking { dao.updateAllChartOrders(listOf(first.copy(isVisible = false))) }
        // the first step's message: the tour's window is up and takes the taps
        waitFor(hasText(text(R.string.instant_chart_order_guide)))
        repeat(13) {
            compose.onAllNodes(isRoot()).let { roots -> roots[roots.fetchSemanticsNodes().size - 1] }
                .performTouchInput { click() }
            idle(1500)
            // each step shows its message (the third: the category tabs')
            if (it == 1) waitFor(hasText(text(R.string.instant_chart_categories_guide)))
            // its last steps are the industries' page
            if (it == 11) waitFor(hasText(text(R.string.choose_industries)))
        }
        waitFor {
            PreferencesHelper.read(context, PreferencesHelper.Keys.INSTANT_SHOWCASE_KEY, 0) == 14 &&
                state.charts.none { it.id == first.id && it.isVisible } && exists(hasText(tabs[0]) and isEnabled())
        }
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private companion object {
        const val STATUS = "INSTANT_CHARTS_nemadStatusCharts"
        const val SILVER_CHART = "INSTANT_CHARTS_hayajan_shakhes_bazar"
    }
}
