/*
 * ACRA sender factory that returns a new MySender on every create call and ignores the context and
 * configuration passed in.
 */
package ir.telmeVan.application.data.remote

import android.content.Context
import org.acra.config.CoreConfiguration
import org.acra.sender.ReportSender
import org.acra.sender.ReportSenderFactory

class CrashSender: ReportSenderFactory {
    override fun create(context: Context, config: CoreConfiguration): ReportSender {
        return MySender()
    }
}
