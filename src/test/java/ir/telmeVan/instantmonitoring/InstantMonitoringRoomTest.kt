/*
 * Checks, through the app's room handler, that the rasad records and industry series fed by
 * StandInServer's socket stay in strictly rising time order, first in the opening snapshot and
 * again after later points arrive. setUp starts Koin before signing in, since signIn resolves
 * Retrofit and SessionManager from it, and tearDown disconnects the socket before stopping Koin
 * for the same reason.
 */
package ir.telmeVan.instantmonitoring

import android.app.Application
import ir.telmeVan.core.socket.SocketHandler
import ir.telmeVan.instantmonitoring.data.socket.InstantMonitoringRoomHandler
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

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

    /**
     * Strict order: equal neighbours fail, and a list of zero or one element passes, since
     * zipWithNext then yields no pairs.
     */
    private fun <T : Comparable<T>> List<T>.isAscending() = zipWithNext().all { (a, b) -> a < b }

    @Test
    fun snapshotAndUpdatesStayInTimeOrder() {
        val room = get<InstantMonitoringRoomHandler>(InstantMonitoringRoomHandler::class.java)
        room.initialize()
        // Waits for more than two records and at least one industry entry, so the order checks
        // below have pairs to compare.
        idleUntil { room.rasad.value.size > 2 && room.rasadSanye.value.isNotEmpty() }
        val records = room.rasad.value
        val sanaye = room.rasadSanye.value
        // Times are compared in whole epoch seconds, so two records within the same second count
        // as out of order.
        assertTrue(records.map { it.time!!.time / 1000 }.isAscending())
        assertTrue(records.last().mos != null && records.last().NHM != null)
        val times = sanaye.getValue("time").map { it.toLong() }
        // The industry map holds one list per series, each expected to be as long as the "time"
        // list; getValue throws if "time" is missing.
        assertTrue(times.isAscending() && sanaye.values.all { it.size == times.size })

        // the next minute's record and industry points come after the ones before
        idleUntil { room.rasad.value.size > records.size && room.rasadSanye.value.getValue("time").size > times.size }
        assertTrue(room.rasad.value.map { it.time!!.time / 1000 }.isAscending())
        assertTrue(room.rasad.value.last().time!!.after(records.last().time))
        val next = room.rasadSanye.value
        assertTrue(next.getValue("time").map { it.toLong() }.isAscending())
        assertTrue(next.values.all { it.size == next.getValue("time").size })
    }
}
