/*
 * Builds a JSON crash report from ACRA data and uploads it. ACRA-tagged logcat lines become one
 * space-joined report, and the stack trace is flattened the same way. The user comment is parsed
 * as device-info JSON, and the session's phone number and access token are added. The body is sent
 * through CrashService.report, and any failure is logged and rethrown.
 */
package ir.telmeVan.application.data.remote

import android.content.Context
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ir.telmeVan.core.network.CrashService
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.core.utils.Logger
import ir.telmeVan.core.utils.truncateToMaxSize
import kotlinx.coroutines.runBlocking
import org.acra.data.CrashReportData
import org.acra.sender.ReportSender
import org.acra.sender.ReportSenderException
import org.koin.java.KoinJavaComponent.inject
import java.util.regex.Pattern

class MySender : ReportSender {

    /**
     * Resolved lazily from Koin on first use, so Koin must be started before ACRA sends a report.
     */
    private val sessionManager: SessionManager by inject(SessionManager::class.java)

    private val service: CrashService by inject(CrashService::class.java)

    override fun send(context: Context, errorContent: CrashReportData) {
        // Blocks the calling thread until the suspend report call finishes, so send returns only
        // after the upload succeeds or fails.
        runBlocking {
            try {

                val data = errorContent.toMap()

                val report = data["LOGCAT"]?.toString()

                // Matches the logcat prefix (timestamp, level and ACRA tag) of each line
                val regex = "\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\\.\\d{3} [A-Z]/ACRA\\s+\\(\\s*\\d+\\):\\s*"

                val pattern = Pattern.compile(regex)

                val stacks = (if (report != null) {
                    // Keeps only the ACRA-caught header line and the tab-indented frame lines; all
                    // other logcat output is dropped.
                    report.lines().filter {
                        it.contains("ACRA caught") || it.contains("\tat")
                    }.map {
                        pattern.matcher(it).replaceAll("")
                    }
                } else {
                    emptyList()
                } as List<String>).joinToString(separator = " ")

                // Tabs are removed before splitting, so the frames join into a single
                // space-separated line.
                val stackTrace = data["STACK_TRACE"]?.toString()?.replace("\t", "")

                val stacksStack = ((if (stackTrace != null) {
                    stackTrace.lines()
                } else {
                    emptyList()
                }) as List<String>).joinToString(" ")

                val userComment = data["USER_COMMENT"]?.toString().orEmpty()

                // Malformed JSON here throws, and the catch below turns that into a
                // ReportSenderException.
                val deviceInfo = JsonParser.parseString(userComment)

                // Size left for the stack trace once the device info is accounted for
                val remainingSize = 20000 - deviceInfo.toString().length

                val body = JsonObject()

                body.addProperty("phoneNumber", sessionManager.phoneNumber.orEmpty())
                body.addProperty("report", stacks.truncateToMaxSize())
                body.addProperty("accessToken", sessionManager.accessToken.orEmpty())

                val metaData = JsonObject()

                metaData.add("deviceInfo", deviceInfo)
                metaData.addProperty("stackTrace", stacksStack.truncateToMaxSize(remainingSize))

                body.add("metaData", metaData)

                service.report(body)

            } catch (e: Exception) {

                Logger.e("CRASH_SENDER", "error: ", e)

                // Rethrowing tells ACRA the send failed instead of letting the report be treated
                // as delivered.
                throw ReportSenderException("Sending crash report failed", e)

            }

        }
    }


}
