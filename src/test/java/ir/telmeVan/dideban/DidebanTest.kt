/*
 * Tests DidebanRoomHandler and DidebanViewModel taken from Koin after MarketTesting starts the
 * server and signs in. The room's init snapshot has to give static and dynamic maps with the same
 * keys, and each later tick must replace the dynamic map with a new instance. An unreadable
 * snapshot must leave the room still adding its stream listeners. Sorting a column with missing
 * values must put the nulls last when ascending and first when descending.
 */
package ir.telmeVan.dideban

import android.app.Application
import ir.telmeVan.core.socket.SocketHandler
import ir.telmeVan.dideban.data.socket.DidebanRoomHandler
import ir.telmeVan.dideban.model.DidebanColumn
import ir.telmeVan.dideban.presentation.ui.DidebanContract.Event
import ir.telmeVan.dideban.presentation.ui.DidebanViewModel
import ir.telmeVan.marketMap.MarketTesting
import ir.telmeVan.marketMap.MarketTesting.idle
import ir.telmeVan.marketMap.MarketTesting.waitFor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The market watch (dideban) from the stand-in server's room "dideban". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DidebanTest {
    @Before
    fun setUp() {
        MarketTesting.start()
        MarketTesting.signIn("09120000001", "gold-pass-1")
    }

    @After
    fun tearDown() = MarketTesting.stop()

    @Test
    fun roomSnapshotIsParsedAndUpdatesReplaceIt() {
        val room = getKoin().get<DidebanRoomHandler>()
        room.initialize()
        // waitFor retries until the block gives a non-null value, here a state with both maps
        // filled.
        val first = waitFor { room.state.value.takeIf { it.staticData.isNotEmpty() && it.dynamicData.isNotEmpty() } }
        // loading is still true once both maps hold data.
        assertTrue(first.loading)
        assertEquals(first.staticData.keys, first.dynamicData.keys)
        val steel = first.staticData.values.first { it.stkName == "فولاد" }
        assertEquals("27", steel.ind)
        assertEquals(0, steel.isSan)
        assertTrue(first.dynamicData.values.all { it.tval != null && it.plp != null && it.buyNRatio != null })
        // the server's next tick sends dideban:stocks_dynamic, a new map in place of the old one
        val next = waitFor { room.state.value.dynamicData.takeIf { it !== first.dynamicData } }
        // The check is on identity, because a new map can hold values equal to the old one.
        assertNotSame(first.dynamicData, next)
        assertEquals(first.staticData.keys, next.keys)
    }

    @Test
    fun aSnapshotThatFailsToReadLeavesTheRoomListening() {
        val room = getKoin().get<DidebanRoomHandler>()
        val socket = waitFor { getKoin().get<SocketHandler>().socket }
        room.initializeEvents()
        // Calls the init:dideban listeners directly, with three bytes that can't be read as
        // staticProps.
        socket.listeners("init:dideban").forEach { it.call(JSONObject().put("staticProps", byteArrayOf(1, 2, 3))) }
        // the failure is logged and the state kept; the stream listeners still come in on the app's live socket scope
        waitFor { socket.listeners("dideban:stocks_dynamic").ifEmpty { null } }
        // The app scope from Koin must still be active after the failed read.
        assertTrue(getKoin().get<CoroutineScope>().isActive)
    }

    @Test
    fun rowsWithoutAValueGoLastAscendingFirstDescending() {
        val vm = getKoin().get<DidebanViewModel>()
        // All 14 rows from the room must be present before sorting.
        waitFor { vm.state.value.items.takeIf { it.size == 14 } }
        // Each item is a triple; valueProvider takes its third part as the dynamic data and its
        // second as the static data.
        fun values(column: DidebanColumn) = vm.state.value.items.map { column.valueProvider(it.third, it.second) }
        val withNull = DidebanColumn("nav", "nav", { dynamic, _ -> dynamic?.nav })
        // idle() lets the view model handle the event before the state is polled.
        vm.setEvent(Event.SortBy(withNull)); idle()
        // The first SortBy sorts ascending, which puts rows without nav last.
        waitFor { values(withNull).takeIf { it.first() != null && it.last() == null } }
        vm.setEvent(Event.SortBy(withNull)); idle()
        waitFor { values(withNull).takeIf { it.first() == null && it.last() != null } }
    }
}
