/*
 * Checks the chart, range and order rules of instant monitoring under the market's Tehran clock.
 * draw runs CreateChartSeries against a ChartPage on a ChartsView's message channel and reads back
 * each series' setSeries points. The range test shifts the default time zone so a view model sees
 * a chosen local time. The order test drives OnOrderChanged into a MemoryChartOrderDao and reads
 * it back with a second view model. tearDown restores the zone captured when the test instance was
 * made.
 */
package ir.telmeVan.instantmonitoring

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.tradingview.lightweightcharts.runtime.WebMessageChannel
import com.tradingview.lightweightcharts.runtime.messaging.LogLevel
import ir.telmeVan.core.utils.CoreUtils
import ir.telmeVan.instantmonitoring.model.ChartOrder
import ir.telmeVan.instantmonitoring.model.Rasad
import ir.telmeVan.instantmonitoring.model.RasadChart
import ir.telmeVan.instantmonitoring.model.ViewCategory
import ir.telmeVan.instantmonitoring.presentation.ui.InstantMonitoringContract
import ir.telmeVan.instantmonitoring.presentation.ui.InstantMonitoringContract.Event
import ir.telmeVan.instantmonitoring.presentation.ui.InstantMonitoringViewModel
import ir.telmeVan.instantmonitoring.utils.CreateChartSeries
import ir.telmeVan.instantmonitoring.utils.Utils
import ir.telmeVan.lightweightcharts.view.ChartsView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.SimpleTimeZone
import java.util.TimeZone

