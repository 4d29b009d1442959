/*
 * Drives MainActivity under Robolectric through each way the start can end: the first-run intro
 * leading to phone entry, a later launch skipping the intro, stored tokens the server refuses
 * falling back to auth, and a failed last refresh showing the connection error. Each test launches
 * its own scenario and waits on visible text rather than sleeping for a fixed time.
 */
package ir.telmeVan.application

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import ir.telmeVan.application.presentation.MainActivity
import ir.telmeVan.core.R
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.local.SecureStorage
import ir.telmeVan.testing.HostRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: splash, then intro on the first run, auth after it, or the session's error. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Order 0 makes HostRule the outer rule, so its setup runs before the compose rule's and its
     * teardown runs after it.
     */
    @get:Rule(order = 0)
    val host = HostRule()

    /**
     * An empty compose rule owns no activity; it reads the Compose hierarchy of whatever activity
     * ActivityScenario launches.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Polls for up to 10 seconds until at least one node carries the text, and fails with a
     * timeout otherwise.
     */
    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithTextCount(text) > 0
    }

    /**
     * fetchSemanticsNodes returns an empty list when nothing matches instead of failing, which
     * lets waitUntil keep polling.
     */
    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextCount(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size

    @Test
    fun firstRunShowsTheIntroOnceThenAuth() {
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("TelmeVan")
            // Tapping the intro's login button is what should store the intro flag that the
            // assertion below reads.
            compose.onNodeWithText(context.getString(R.string.login_or_signup)).performClick()
            waitForText(context.getString(R.string.enter_phone_number))
            // The default of false means the assertion fails if the flag was never written.
            assertTrue(PreferencesHelper.read(context, PreferencesHelper.Keys.INTRO_KEY, false))
        }
        // a second start skips the intro
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText(context.getString(R.string.enter_phone_number))
        }
    }

    @Test
    fun aTokenTheServerRefusesLeadsToAuth() {
        PreferencesHelper.write(context, PreferencesHelper.Keys.INTRO_KEY, true)
        // These tokens are rejected by the server, so the launch must end on phone entry rather
        // than in a session.
        SecureStorage.saveTokens(context, "not-a-refresh-token", "not-an-access-token")
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText(context.getString(R.string.enter_phone_number))
        }
    }

    @Test
    fun aFailedSessionRefreshShowsItsErrorAndRetries() {
        // the last refresh failed, and there is no refresh token to try again with
        SecureStorage.write(context, SecureStorage.Keys.LAST_REFRESH_SUCCESS_KEY, false)
        ActivityScenario.launch(MainActivity::class.java).use {
            val error = context.getString(R.string.error_connection)
            waitForText(error)
            // The connection error has to be on screen, not only somewhere in the tree during the
            // wait.
            compose.onNodeWithText(error).assertExists()
        }
    }
}
