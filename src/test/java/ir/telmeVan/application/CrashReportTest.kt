package ir.telmeVan.application

import android.app.Application
import android.app.job.JobScheduler
import android.os.Bundle
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import ir.telmeVan.application.presentation.CrashReportActivity
import ir.telmeVan.core.R
import ir.telmeVan.testing.HostRule
import ir.telmeVan.testing.StandInServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.acra.ACRA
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

/** A crash brings ACRA's dialog (CrashReportActivity); Send posts the report with device info through the app's sender. */
@RunWith(RobolectricTestRunner::class)
class CrashReportTest {
    // TelmeVanApp starts ACRA (its dialog) and Koin, which the app's sender takes its services from
    @get:Rule
    val host = HostRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()

    private fun crashReports() = JsonParser.parseString(
        OkHttpClient().newCall(Request.Builder().url(StandInServer.url + "stub/crash-reports").build()).execute().body!!.string()
    ).asJsonArray

    @Test
    fun sendPostsTheReportWithDeviceInfoToTheServer() {
        val before = crashReports().size()
        ACRA.errorReporter.handleException(IllegalStateException("shell crash test"))

        val dialogIntent = shadowOf(context).nextStartedActivity
        assertEquals(CrashReportActivity::class.java.name, dialogIntent.component!!.className)
        val dialog = Robolectric.buildActivity(CrashReportActivity::class.java, dialogIntent).setup().get()
        dialog.findViewById<Button>(R.id.send_button)!!.performClick()
        assertTrue(dialog.isFinishing)

        // ACRA schedules its sender job; run it as JobSenderService does
        val jobs = context.getSystemService(JobScheduler::class.java)!!
        val end = System.currentTimeMillis() + 10_000
        while (jobs.allPendingJobs.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        val extras = jobs.allPendingJobs.single().extras
        val config = IOUtils.deserialize(CoreConfiguration::class.java, extras.getString("acraConfig"))!!
        SendingConductor(context, config).sendReports(false, Bundle(extras))

        val reports = crashReports()
        assertEquals(before + 1, reports.size())
        val body = reports.last().asJsonObject["report"].asJsonObject
        val metaData = body["metaData"].asJsonObject
        assertEquals("1.1.0", metaData["deviceInfo"].asJsonObject["versionName"].asString)
        assertTrue(metaData["stackTrace"].asString.contains("shell crash test"))
    }
}
