/*
 * Serves a newer version record from the StandInServer, signs in and launches MainActivity. It
 * then checks three things: the update sheet names that version, its button starts an ACTION_VIEW
 * intent to update_url, and the sheet then closes. The finally block puts back an empty record, so
 * later tests in the same process are not offered this version.
 */
package ir.telmeVan.notification

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import ir.telmeVan.application.presentation.MainActivity
import ir.telmeVan.application.seedSignIn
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

/** The notification feed's daily version check, from MainActivity: a newer version is offered and its link opened. */
@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest {
    /**
     * With order 0, HostRule is the outer rule. It is set up before the compose rule and torn down
     * after it.
     */
    @get:Rule(order = 0)
    val host = HostRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aNewerVersionIsOfferedAndItsButtonOpensTheUpdateLink() {
        // The version_name here is expected to show up in the sheet's heading, as checked below.
        serveVersionInfo("""{"version_name":"1.2.0","version_code":3,"update_url":"https://store.example/products/app",
            "descriptions":["نمودار تازه"],"date":"2026-12-01T10:00:00","tags":["NEW_FEATURE"]}""")
        try {
            seedSignIn("09120000001", "gold-pass-1")
            ActivityScenario.launch(MainActivity::class.java).use {
                val update = "همین الان به روز شو!"
                compose.waitUntil(20_000) { compose.onAllNodesWithText(update).fetchSemanticsNodes().isNotEmpty() }
                compose.onNodeWithText("لایو تی اس ای ورژن 1.2.0").assertExists()
                compose.onNodeWithText(update).performClick()
                // Each poll idles the main looper so queued work can run. Peeking leaves the
                // intent in place for nextStartedActivity to take.
                compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(context).peekNextStartedActivity() != null }
                val opened = shadowOf(context).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, opened.action)
                assertEquals("https://store.example/products/app", opened.dataString)
                compose.waitUntil(20_000) { compose.onAllNodesWithText(update).fetchSemanticsNodes().isEmpty() }
            }
        } finally {
            // This runs even when an assertion above fails.
            serveVersionInfo("{}")
        }
    }

    private fun serveVersionInfo(json: String) {
        val request = Request.Builder().url(StandInServer.url + "stub/version-info")
            .put(json.toRequestBody("application/json".toMediaType())).build()
        // Only close() is called on the response, so a failed PUT goes unnoticed here.
        OkHttpClient().newCall(request).execute().close()
    }
}
