/*
 * Checks two shell pieces without launching MainActivity. handleNewIntent is fed view intents and
 * the events it emits are gathered in order. rememberDrawerItems is composed in a bare
 * ComponentActivity so its items can be clicked directly. The config's plain Application keeps the
 * app's own Application class out of these tests.
 */
package ir.telmeVan.application

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import ir.telmeVan.application.model.DrawerItems
import ir.telmeVan.application.presentation.main.MainContract.Event
import ir.telmeVan.application.presentation.main.handleNewIntent
import ir.telmeVan.application.presentation.main.rememberDrawerItems
import ir.telmeVan.core.R
import ir.telmeVan.core.navigation.Route
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The main shell's rules: deep links and the drawer's items. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShellRulesTest {

    /**
     * Builds an ACTION_VIEW intent, with no data when link is null, and returns the emitted events
     * in order.
     */
    private fun eventsOf(link: String?): List<Event> = mutableListOf<Event>().also { events ->
        handleNewIntent(Intent(Intent.ACTION_VIEW, link?.let(Uri::parse)), events::add)
    }

    @Test
    fun deepLinksOpenTheNotificationTabOrTheOrderConfirmation() {
        assertEquals(listOf(Event.TabNavigation(Route.Notification)), eventsOf("app://app.market-app.example/Notification"))
        val payment = "app://app.market-app.example/payment/callback?Authority=A1&Status=NOK"
        // The payment callback is passed on whole, query included.
        assertEquals(listOf(Event.HandlePaymentIntent(payment)), eventsOf(payment))
        // the notification check comes first; other paths and a launch without data do nothing
        assertEquals(listOf(Event.TabNavigation(Route.Notification)), eventsOf("https://app.market-app.example/payment/Notification"))
        assertEquals(emptyList<Event>(), eventsOf("https://app.market-app.example/profile"))
        assertEquals(emptyList<Event>(), eventsOf(null))
    }

    @Test
    fun drawerItemsSendTheirEventsAndLinks() {
        val events = mutableListOf<Event>()
        var liveTrading = 0
        var share = 0
        lateinit var items: List<DrawerItems>
        // setContent starts the composition; the idle below runs it so that items is assigned
        // before use.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            items = rememberDrawerItems({ liveTrading++ }, { share++ }, events::add)
        }
        shadowOf(Looper.getMainLooper()).idle()

        // Keyed by title resource id; getValue throws if an item is missing.
        val simple = items.filterIsInstance<DrawerItems.SimpleDrawerItem>().associateBy { it.title }
        simple.getValue(R.string.buy_subscription).click()
        simple.getValue(R.string.live_trading).click()
        simple.getValue(R.string.show_guide).click()
        simple.getValue(R.string.install_extension).click()
        simple.getValue(R.string.about_us).click()
        // Live trading and share go to their callbacks rather than to events; about-us both calls
        // share and closes the drawer.
        assertEquals(listOf(Event.OnBuySubscriptionClicked, Event.OnShowGuide, Event.ToExtension, Event.OnCloseDrawer), events)
        assertEquals(1 to 1, liveTrading to share)

        events.clear()
        // Clearing first lets the count below cover only link events.
        listOf(R.string.stock_mart, R.string.journal, R.string.call_us).forEach { simple.getValue(it).click() }
        val dropDowns = items.filterIsInstance<DrawerItems.DropDownDrawerItem>().associateBy { it.title }
        assertEquals(3, dropDowns.getValue(R.string.course).list.size)
        assertEquals(8, dropDowns.getValue(R.string.blogs).list.size)
        dropDowns.values.flatMap { it.list }.forEach { it.click() }
        // Three link items plus 3 course and 8 blog entries make 14, so any other dropdown must
        // contribute no entries.
        assertEquals(14, events.size)
        assertTrue(events.all { it is Event.OnLinkClicked && it.link.startsWith("https://") })
    }
}
