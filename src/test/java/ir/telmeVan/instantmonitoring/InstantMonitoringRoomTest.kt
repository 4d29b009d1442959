package ir.telmeVan.instantmonitoring

import android.app.Application
import ir.telmeVan.core.socket.SocketHandler
import ir.telmeVan.instantmonitoring.data.socket.InstantMonitoringRoomHandler
import ir.telmeVan.instantmonitoring.model.SanayeSettings
import ir.telmeVan.instantmonitoring.presentation.ui.InstantMonitoringContract.Event
import ir.telmeVan.instantmonitoring.presentation.ui.InstantMonitoringViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.math.abs

/** The "rasad" room of the stand-in server, through the app's room handler and view model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstantMonitoringRoomTest {

    @Before
    fun setUp() {
        startInstantKoin()
        signIn()
    }

    @After
    fun tearDown() {
        get<SocketHandler>(SocketHandler::class.java).disconnect()
        stopKoin()
    }

    private fun <T : Comparable<T>> List<T>.isAscending() = zipWithNext().all { (a, b) -> a < b }

    @Test
    fun snapshotAndUpdatesStayInTimeOrder() {
        val room = get<InstantMonitoringRoomHandler>(InstantMonitoringRoomHandler::class.java)
        room.initialize()
        idleUntil { room.rasad.value.size > 2 && room.rasadSanye.value.isNotEmpty() }
        val records = room.rasad.value
        val sanaye = room.rasadSanye.value
        assertTrue(records.map { it.time!!.time / 1000 }.isAscending())
        assertTrue(records.last().mos != null && records.last().NHM != null)
        val times = sanaye.getValue("time").map { it.toLong() }
        assertTrue(times.isAscending() && sanaye.values.all { it.size == times.size })

        // the next minute's record and industry points come after the ones before
        idleUntil { room.rasad.value.size > records.size && room.rasadSanye.value.getValue("time").size > times.size }
        assertTrue(room.rasad.value.map { it.time!!.time / 1000 }.isAscending())
        assertTrue(room.rasad.value.last().time!!.after(records.last().time))
        val next = room.rasadSanye.value
        assertTrue(next.getValue("time").map { it.toLong() }.isAscending())
        assertTrue(next.values.all { it.size == next.getValue("time").size })
    }

    @Test
    fun industriesAreRankedByEachOptionOrPickedByHand() {
        val vm = get<InstantMonitoringViewModel>(InstantMonitoringViewModel::class.java)
        fun shown() = vm.state.value.sanayeChart.charts.map { it.sanyeId }
        idleUntil { vm.state.value.sanayeData.isNotEmpty() && shown().first() != null }

        // each option's five, from the data they were chosen from (a live update chosen under the
        // option before is replaced by the next one)
        fun checkRanking(score: (List<Number>) -> Float?) = idleUntil {
            val state = vm.state.value
            val scores = state.sanayeData.filterKeys { it != "time" }.mapValues { score(it.value) }
            val chosen = state.sanayeChart.charts.mapNotNull { it.sanyeId }
            val ranked = chosen.map { scores.getValue(it) ?: return@idleUntil false }
            val left = scores.filterKeys { it !in chosen }.values.filterNotNull()
            ranked == ranked.sortedDescending() && (chosen.size == 5 || left.isEmpty()) && left.all { it <= ranked.last() }
        }
        checkRanking { abs(it.first().toFloat() - it.last().toFloat()) }

        val options = vm.state.value.sanayeSettings.options
        vm.setEvent(Event.OnSanayeOptionChanged(options[1]))
        idleUntil { vm.state.value.sanayeSettings.selectedOption == options[1] }
        checkRanking { it.last().toFloat().takeIf { v -> v >= 0 } }

        vm.setEvent(Event.OnSanayeOptionChanged(options[2]))
        idleUntil { vm.state.value.sanayeSettings.selectedOption == options[2] }
        checkRanking { it.last().toFloat().takeIf { v -> v <= 0 }?.let { v -> -v } }

        // by hand: the picked industries in their order, the other slots empty
        vm.setEvent(Event.OnAutoSelectChanged(false))
        vm.setEvent(Event.OnSanayeSettingsChanged(SanayeSettings(isAutoSelectOn = false, selectedSanayeIds = listOf("57", "13"))))
        idleUntil { shown() == listOf("57", "13", null, null, null) }
    }
}
