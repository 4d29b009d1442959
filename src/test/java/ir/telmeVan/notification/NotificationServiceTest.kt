/*
 * Seeds the in-memory tables with settings, bazars, industries, one selected category with two
 * titles, and a blocked stock. It then starts NotificationForegroundService with a watch list and
 * pushes ten notifications through the room handler. Exactly the ones expected to pass must get a
 * pop-up tagged with their id, besides the service's own foreground notification. The test also
 * checks a pop-up's title and text. Finally it checks that a STOCK_LIST_ACTION broadcast replaces
 * the stocks that a running service watches.
 */
package ir.telmeVan.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import ir.telmeVan.core.base.BaseApp
import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.notification.data.local.entity.NotificationBazarEntity
import ir.telmeVan.notification.data.local.entity.NotificationCategoryEntity
import ir.telmeVan.notification.data.local.entity.NotificationCategoryItemEntity
import ir.telmeVan.notification.data.local.entity.NotificationIndustryEntity
import ir.telmeVan.notification.data.local.entity.NotificationSettingsEntity
import ir.telmeVan.notification.data.socket.NotificationRoomHandler
import ir.telmeVan.notification.data.socket.handleNotifications
import ir.telmeVan.notification.model.notification.Notification
import ir.telmeVan.notification.model.notification.NotificationTitle
import ir.telmeVan.notification.presentation.service.NotificationForegroundService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The foreground service posts one pop-up per new notification that passes the stored filters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class NotificationServiceTest {
    private val kit = NotificationTestKit()

    @Before
    fun setUp() {
        kit.start()
        kit.tables.apply {
            // Settings 1 and 4 are on, while 5 and 6 are off; with those two off, the buy-queue
            // (isSaf) and fixed-income (isSan) notifications below are not posted.
            settings += listOf(
                NotificationSettingsEntity(1, "block list", true),
                NotificationSettingsEntity(4, "pop-up", true),
                NotificationSettingsEntity(5, "buy queue", false),
                NotificationSettingsEntity(6, "fixed income", false),
            )
            // Bazar 5 and industry "57" are unselected. Per the expectations below, a bazar or
            // industry absent from these tables still passes.
            bazars += listOf(NotificationBazarEntity(0, "بورس"), NotificationBazarEntity(5, "فرابورس", false), NotificationBazarEntity(19, "سایر"))
            industries += listOf(NotificationIndustryEntity("27", "metals"), NotificationIndustryEntity("57", "banks", false), NotificationIndustryEntity("null", "other"))
            // Category 1 is the selected one: HOTMONYBUY is on and jumpSar is off.
            categories += NotificationCategoryEntity(1, "", true)
            filters += listOf(
                NotificationCategoryItemEntity(NotificationTitle.HOTMONYBUY, 1, true),
                NotificationCategoryItemEntity(NotificationTitle.jumpSar, 1, false),
            )
            // The blocked stock's id, "blocked", is also in the watch list, so the block list
            // alone must stop it.
            blocked += Stock("blocked", "blocked")
        }
    }

    @After
    fun tearDown() = kit.stop()

    /**
     * The defaults describe a notification that passes, and each case below changes one field to
     * hit one filter.
     */
    private fun notification(
        id: String, stock: String = "a", title: NotificationTitle = NotificationTitle.HOTMONYBUY,
        bazar: String = "بورس", ind: String = "27", isSan: Int = 0, isSaf: Int = 0,
    ) = Notification(id = id, title = title, stkId = stock, stkName = stock, bazar = bazar, ind = ind, isSan = isSan, isSaf = isSaf)

    @Test
    fun postsTheNewNotificationsThatPassTheFilters() {
        val intent = Intent(kit.context, NotificationForegroundService::class.java)
            .putStringArrayListExtra(NotificationForegroundService.STOCK_LIST_TAG, arrayListOf("a", "b", "blocked"))
        // The service is created and started with the intent carrying the watch list a, b,
        // blocked.
        Robolectric.buildService(NotificationForegroundService::class.java, intent).create().startCommand(0, 1)
        getKoin().get<NotificationRoomHandler>().handleNotifications(listOf(
            notification("passes"),
            notification("other bazar", bazar = "unknown bazar"),
            notification("other industry", stock = "b", ind = "999"),
            notification("unselected bazar", bazar = "فرابورس"),
            notification("unselected industry", ind = "57"),
            notification("fixed income", isSan = 1),
            notification("buy queue", isSaf = 1),
            notification("blocked", stock = "blocked"),
            notification("not in the watch list", stock = "c"),
            notification("unselected title", title = NotificationTitle.jumpSar),
        ))
        val manager = shadowOf(kit.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Three pop-ups are expected; the other seven notifications are each stopped by one
        // filter.
        val expected = setOf("passes", "other bazar", "other industry")
        // Waits for the three pop-ups plus the foreground notification, then sleeps and idles so
        // that any late extra post would show in the count.
        kit.waitFor { manager.allNotifications.takeIf { it.size >= expected.size + 1 } }
        Thread.sleep(200)
        kit.idle()
        // the silent foreground notification (id 1, no tag) and one tagged pop-up each
        assertEquals(expected, expected.filter { manager.getNotification(it, 1) != null }.toSet())
        // A total of exactly four shows that none of the rejected notifications was posted.
        assertEquals(expected.size + 1, manager.allNotifications.size)
        // the stock's name over the notification's kind
        val popUp = shadowOf(manager.getNotification("passes", 1))
        assertEquals("a", popUp.contentTitle.toString())
        assertEquals(kit.context.getString(NotificationTitle.HOTMONYBUY.text), popUp.contentText.toString())

        // the view model's broadcast changes the watched stocks of a running service
        kit.context.sendBroadcast(Intent(NotificationForegroundService.STOCK_LIST_ACTION)
            .putStringArrayListExtra(NotificationForegroundService.STOCK_LIST_TAG, arrayListOf("c")))
        kit.idle()
        getKoin().get<NotificationRoomHandler>().handleNotifications(listOf(notification("c now", stock = "c"), notification("a now")))
        kit.waitFor { manager.getNotification("c now", 1) }
        Thread.sleep(200)
        kit.idle()
        // "a" is no longer watched, so "a now" gets no pop-up; waiting for "c now" first shows
        // that the batch was handled.
        assertEquals(null, manager.getNotification("a now", 1))
    }
}
