/*
 * Tests NotificationRoomHandler against the test server's notifications room, with
 * NotificationTestKit starting and stopping the environment around each test. The first test signs
 * in, initializes the handler and waits for each flow to fill: the live feed, the pre-market
 * reports keyed by title, both post-market reports, the analysis-started flag and the analysis. It
 * then requests historical alerts for one stock id. The second test checks how a JSON null and an
 * empty analysis-started event are read, and the third feeds two overlapping batches straight to
 * handleNotifications.
 */
package ir.telmeVan.notification

import com.google.gson.Gson
import ir.telmeVan.core.base.BaseApp
import ir.telmeVan.core.utils.CoreUtils
import ir.telmeVan.core.utils.toDateTimeFormat
import ir.telmeVan.core.utils.toJalali
import ir.telmeVan.core.utils.toStringFormat
import ir.telmeVan.core.utils.toTimeFormat
import ir.telmeVan.notification.data.socket.NotificationRoomHandler
import ir.telmeVan.notification.data.socket.handleNotifications
import ir.telmeVan.notification.data.socket.launchNotificationCoroutine
import ir.telmeVan.notification.model.marketReport.MarketReportAnalyze
import ir.telmeVan.notification.model.marketReport.MarketReportHajmmashkok
import ir.telmeVan.notification.model.marketReport.MarketReportIndustry
import ir.telmeVan.notification.model.marketReport.MarketReportStock
import ir.telmeVan.notification.model.marketReport.MarketReportTitle
import ir.telmeVan.notification.model.notification.Notification
import ir.telmeVan.notification.model.notification.NotificationTitle
import ir.telmeVan.notification.model.notification.TechnicalStrategy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The "notifications" room of the stand-in server, decompressed and parsed by the room handler. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class NotificationRoomHandlerTest {
    private val kit = NotificationTestKit()

    @Before
    fun setUp() = kit.start()

    @After
    fun tearDown() = kit.stop()

    @Test
    fun joinedRoomGivesTheFeedTheReportsAndTheHistory() {
        kit.signIn()
        val handler = getKoin().get<NotificationRoomHandler>()
        handler.initialize()

        // init:midMarket, newest first; a Navasan_* title is read as its own kind
        val feed = kit.waitFor { handler.getNotifications().value.ifEmpty { null } }
        // The feed is ordered newest first: no alert's time is before the one after it.
        assertTrue(feed.zipWithNext().all { (a, b) -> !a.time.before(b.time) })
        // The last element is the oldest alert. It is kept to find the same alert in the history
        // below.
        val first = feed.last()
        assertEquals(NotificationTitle.HOTMONYBUY, first.title)
        assertEquals("فولاد", first.stkName)
        assertEquals(listOf(TechnicalStrategy.ST1), first.content.techStList)
        assertTrue(first.content.sarkhar!! > 0 && first.content.hmbCount > 0)

        // each report under its title, in its own model
        val pre = kit.waitFor { handler.getPreMarket().value.ifEmpty { null } }
        // Each title maps to a list holding only its own report model.
        assertTrue(pre[MarketReportTitle.hajmmashkok]!!.all { it is MarketReportHajmmashkok })
        assertTrue(pre[MarketReportTitle.stk_HMB]!!.all { it is MarketReportStock && it.NHM > 0 })
        assertTrue(pre[MarketReportTitle.ind_HMB]!!.all { it is MarketReportIndustry && it.industry.isNotEmpty() })
        kit.waitFor { handler.getPostMarketReportFirst().value.ifEmpty { null } }
        kit.waitFor { handler.getPostMarketReportSecond().value.ifEmpty { null } }
        // takeIf yields null while the flag is false, so waitFor keeps polling until it turns
        // true.
        assertTrue(kit.waitFor { handler.getPreMarketAnalyzeStarted().value.takeIf { it } })

        // the analysis comes in two events with the same titles: both days are kept
        val analyze = kit.waitFor {
            // Waits until the analysis spans two distinct days, which shows the second event's
            // entries were added beside the first rather than replacing them.
            handler.getPreMarketAnalyze().value.takeIf { m -> m.values.flatten().map { it.day }.toSet().size == 2 }
        }
        assertTrue(analyze[MarketReportTitle.order_kharid_sangin]!!.all { it is MarketReportAnalyze && it.safVal > 0 })

        // notifications:historical answers the stock's last three sessions under their days, each alert shown at its
        // session time as the live one is
        val folad = "9416377857248695"
        handler.requestHistoricalNotifications(listOf(folad))
        val history = kit.waitFor { handler.getHistorical().value?.data?.ifEmpty { null } }
        // Exactly three days are expected.
        assertEquals(3, history.size)
        history.forEach { (day, data) ->
            assertTrue(data.marketData.single().let { it.stkId == folad && it.NHM != null })
            assertTrue(data.notifications.isNotEmpty() && data.notifications.all { it.stkName == "فولاد" && it.title != null })
            assertTrue(data.notifications.zipWithNext().all { (a, b) -> !a.time.before(b.time) })
            // Matches the oldest live alert by the part of its id after the last '-'.
            val sameAlert = data.notifications.first { it.id.substringAfterLast('-') == first.id.substringAfterLast('-') }
            // The expected text is the session day in Jalali form, then " - ", then the live
            // alert's time of day, wrapped in the left-to-right embedding marks U+202A and U+202C.
            val shown = "\u202A${CoreUtils.parseDate(day)!!.toJalali().toStringFormat()} - ${first.time.toTimeFormat()}\u202C"
            assertEquals(shown, sameAlert.time.toDateTimeFormat())
        }
    }

    @Test
    fun missingOrNullValuesReadAsTheirDefaults() {
        // a JSON null in an alert's content reads as an absent key, and the alert is kept
        val alert = getKoin().get<Gson>().fromJson("""{"id":"1","content":{"sarkhar":null,"hmb":5}}""", Notification::class.java)
        // The null sarkhar reads as 0.0.
        assertEquals(0.0, alert.content.sarkhar!!, 0.0)
        assertEquals(5L, alert.content.hmb)
        // notif:preMarketAnalyzeStarted with no value is false, and the handler's scope takes the next one
        val handler = getKoin().get<NotificationRoomHandler>()
        // The flag is set to true first, so waitFor can observe it dropping to false.
        handler._preMarketAnalyzeStarted.value = true
        // An event with no arguments sets the flag to false.
        handler.launchNotificationCoroutine(emptyArray())
        kit.waitFor { handler.getPreMarketAnalyzeStarted().value.takeIf { !it } }
        // A second event with true sets it back, which shows the scope still handles events after
        // the previous one.
        handler.launchNotificationCoroutine(arrayOf(true))
        assertTrue(kit.waitFor { handler.getPreMarketAnalyzeStarted().value.takeIf { it } })
    }

    @Test
    fun liveBatchGoesFirstOnceAndToTheServicesFlow() {
        val handler = getKoin().get<NotificationRoomHandler>()
        fun notification(id: String) = Notification(id = id, title = NotificationTitle.HOTMONYBUY)
        // The first batch arrives newest first: "2" then "1".
        handler.handleNotifications(listOf(notification("2"), notification("1")))
        kit.waitFor { handler.getNotifications().value.ifEmpty { null } }
        // The second batch overlaps the first on "2".
        handler.handleNotifications(listOf(notification("3"), notification("2")))
        // newNotifications holds only the latest batch, in the order it was given.
        assertEquals(listOf("3", "2"), kit.waitFor { handler.newNotifications.value.takeIf { it.size == 2 && it[0].id == "3" } }.map { it.id })
        // The feed merges both batches newest first and keeps "2" only once: 3, 2, 1.
        assertEquals(listOf("3", "2", "1"), kit.waitFor { handler.getNotifications().value.takeIf { it.size == 3 } }.map { it.id })
    }
}
