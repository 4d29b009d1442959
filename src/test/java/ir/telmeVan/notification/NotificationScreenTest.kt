/*
 * Signs in against the test server, then replaces MainActivity's content with
 * NotificationScreenRoute alone, laid out right to left in the app theme. It walks through the
 * screen: the welcome sheet, a card's details, scroll-to-top, the type filter, the settings sheet
 * and its graphical switch, and the bazar chooser. The kit rule (order 0) starts the environment
 * before the compose rule (order 1) launches the activity, and stops it after. Each step waits for
 * text with waitForText instead of asserting at once, since the data arrives asynchronously.
 */
package ir.telmeVan.notification

import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.test.espresso.Espresso
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import ir.telmeVan.application.presentation.MainActivity
import ir.telmeVan.core.R
import ir.telmeVan.core.base.BaseApp
import ir.telmeVan.core.theme.TelmeVanTheme
import ir.telmeVan.notification.presentation.ui.NotificationScreenRoute
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The notification screen composed with the stand-in server's data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class NotificationScreenTest {
    private val kit = NotificationTestKit()

    /**
     * Order 0 makes this rule wrap the compose rule, so the server and Koin are up before
     * MainActivity is created and are torn down only after it closes.
     */
    @get:Rule(order = 0)
    val host = object : ExternalResource() {
        override fun before() = kit.start()
        override fun after() = kit.stop()
    }

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    /**
     * Strings are resolved through the activity, so the expected text matches what the screen
     * loads from the same resources.
     */
    private fun text(id: Int) = app.activity.getString(id)

    /**
     * Waits up to 20 seconds for any node containing the text as a substring. It searches the
     * unmerged tree, so text inside merged nodes is found too.
     */
    private fun waitForText(text: String) = app.waitUntil(20_000) {
        app.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun showsTheFeedTheReportsTheWatchListsAndTheSheets() {
        kit.signIn()
        // the notification route in place of the start screens (the main shell is the lead's)
        app.runOnUiThread { app.activity.setContent {
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                TelmeVanTheme {
                    Surface(color = MaterialTheme.colorScheme.background) {
                        val nav = rememberNavController()
                        NavHost(nav, "notification") {
                            // The route gets the local nav controller and an empty callback.
                            composable("notification") { NotificationScreenRoute(nav) {} }
                        }
                    }
                }
            }
        } }
        // the welcome sheet first
        waitForText("مشاهده")
        // The welcome sheet is dismissed through its "later" button before the rest of the screen
        // is checked.
        app.onNodeWithText("بعدا").performClick()
        waitForText(text(R.string.final_second_market_report))
        waitForText("دیده بان من")

        // a card opens its details: the table of today and the days before
        val cardText = hasText(text(R.string.per_capita_sale_purchases), substring = true)
        // Scrolls the vertically scrollable node until a matching card is composed, since a lazy
        // list does not compose items that are off screen.
        app.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performScrollToNode(cardText)
        // Several nodes can match, so the first is clicked.
        app.onAllNodes(cardText, useUnmergedTree = true)[0].performClick()
        waitForText(text(R.string.additional_info))
        waitForText(text(R.string.twenty_two_days))
        // Back closes the details before the scroll button is used.
        Espresso.pressBack()
        // away from the top, the scroll button takes the list back to its first item
        app.onNodeWithContentDescription(text(R.string.scroll_to_top)).performClick()
        waitForText(text(R.string.final_second_market_report))

        // the type filter: categories and the titles with their switches
        app.onNodeWithContentDescription(text(R.string.filter)).performClick()
        waitForText(text(R.string.hot_money_buy))
        Espresso.pressBack()
        // the settings sheet; its graphical-display switch turns the cards into text
        app.onNodeWithContentDescription(text(R.string.settings)).performClick()
        waitForText(text(R.string.notification_settings_title))
        // The switch is toggled through its label text.
        app.onNodeWithText("نمایش گرافیکی").performClick()
        Espresso.pressBack()
        // The cards in their text form are recognised by this word, matched as a substring.
        waitForText("گروه ")
        // the extra filters, then the bazars
        app.onNodeWithContentDescription(text(R.string.other_filters)).performClick()
        waitForText(text(R.string.choose_bazar))
        // Choosing the bazar option opens the list of bazars.
        app.onNodeWithText(text(R.string.choose_bazar)).performClick()
        waitForText("بازار اول فرابورس")
        Espresso.pressBack()
    }
}
