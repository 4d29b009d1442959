/*
 * Drives the main shell end to end under Robolectric. Each test seeds a signed-in session with
 * seedSignIn, launches MainActivity and works the Compose tree through semantics matchers.
 * Outgoing intents are checked through the shadow application, and server state is checked through
 * direct HTTP calls. The waits allow up to 20 s because screens fill from the server
 * asynchronously; nextStarted also idles the main looper so callbacks reach the UI. The profile
 * test changes server data and restores it in a finally block so later tests see it unchanged.
 */
package ir.telmeVan.application

import android.app.Application
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.children
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ir.telmeVan.application.model.TimeLineItem
import ir.telmeVan.application.presentation.MainActivity
import ir.telmeVan.application.presentation.main.extension.ExtensionContract
import ir.telmeVan.core.R
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.local.SecureStorage
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.utils.CoreUtils
import ir.telmeVan.testing.HostRule
import ir.telmeVan.testing.StandInServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Signs in at the stand-in server and leaves the session where the app keeps it; the intro and welcome sheets are seen. */
internal fun seedSignIn(phone: String, password: String) {
    val context = ApplicationProvider.getApplicationContext<Application>()
    // The credentials go into the JSON unescaped, so plain digits and letters are expected.
    val body = """{"phoneNumber":"$phone","password":"$password"}""".toRequestBody("application/json".toMediaType())
    // The tokens come from data.tokens in the response; a missing level throws and fails the test,
    // and use closes the response.
    val tokens = OkHttpClient().newCall(Request.Builder().url(StandInServer.url + "auth/signin/").post(body).build()).execute()
        .use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject["tokens"].asJsonObject }
    // Saved where the app reads its session, so MainActivity starts signed in without showing the
    // auth screen.
    SecureStorage.saveTokens(context, tokens["refresh_token"].asString, tokens["access_token"].asString)
    SecureStorage.write(context, "USER_PHONE_NUMBER", phone)
    // These flags mark the intro as seen and turn off the welcome and free sheets, so nothing
    // covers the shell when it opens.
    PreferencesHelper.write(context, PreferencesHelper.Keys.INTRO_KEY, true)
    PreferencesHelper.write(context, PreferencesHelper.Keys.SHOW_WELCOME_KEY, false)
    PreferencesHelper.write(context, PreferencesHelper.Keys.SHOW_FREE_DIALOG_KEY, false)
}

/**
 * The main shell from MainActivity: the drawer, its header and links, the tabs, live trading, sharing, the guide reset, the
 * extension guide, the "soon" pages, deep links and back, logout (dark mode: DarkModeNativeGraphicsTest; crash: CrashReportTest).
 */
