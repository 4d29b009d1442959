/*
 * Runs a full crash round trip under Robolectric. It signs in, launches MainActivity and hands an
 * exception to the default uncaught-exception handler. It then clicks Send on the
 * CrashReportActivity that gets started, runs the pending sender job by hand, and reads the
 * server's crash-report list. crashReports() is called before and after, so the test checks that
 * the count grew by exactly one rather than checking an absolute size.
 */
package ir.telmeVan.application

import android.app.Application
import android.app.job.JobScheduler
import android.os.Bundle
import android.os.Looper
import android.widget.Button
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import ir.telmeVan.application.presentation.CrashReportActivity
import ir.telmeVan.application.presentation.MainActivity
import ir.telmeVan.core.R
import ir.telmeVan.testing.HostRule
import ir.telmeVan.testing.StandInServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.acra.config.CoreConfiguration
import org.acra.sender.SendingConductor
import org.acra.util.IOUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A crash in the running app brings ACRA's dialog; Send posts the report with device info. */
@RunWith(RobolectricTestRunner::class)
class CrashReportTest {
    /**
     * A lower order wraps the higher one, so HostRule is in place before the compose rule starts.
     */
    @get:Rule(order = 0)
    val host = HostRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Reads the server's stored crash reports as a JSON array; body!! fails the test if the
     * response has no body.
     */
    private fun crashReports() = JsonParser.parseString(
        OkHttpClient().newCall(Request.Builder().url(StandInServer.url + "stub/crash-reports").build()).execute().body!!.string()
    ).asJsonArray

    @Test
    fun anUncaughtExceptionBringsTheDialogWhoseSendPostsTheReport() {
        seedSignIn("09120000001", "gold-pass-1")
        // Counting first keeps the check valid even when earlier tests have already posted
        // reports.
        val before = crashReports().size()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // The side-menu button showing up is taken as the shell being composed, so the crash hits
        // a running screen.
        compose.waitUntil(20_000) {
            compose.onAllNodes(hasContentDescription(context.getString(R.string.side_menu))).fetchSemanticsNodes().isNotEmpty()
        }
        // the runtime hands an exception nothing caught on the main thread to the default handler: ACRA's
        Thread.getDefaultUncaughtExceptionHandler()!!
            .uncaughtException(Looper.getMainLooper().thread, IllegalStateException("shell crash test"))
        // The crashed activity is expected to be finishing once the handler returns.
        scenario.onActivity { assertTrue(it.isFinishing) }

        // nextStartedActivity takes the first intent the shadow application recorded, and it must
        // be the dialog's.
        val dialogIntent = shadowOf(context).nextStartedActivity
        assertEquals(CrashReportActivity::class.java.name, dialogIntent.component!!.className)
        // The dialog is built from that same intent so it starts with whatever the handler packed
        // into it.
        val dialog = Robolectric.buildActivity(CrashReportActivity::class.java, dialogIntent).setup().get()
        dialog.findViewById<Button>(R.id.send_button)!!.performClick()
        assertTrue(dialog.isFinishing)

        // ACRA schedules its sender job; run it as its JobSenderService does
        val jobs = context.getSystemService(JobScheduler::class.java)!!
        // Scheduling happens asynchronously, so this polls every 20 ms for up to 10 s; if no job
        // appears, single() below throws.
        val end = System.currentTimeMillis() + 10_000
        while (jobs.allPendingJobs.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        // single() also fails if more than one job is pending.
        val extras = jobs.allPendingJobs.single().extras
        // The job extras carry the configuration serialized under "acraConfig"; rebuilding it lets
        // SendingConductor send with the same settings.
        val config = IOUtils.deserialize(CoreConfiguration::class.java, extras.getString("acraConfig"))!!
        // The reports are read right after this call, so the test relies on the post having
        // finished when it returns.
        SendingConductor(context, config).sendReports(false, Bundle(extras))

        val reports = crashReports()
        assertEquals(before + 1, reports.size())
        // The last entry is taken as this test's report, with its payload under "report".
        val body = reports.last().asJsonObject["report"].asJsonObject
        assertEquals("09120000001", body["phoneNumber"].asString)
        val metaData = body["metaData"].asJsonObject
        assertEquals("1.1.0", metaData["deviceInfo"].asJsonObject["versionName"].asString)
        assertTrue(metaData["stackTrace"].asString.contains("shell crash test"))
        // The scenario is closed only here, so it stays open if an assertion above fails.
        scenario.close()
    }
}
