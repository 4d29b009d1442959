package ir.telmeVan.testing

import android.content.Context
import org.acra.builder.ReportBuilder
import org.acra.config.CoreConfiguration
import org.acra.config.ReportingAdministrator
import org.acra.data.CrashReportData

/**
 * After a crash ACRA ends the app's process (Process.killProcess, then exit). Here the app's process
 * is the test run's JVM, which must go on: the host ends the app instead (HostRule after each test).
 * Found by ACRA's plugin loader through src/test/resources/META-INF/services.
 */
class ProcessEndStandIn : ReportingAdministrator {
    override fun shouldKillApplication(
        context: Context, config: CoreConfiguration, reportBuilder: ReportBuilder, crashReportData: CrashReportData?
    ): Boolean = false
}
