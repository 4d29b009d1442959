package ir.telmeVan.application

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import ir.telmeVan.application.presentation.MainActivity
import ir.telmeVan.core.R
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.local.SecureStorage
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.testing.HostRule
import ir.telmeVan.testing.StandInServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Signs in at the stand-in server and leaves the session where the app keeps it; the intro and welcome sheets are seen. */
internal fun seedSignIn(phone: String, password: String) {
    val context = ApplicationProvider.getApplicationContext<Application>()
    val body = """{"phoneNumber":"$phone","password":"$password"}""".toRequestBody("application/json".toMediaType())
    val tokens = OkHttpClient().newCall(Request.Builder().url(StandInServer.url + "auth/signin/").post(body).build()).execute()
        .use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject["tokens"].asJsonObject }
    SecureStorage.saveTokens(context, tokens["refresh_token"].asString, tokens["access_token"].asString)
    SecureStorage.write(context, "USER_PHONE_NUMBER", phone)
    PreferencesHelper.write(context, PreferencesHelper.Keys.INTRO_KEY, true)
    PreferencesHelper.write(context, PreferencesHelper.Keys.SHOW_WELCOME_KEY, false)
    PreferencesHelper.write(context, PreferencesHelper.Keys.SHOW_FREE_DIALOG_KEY, false)
}

/** Issue 6 from MainActivity: the drawer, its header and links, the bottom bar's tabs, logout. */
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
    private fun waitFor(matcher: SemanticsMatcher) = compose.waitUntil(20_000) {
        compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }
    private fun openDrawer() {
        waitFor(hasContentDescription(text(R.string.side_menu)))
        compose.onNodeWithContentDescription(text(R.string.side_menu)).performClick()
        compose.waitUntil(20_000) { runCatching { compose.onNode(drawerHeader).assertIsDisplayed() }.isSuccess }
    }
    private val drawerHeader get() = hasContentDescription(text(R.string.profile)) and hasClickAction()

    @Test
    fun drawerHeaderOpensProfileTabsSwitchAndALinkOpensTheBrowser() {
        seedSignIn("09120000001", "gold-pass-1")
        ActivityScenario.launch(MainActivity::class.java).use {
            openDrawer()
            compose.onNode(drawerHeader and hasText("09120000001") and hasText(text(R.string.subscription_label) + text(UserType.GOLD.res)))
                .assertIsDisplayed()
            compose.onNodeWithText(text(R.string.call_us)).performClick()
            compose.waitUntil(10_000) { shadowOf(context).peekNextStartedActivity() != null }
            val opened = shadowOf(context).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to "https://site.example/contact/", opened.action to opened.dataString)

            // the drawer stays open behind the browser; its header opens Profile, with its own phone line
            val phones = { compose.onAllNodes(hasText("09120000001"), useUnmergedTree = true).fetchSemanticsNodes().size }
            val before = phones()
            compose.onNode(drawerHeader).performClick()
            waitFor(hasText(text(R.string.purchased_subscriptions)))
            compose.waitUntil(20_000) { phones() > before }
            waitFor(hasText("اشتراک : " + text(UserType.GOLD.res)))

            // historical monitoring's tab is left out: its route is not in the build yet
            compose.onNodeWithText(text(R.string.instant_monitoring)).performClick()
            waitFor(hasContentDescription(text(R.string.time_range)))
            compose.onNodeWithText(text(R.string.notifications)).performClick()
            waitFor(hasContentDescription(text(R.string.filter)))
            // the market map is full-screen: no bottom bar there
            compose.onNodeWithText(text(R.string.stock_market)).performClick()
            waitFor(hasContentDescription(text(R.string.app_name)))
        }
    }

    @Test
    fun logoutAsksThenShowsAuth() {
        seedSignIn("09120000002", "standard-pass-2")
        ActivityScenario.launch(MainActivity::class.java).use {
            openDrawer()
            compose.onNodeWithText(text(R.string.logout)).performClick()
            waitFor(hasText(text(R.string.logout_description)))
            compose.onNode(hasText(text(R.string.logout)) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
                .performClick()
            waitFor(hasText(text(R.string.enter_phone_number)))
        }
    }
}