/** The rules the instant-monitoring jobs rest on: chart windows, the automatic range, chart orders. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstantMonitoringRulesTest {
    private val deviceZone = TimeZone.getDefault()

    @Before
    fun setUp() {
        // the market's clock, as on the app's devices
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"))
    }

    @After
    fun tearDown() {
        stopKoin()
        TimeZone.setDefault(deviceZone)
    }

    /**
     * Builds a record by parsing JSON through appGson; fields is spliced in raw, so it must be
     * valid JSON members, and time is the epoch milliseconds CoreUtils.createTime gives for that
     * hour and minute.
     */
    private fun record(hour: Int, minute: Int, fields: String) =
        appGson.fromJson("""{"time": ${CoreUtils.createTime(hour, minute).time}, $fields}""", Rasad::class.java)

    /** Draws [chart] over [data] in the range 09:05-12:30; gives each series' points as (epoch s, value). */
    private fun draw(chart: RasadChart, data: List<Rasad>): List<List<Pair<Long, Float>>> {
        val page = ChartPage()
        val view = ChartsView(ApplicationProvider.getApplicationContext())
        // The channel gets two ports; every check below reads only the first.
        view.webMessageController.setWebMessageChannel(WebMessageChannel(LogLevel.NONE, listOf(page, ChartPage())))
        val range = InstantMonitoringContract.State().times[1]
        CreateChartSeries(data, chart, range.from, range.to, view.api, CoroutineScope(Dispatchers.Default), view)
        // Done once the page has seen one setSeries call per entry in chart.charts.
        idleUntil { page.calls("setSeries").size == chart.charts.size }
        // Line series ids come before baseline ids, and the returned lists follow this order,
        // which the index-based assertions rely on; ChartPage answers each add call with its own
        // uuid, so these uuids are the seriesIds that setSeries carries.
        val ids = page.calls("addLineSeries").map { it["uuid"].asString } +
            page.calls("addBaselineSeries").map { it["uuid"].asString }
        return ids.map { id ->
            page.calls("setSeries").first { it["params"].asJsonObject["seriesId"].asString == id }["params"]
                .asJsonObject["data"].asJsonArray.map { it.asJsonObject["time"].asLong to it.asJsonObject["value"].asFloat }
        }
    }

    @Test
    fun chartsTakeTheRangesRecordsThroughTheNewestInSelectedUnits() {
        val data = listOf(
            record(8, 50, """"mos": 1, "man": 1"""),
            record(9, 0, """"mos": 2, "man": 5"""),
            record(9, 6, """"mos": 300, "man": 120, "NHM": 20000000000"""),
            record(9, 30, """"mos": 310, "man": 400, "NHM": -5000000000"""),
            record(12, 29, """"mos": 280, "man": 200, "NHM": 2500000000"""),
            record(12, 31, """"mos": 9, "man": 9, "NHM": 1"""),
        )
        // Of the six records only these three fall inside 09:05-12:30; 08:50, 09:00 and 12:31 must
        // leave no point.
        val seconds = listOf(CoreUtils.createTime(9, 6), CoreUtils.createTime(9, 30), CoreUtils.createTime(12, 29))
            .map { it.time / 1000 }
        val charts = Utils.createDefaultChartSettings().filterIsInstance<RasadChart>()

        // market status: positive and negative symbols and their difference, 09:06 to 12:29 inclusive
        val status = draw(charts.first { it.id == "INSTANT_CHARTS_nemadStatusCharts" }, data)
        assertEquals(seconds.zip(listOf(300f, 310f, 280f)), status[0])
        assertEquals(seconds.zip(listOf(120f, 400f, 200f)), status[1])
        // The third series is expected to hold the size of the gap: 300 and 120 give 180, and 310
        // against 400 gives 90, not -90.
        assertEquals(seconds.zip(listOf(180f, 90f, 80f)), status[2])

        // big money in billion toman (1e10 rial); records without the field leave no point
        val bigMoney = draw(charts.first { it.id == "INSTANT_CHARTS_NHM" }, data)
        assertEquals(emptyList<Pair<Long, Float>>(), bigMoney[0])
        // 20000000000 / 1e10 = 2, -5000000000 gives -0.5 and 2500000000 gives 0.25; the first
        // series is expected to get no points from these records.
        assertEquals(seconds.zip(listOf(2f, -0.5f, 0.25f)), bigMoney[1])
    }

    /** A view model made while the device's clock shows [minuteOfDay]. */
    private fun viewModelAt(minuteOfDay: Int): InstantMonitoringViewModel {
        // Minutes since UTC midnight, from the wall clock.
        val utcMinute = ((System.currentTimeMillis() / 60_000) % 1440).toInt()
        // Offset that puts the device at minuteOfDay, folded into -720..719. Example: minuteOfDay
        // 600 at UTC minute 1400: (600-1400)%1440 = -800, then (-800+1440+720)%1440 - 720 = 640,
        // and 1400+640 wraps to 600.
        val offset = ((minuteOfDay - utcMinute) % 1440 + 1440 + 720) % 1440 - 720
        TimeZone.setDefault(SimpleTimeZone(offset * 60_000, "device"))
        return get(InstantMonitoringViewModel::class.java)
    }

    @Test
    fun rangeIsChosenFromTheClock() {
        startInstantKoin()
        // after 12:30 (or before 08:00) the whole day: the last range
        val closed = viewModelAt(16 * 60 + 40)
        // 16:40 is after 12:30, so the last range must end up selected.
        idleUntil { closed.state.value.selectedTime == closed.state.value.times.last() }

        // in the morning, the later of the first two ranges holding the market's time, else as it was
        val tehran = java.util.Calendar.getInstance(TimeZone.getTimeZone("Asia/Tehran"))
        // The market's own minute of day, read in Tehran whatever the device zone now is.
        val now = tehran.get(java.util.Calendar.HOUR_OF_DAY) * 60 + tehran.get(java.util.Calendar.MINUTE)
        val open = viewModelAt(10 * 60)
        val times = open.state.value.times
        // 545 is 09:05 and 750 is 12:30, the bounds of times[1]; outside them the test expects
        // times[0].
        val expected = when (now) {
            in 545 until 750 -> times[1]
            else -> times[0]
        }
        idleUntil { open.state.value.orders.isNotEmpty() }
        // After orders arrive the looper keeps running half a second, so any later range change
        // has landed before the check.
        idleFor(500)
        assertEquals(expected, open.state.value.selectedTime)
    }

    @Test
    fun ordersAreSeededThenKeptAndApplied() {
        val dao = MemoryChartOrderDao()
        startInstantKoin(dao)
        val first = get<InstantMonitoringViewModel>(InstantMonitoringViewModel::class.java)
        idleUntil { first.state.value.orders.isNotEmpty() }
        // the defaults are stored on first read, in the default order
        assertEquals(Utils.createDefaultChartOrders(), dao.rows.values.toList())

        // the market's charts reordered (the last first) and the first hidden, as the order sheet
        // hands them over: each category numbered from 0
        val bazar = first.state.value.orders.filter { it.category == ViewCategory.BAZAR }.map { it.copy() }
        val reordered = (listOf(bazar.last()) + bazar.dropLast(1))
            .mapIndexed { i, order -> order.copy(order = i, isVisible = order.isVisible && order.id != bazar.first().id) }
        val others = first.state.value.orders.filter { it.category != ViewCategory.BAZAR }
        first.setEvent(Event.OnOrderChanged(reordered + others))
        idleUntil { dao.rows.getValue(bazar.first().id).order == 1 }
        assertFalse(dao.rows.getValue(bazar.first().id).isVisible)

        fun shownBazar(vm: InstantMonitoringViewModel) =
            vm.state.value.charts.filter { it.category == ViewCategory.BAZAR && it.isVisible }.map { it.id }
        val expected = reordered.filter { it.isVisible }.map(ChartOrder::id)
        assertEquals(expected, shownBazar(first))

        // the next start reads them back
        val next = get<InstantMonitoringViewModel>(InstantMonitoringViewModel::class.java)
        idleUntil { next.state.value.orders.isNotEmpty() }
        assertEquals(expected, shownBazar(next))
    }
}