// tall enough for the whole drawer list to be composed
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class MainJobsTest {
    @get:Rule(order = 0)
    val host = HostRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private fun text(id: Int) = context.getString(id)
    /**
     * Searches the unmerged tree, so text inside merged items such as buttons is found; it fails
     * after 20 s.
     */
    private fun waitFor(matcher: SemanticsMatcher) = compose.waitUntil(20_000) {
        compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }
    /**
     * Searches the merged tree, where state matchers such as isSelected or isEnabled apply to a
     * whole item.
     */
    private fun waitForMerged(matcher: SemanticsMatcher) =
        compose.waitUntil(20_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
    /**
     * Waits for the menu button, taps it, then polls until the header reports as displayed;
     * runCatching turns each failed assertion into false.
     */
    private fun openDrawer() {
        waitFor(hasContentDescription(text(R.string.side_menu)))
        compose.onNodeWithContentDescription(text(R.string.side_menu)).performClick()
        compose.waitUntil(20_000) { runCatching { compose.onNode(drawerHeader).assertIsDisplayed() }.isSuccess }
    }
    private val drawerHeader get() = hasContentDescription(text(R.string.profile)) and hasClickAction()

    @Test
    fun drawerHeaderOpensProfileTabsSwitchAndALinkOpensTheBrowser() {
        // the tours would cover the tabs
        CoreUtils.dismissGuides(context)
        seedSignIn("09120000001", "gold-pass-1")
        ActivityScenario.launch(MainActivity::class.java).use {
            openDrawer()
            // The header must carry both the phone and the subscription label joined directly to
            // the tier name.
            compose.onNode(drawerHeader and hasText("09120000001") and hasText(text(R.string.subscription_label) + text(UserType.GOLD.res)))
                .assertIsDisplayed()
            compose.onNodeWithText(text(R.string.call_us)).performClick()
            // The link opens asynchronously: peek polls without consuming, and nextStartedActivity
            // then takes the intent.
            compose.waitUntil(10_000) { shadowOf(context).peekNextStartedActivity() != null }
            val opened = shadowOf(context).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to "https://site.example/contact/", opened.action to opened.dataString)

            // the drawer stays open behind the browser; its header opens Profile, with its own phone line
            val phones = { compose.onAllNodes(hasText("09120000001"), useUnmergedTree = true).fetchSemanticsNodes().size }
            // Profile adds one more node with the phone, so a count above this baseline shows its
            // content has loaded.
            val before = phones()
            compose.onNode(drawerHeader).performClick()
            waitFor(hasText(text(R.string.purchased_subscriptions)))
            compose.waitUntil(20_000) { phones() > before }
            // The profile's own subscription line uses this literal prefix rather than the
            // drawer's label string.
            waitFor(hasText("اشتراک : " + text(UserType.GOLD.res)))

            compose.onNodeWithText(text(R.string.instant_monitoring)).performClick()
            waitFor(hasContentDescription(text(R.string.time_range)))
            // The second instant-monitoring page; isSelectable keeps the match on the tab rather
            // than on other nodes with that text.
            val page = hasText(context.resources.getStringArray(R.array.instance_monitoring_items)[1]) and isSelectable()
            // The click waits until the tab is enabled, since a disabled tab would ignore it.
            waitForMerged(page and isEnabled())
            compose.onNode(page).performClick()
            waitForMerged(page and isSelected())
            // the historical tab's top bar repeats the tab's label
            compose.onNodeWithText(text(R.string.historical_monitoring)).performClick()
            // While the historical tab is open its label appears twice, in the bottom bar and in
            // the top bar; leaving it brings the count back to one.
            compose.waitUntil(20_000) { compose.onAllNodes(hasText(text(R.string.historical_monitoring))).fetchSemanticsNodes().size == 2 }
            compose.onNodeWithText(text(R.string.notifications)).performClick()
            compose.waitUntil(20_000) { compose.onAllNodes(hasText(text(R.string.historical_monitoring))).fetchSemanticsNodes().size == 1 }
            // instant monitoring comes back at the page it was left on
            compose.onNodeWithText(text(R.string.instant_monitoring)).performClick()
            // The page selected earlier must still be selected after coming back to the tab.
            waitForMerged(page and isSelected())
            // the market map is full-screen: no bottom bar there
            compose.onNodeWithText(text(R.string.stock_market)).performClick()
            // The app-name description is taken as the sign that the market map is showing.
            waitFor(hasContentDescription(text(R.string.app_name)))
        }
    }

    @Test
    fun aUserBelowTheLiveTradingTierSeesTheLockTextAndLogoutAsksThenShowsAuth() {
        // This account is below the tier that live trading needs, so the lock text appears instead
        // of an address.
        seedSignIn("09120000002", "standard-pass-2")
        ActivityScenario.launch(MainActivity::class.java).use {
            openDrawer()
            compose.onNodeWithText(text(R.string.live_trading)).performClick()
            waitFor(hasText(CoreUtils.lockText(UserType.GOLD)))

            compose.onNodeWithText(text(R.string.logout)).performClick()
            waitFor(hasText(text(R.string.logout_description)))
            // The logout text appears on both the drawer item and the dialog; the Button role
            // picks the dialog's confirm button.
            compose.onNode(hasText(text(R.string.logout)) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
                .performClick()
            // The phone-number prompt means the session was cleared and the auth screen is
            // showing.
            waitFor(hasText(text(R.string.enter_phone_number)))
        }
    }

    @Test
    fun liveTradingOpensItsAddressOrAsksForTheProfile() {
        seedSignIn("09120000001", "gold-pass-1")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openDrawer()
            compose.onNodeWithText(text(R.string.live_trading)).performClick()
            // nextStarted idles the looper until the address fetched from the server has been
            // opened.
            val opened = nextStarted()
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertTrue(opened.dataString!!.startsWith(StandInServer.url + "stub/online-trade/"))

            // the same user without a name and national code: the server refuses, the snackbar's action opens Edit profile
            val saved = profile("GET")["data"].toString()
            profile("PUT", """{"firstName":null,"lastName":null,"nationalCode":null}""")
            try {
                compose.onNodeWithText(text(R.string.live_trading)).performClick()
                waitFor(hasText(text(R.string.rasad_url_error)))
                var action: String? = null
                // The action label is read on the main thread from the snackbar host; if no
                // snackbar is showing it stays null and the !! below fails.
                scenario.onActivity { action = it.snackBarHostState.currentSnackbarData?.visuals?.actionLabel }
                compose.onNode(hasText(action!!) and hasClickAction()).performClick()
                waitFor(hasText(text(R.string.national_code)))
            } finally {
                // Runs even when an assertion fails, so the profile on the server goes back to its
                // saved state.
                profile("PUT", saved)
            }
        }
    }

    @Test
    fun theAboutItemSharesOrCopiesTheAppLinkAndShowGuideResetsTheTours() {
        CoreUtils.dismissGuides(context)
        // a share target on the device, so the chooser has something to offer
        val share = ComponentName("org.example.share", "org.example.share.Share")
        // Registers an activity for ACTION_SEND with text/plain in the shadow package manager, so
        // the intent resolves.
        shadowOf(context.packageManager).addActivityIfNotPresent(share)
        shadowOf(context.packageManager).addIntentFilterForActivity(share,
            IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("text/plain") })
        seedSignIn("09120000001", "gold-pass-1")
        ActivityScenario.launch(MainActivity::class.java).use {
            openDrawer()
            compose.onNodeWithText(text(R.string.about_us)).performClick()
            waitFor(hasText(text(R.string.share)))
            compose.onNode(hasText(text(R.string.share)) and hasClickAction()).performClick()
            val chooser = nextStarted()
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // The chooser wraps the send intent, whose text must be the app's store link.
            @Suppress("DEPRECATION") val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND to "https://store.example/products/app", sent.action to sent.getStringExtra(Intent.EXTRA_TEXT))

            // The drawer closed after sharing, so it is reopened for the next item.
            openDrawer()
            compose.onNodeWithText(text(R.string.about_us)).performClick()
            waitFor(hasText(text(R.string.copy)))
            compose.onNode(hasText(text(R.string.copy)) and hasClickAction()).performClick()
            waitFor(hasText(text(R.string.link_copied)))
            val clipboard = context.getSystemService(ClipboardManager::class.java)!!
            // The copy action puts the same link in the clipboard's first item.
            assertEquals("https://store.example/products/app", clipboard.primaryClip!!.getItemAt(0).text.toString())

            openDrawer()
            // substring matches any node whose text contains the show-guide string.
            compose.onNodeWithText(text(R.string.show_guide), substring = true).performClick()
            // The drawer closing shows the guide reset took effect.
            compose.waitUntil(20_000) { runCatching { compose.onNode(drawerHeader).assertIsNotDisplayed() }.isSuccess }
            // A default of -1 tells an unset key apart from one reset to 0; both tours must read
            // 0.
            assertEquals(0, PreferencesHelper.read(context, PreferencesHelper.Keys.MAIN_SHOWCASE_KEY, -1))
            assertEquals(0, PreferencesHelper.read(context, PreferencesHelper.Keys.NOTIFICATION_SHOWCASE_KEY, -1))
        }
    }

    @Test
    fun theExtensionGuideAndTheSoonPagesOpenFromTheDrawer() {
        seedSignIn("09120000001", "gold-pass-1")
        ActivityScenario.launch(MainActivity::class.java).use {
            // symbol monitoring and technical: the blurred "soon" page and its link to the site
            listOf(R.string.symbol_monitoring to "https://app.example/symbol/", R.string.technical to "https://app.example/technical/")
                .forEach { (item, link) ->
                    openDrawer()
                    compose.onNodeWithText(text(item)).performClick()
                    waitFor(hasText(text(R.string.soon)))
                    // its link is the button right under the badge
                    val badge = compose.onNodeWithText(text(R.string.soon)).fetchSemanticsNode().boundsInRoot
                    compose.onNode(hasClickAction() and SemanticsMatcher("under the badge") {
                        it.boundsInRoot.top in badge.bottom..badge.bottom + 100f && it.boundsInRoot.center.x in badge.left..badge.right
                    }).performClick()
                    // The link must open the site page that belongs to this item.
                    assertEquals(link, nextStarted().dataString)
                    // the soon page has no drawer button: back to a tab that has one
                    compose.onNodeWithText(text(R.string.notifications)).performClick()
                }

            openDrawer()
            compose.onNodeWithText(text(R.string.install_extension)).performClick()
            // Every browser name in the resource array must show as a tab.
            val browsers = context.resources.getStringArray(R.array.browsers_items)
            browsers.forEach { waitFor(hasText(it)) }
            // A new ExtensionContract.State holds the same lists as the screen, so the expected
            // titles and URLs come from it.
            val guide = ExtensionContract.State()
            // The first Firefox item must be a Links entry; its links are the store buttons.
            val stores = (guide.fireFoxItems.first() as TimeLineItem.Links).links
            stores.forEach { waitFor(hasText(it.title)) }
            compose.onNode(hasText(stores[1].title) and hasClickAction()).performClick()
            assertEquals(stores[1].url, nextStarted().dataString)
            // with no browser on the device the link can't open, and the snackbar says so
            shadowOf(context).checkActivities(true)
            compose.onNode(hasText(stores[0].title) and hasClickAction()).performClick()
            waitFor(hasText(text(R.string.open_link_error)))
            // Turned back off so later starts are recorded again.
            shadowOf(context).checkActivities(false)

            // the second browser's own timeline, down to its video, whose thumbnail opens the player
            compose.onNodeWithText(browsers[1]).performClick()
            val kiwi = guide.kiwiItems
            waitFor(hasText(((kiwi.first() as TimeLineItem.Links).links.first()).title))
            // The last scrollable node is taken as the timeline; scrolling stops one item short so
            // the Text item before the video is composed.
            compose.onAllNodes(hasScrollToIndexAction()).onLast().performScrollToIndex(kiwi.lastIndex - 1)
            waitFor(hasText((kiwi[kiwi.lastIndex - 1] as TimeLineItem.Text).text))
            compose.onAllNodes(hasScrollToIndexAction()).onLast().performScrollToIndex(kiwi.lastIndex)
            // the thumbnail (its frame, or the placeholder while it loads) under a play icon
            val thumbnail = hasClickAction() and hasContentDescription("Play")
            waitForMerged(thumbnail)
            // More than one node can match; the last is tapped.
            compose.onAllNodes(thumbnail).onLast().performClick()
            waitFor(isDialog())
            // The player sits in the latest dialog's window; single() fails unless exactly one
            // PlayerView is found there.
            val player = ShadowDialog.getLatestDialog().window!!.decorView.playerViews().single().player!!
            // The player's current item must point to the guide's video URL.
            assertEquals((kiwi.last() as TimeLineItem.Video).url, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        }
    }

    @Test
    fun aNotificationLinkOpensItsTabAndBackLeavesTheApp() {
        seedSignIn("09120000001", "gold-pass-1")
        // not closed: the app has left (finishAffinity), which ActivityScenario.close() would wait on
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // The filter button marks the starting tab as ready.
        waitFor(hasContentDescription(text(R.string.filter)))
        compose.onNodeWithText(text(R.string.instant_monitoring)).performClick()
        waitFor(hasContentDescription(text(R.string.time_range)))
        // The filter button's disappearance shows the shell has left that tab.
        compose.waitUntil(20_000) { compose.onAllNodes(hasContentDescription(text(R.string.filter))).fetchSemanticsNodes().isEmpty() }
        scenario.onActivity {
            // Delivers the notification link as a new intent to the running activity.
            InstrumentationRegistry.getInstrumentation()
                .callActivityOnNewIntent(it, Intent(Intent.ACTION_VIEW, Uri.parse("app://app.market-app.example/Notification")))
        }
        // The filter button coming back shows the link switched to its tab.
        waitFor(hasContentDescription(text(R.string.filter)))
        var finishing = false
        // The finishing state is captured inside onActivity, right after back is dispatched on the
        // main thread.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed(); finishing = it.isFinishing }
        assertTrue(finishing)
    }

    /**
     * Walks the view tree depth-first; a view that is neither a PlayerView nor a ViewGroup yields
     * an empty list.
     */
    private fun View.playerViews(): List<PlayerView> =
        if (this is PlayerView) listOf(this) else (this as? ViewGroup)?.children?.flatMap { it.playerViews() }?.toList().orEmpty()

    private fun nextStarted(): Intent {
        // an address from the server comes back to the main thread through its looper
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(context).peekNextStartedActivity() != null }
        return shadowOf(context).nextStartedActivity
    }

    private fun profile(method: String, body: String? = null): JsonObject {
        // Uses the access token seeded at sign-in; !! fails if no session was stored.
        val token = SecureStorage.read(context, SecureStorage.Keys.ACCESS_TOKEN_KEY)!!
        // For GET the body is null, so no content is sent.
        val request = Request.Builder().url(StandInServer.url + "users/profile/").header("x-auth-token", token)
            .method(method, body?.toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }
}
