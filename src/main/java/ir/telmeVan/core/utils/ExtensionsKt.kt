/*
 * Top-level extension helpers used across the app: socket error listeners that refresh or end the
 * session, coroutine-launched decompression of byte payloads into JSON, link opening and sharing
 * from activities, Flow collectors that run callbacks on a chosen dispatcher, OkHttp TLS setup,
 * and number, date, service, user-access and string-size helpers. The functions keep no shared
 * mutable state, and each can be called alone. Dates pass through toJalali and then
 * toStringFormat, so toDateFormat and toDateTimeFormat print the same Persian-calendar date text.
 * The number formatters and toDateTimeFormat wrap their output in directional marks.
 */
package ir.telmeVan.core.utils

import android.app.ActivityManager
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import ir.telmeVan.core.R
import ir.telmeVan.core.base.BaseActivity
import ir.telmeVan.core.models.ErrorType
import ir.telmeVan.core.models.Resource
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.core.session.SessionState
import java.security.KeyStore
import java.security.SecureRandom
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.math.pow
import io.socket.client.Socket
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import org.json.JSONArray
import org.json.JSONObject
import android.icu.util.ULocale

/*
 * Socket error handling: refreshes the session on an expired token
 * and logs out when the session was taken over by another device.
 */
private fun handleSocketErrorResponse(
    error: Any?,
    scope: CoroutineScope,
    sessionManager: SessionManager
) {
    try {
        // A missing "message" key yields an empty string, which matches neither branch, so only
        // the log in finally runs.
        when (JSONObject(error.toString()).optString("message", "")) {
            "accessToken-expired" -> {
                // Refreshing is a suspend call, so it is launched on the caller's scope rather
                // than run on the socket's event thread.
                scope.launch { sessionManager.refreshSession() }
            }

            "session-terminated-login-new-device" -> {
                sessionManager.logout()
            }
        }
    } catch (e: Exception) {
        // Payloads that are not JSON are only logged
    } finally {
        // Runs for every payload, whether JSON or not and whether or not a branch matched.
        Logger.e("Socket", "error: $error")
    }
}

/**
 * Registers two listeners on the socket, and both go through the same handler. Only the first
 * event argument is inspected, and null is passed when the event carries no arguments.
 */
fun Socket.handleError(
    scope: CoroutineScope,
    sessionManager: SessionManager
) {
    on("connect_error") { args ->
        handleSocketErrorResponse(args.firstOrNull(), scope, sessionManager)
    }

    on("auth_error") { args ->
        handleSocketErrorResponse(args.firstOrNull(), scope, sessionManager)
    }

}


/**
 * Returns at once and decompresses inside a new coroutine. Failures in decompression, JSON parsing
 * or the callback itself are all caught and logged, so the caller never sees an exception.
 */
fun ByteArray.decompressedToJsonObject(
    scope: CoroutineScope,
    onDecompressed: suspend CoroutineScope.(JSONObject) -> Unit
) {
    scope.launch {
        try {
            val decompress = Decompressor.decompressUsingOkio(this@decompressedToJsonObject)
            val jsonObject = JSONObject(decompress)
            // The callback gets the launched coroutine as its receiver, so it can start child work
            // tied to that job.
            onDecompressed.invoke(this, jsonObject)
        } catch (e: Exception) {
            Logger.e("Decompress", "Error decompressing or parsing data", e)
        }
    }
}

/**
 * Works like decompressedToJsonObject, except the payload must be a top-level JSON array and the
 * callback has no scope receiver.
 */
fun ByteArray.decompressedToJsonArray(
    scope: CoroutineScope,
    onDecompressed: suspend (JSONArray) -> Unit
) {
    scope.launch {
        try {
            val decompress = Decompressor.decompressUsingOkio(this@decompressedToJsonArray)
            val jsonArray = JSONArray(decompress)
            onDecompressed(jsonArray)
        } catch (e: Exception) {
            Logger.e("Decompress", "Error decompressing or parsing data", e)
        }
    }
}

/*
  * Activity Extensions for opening links or sharing content
  */
fun BaseActivity.openLink(link: String) {
    try {
        // Throws when no app can handle the URI, and the catch turns that into a snackbar.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    } catch (e: Exception) {
        showSnackBar(UiText.StringResource(R.string.open_link_error))
    }
}

fun BaseActivity.openLink(link: Uri) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, link))
    } catch (e: Exception) {
        showSnackBar(UiText.StringResource(R.string.open_link_error))
    }
}

fun BaseActivity.shareLink(link: String) {
    try {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, link)
        }
        // The chooser title puts the shared link on a second line under the word "Share".
        val shareIntent = Intent.createChooser(sendIntent, "Share \n" + link)
        // When no app accepts ACTION_SEND text, nothing is started and no snackbar is shown.
        if (sendIntent.resolveActivity(this.packageManager) != null) {
            startActivity(shareIntent)
        }
    } catch (e: Exception) {
        showSnackBar(UiText.StringResource(R.string.open_link_error))
    }
}
/* ************************************** Activity Extensions Ends ****************************************/

suspend fun <T> kotlinx.coroutines.flow.Flow<Resource<T>>.collectResource(
    onLoading: suspend () -> Unit = {},
    onError: suspend (ErrorType) -> Unit,
    onSuccess: suspend (T) -> Unit
) {
    // Each emission switches to Main before its callback runs, so callbacks can touch views even
    // if the flow emits on a background thread.
    collect { resource ->
        withContext(Dispatchers.Main) {
            when (resource) {
                is Resource.Loading -> onLoading()
                is Resource.Success -> onSuccess(resource.data)
                is Resource.Error -> onError(resource.error)
            }
        }
    }
}

suspend inline fun kotlinx.coroutines.flow.Flow<SessionState>.collectSession(
    crossinline onLoading: () -> Unit = {},
    crossinline onLogin: (User?) -> Unit = {},
    crossinline onLogout: () -> Unit = {},
    coroutineContext: CoroutineContext = Dispatchers.Main
) {
    // Works like collectResource, but the dispatcher can be chosen, and the inline crossinline
    // lambdas avoid allocating callback objects.
    collect { resource ->
        withContext(coroutineContext) {
            when (resource) {
                SessionState.Loading -> onLoading()
                is SessionState.Login -> onLogin(resource.user)
                SessionState.Logout -> onLogout()
            }
        }


    }
}

/*
 * Socket addSLLFactory Extension
 * */
fun OkHttpClient.Builder.addSLLFactory(): OkHttpClient.Builder {
    // Platform default trust managers
    val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    // Passing a null KeyStore makes the factory use the platform's default CA store.
    trustManagerFactory.init(null as KeyStore?)
    val trustManagers = trustManagerFactory.trustManagers
    // The context is created for TLS 1.2, and the connection spec below also limits the allowed
    // versions to TLS 1.2.
    val sslContext = SSLContext.getInstance("TLSv1.2")
    sslContext.init(null, trustManagers, SecureRandom())
    // Copies the MODERN_TLS cipher suites while narrowing the versions. The !! relies on
    // MODERN_TLS defining an explicit suite list.
    val spec = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
        .tlsVersions(TlsVersion.TLS_1_2)
        .cipherSuites(*ConnectionSpec.MODERN_TLS.cipherSuites!!.toTypedArray())
        .build()

    // Adding CLEARTEXT lets the client make plain http connections alongside the TLS spec.
    val specs = listOf(spec, ConnectionSpec.CLEARTEXT)

    // Assign the trust manager and specs
    return this.sslSocketFactory(
        sslContext.socketFactory,
        trustManagers[0] as X509TrustManager
    )
        .connectionSpecs(specs)
}


/*
 * NumberFormat Extension
 * */
fun Number.toLocale(
    locale: Locale = Locale.US,
    fractionDigits: Int = 2,
): String {
    // Wrapped in left-to-right embedding marks
    return (NumberFormat.getInstance(locale) as DecimalFormat).apply {
        // Extra decimals are rounded away: 3.14159 with 2 digits gives "3.14", and 1234 in
        // Locale.US gives "1,234".
        maximumFractionDigits = fractionDigits
    }.let { "\u202A${it.format(this)}\u202C" }
}

fun String.toFixed(digits: Int = 2): Float? {
    // "3.14159" with 2 digits gives 3.14; formatted with Locale.US so the text parses back.
    return this.toDoubleOrNull()?.let { "%.${digits}f".format(Locale.US, it).toFloatOrNull() }
}

fun Number.toScaleLocale(
    locale: Locale = Locale.US,
    scale: Int = 10,
    fractionDigits: Int = 2,
): String {
    // Divides by 10^scale, so 12345 with scale 2 becomes 123.45 before formatting.
    val value = this.toDouble() / 10.0.pow(scale.toDouble())
    return (NumberFormat.getInstance(locale) as DecimalFormat).apply {
        maximumFractionDigits = fractionDigits
    }.let { "\u202A${it.format(value)}\u202C" }
}


/*
  * Date Extensions
  */
fun Date.toDateFormat(): String = this.toJalali().toStringFormat()

// The same instant on the Persian (Jalali) calendar.
fun Date.toJalali(): android.icu.util.Calendar =
    android.icu.util.Calendar.getInstance(ULocale("fa_IR@calendar=persian")).apply { time = this@toJalali }

/**
 * ICU months are zero-based, hence the +1. Fields are zero-padded as year/month/day.
 */
fun android.icu.util.Calendar.toStringFormat(): String =
    "%04d/%02d/%02d".format(get(android.icu.util.Calendar.YEAR), get(android.icu.util.Calendar.MONTH) + 1, get(android.icu.util.Calendar.DAY_OF_MONTH))

/**
 * With a null zone, the formatter keeps the device default time zone.
 */
fun Date.toTimeFormat(timeZone: String? = null): String {
    val formater = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    if (timeZone != null) {
        formater.timeZone = TimeZone.getTimeZone(timeZone)
    }
    return formater.format(this)
}

fun Date.toDateTimeFormat(): String {
    // The time part is always rendered in UTC, while the date part comes from toJalali's calendar.
    val time = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }.format(this)
    return "\u202A${this@toDateTimeFormat.toJalali().toStringFormat()} - $time\u202C"
}

/**
 * Only the time of day counts: any date at 09:00 is after any date at 08:59.
 */
fun Date.afterHours(date: Date): Boolean =
    (this.toMinutesOfDay() >= date.toMinutesOfDay())

/**
 * Uses the device default zone, so 14:30 gives 14*60+30 = 870.
 */
fun Date.toMinutesOfDay(): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this
    val hour = calendar.get(Calendar.HOUR_OF_DAY)
    val minute = calendar.get(Calendar.MINUTE)
    return hour * 60 + minute
}

/**
 * The range is half-open, [start, end). For a window such as 22:00 to 02:00 (1320 to 120), no
 * value satisfies both bounds, so the result is false.
 */
fun Date.betweenHours(startDate: Date, endDate: Date): Boolean {
    val start = startDate.toMinutesOfDay()
    val end = endDate.toMinutesOfDay()
    val current = this.toMinutesOfDay()
    return current >= start && current < end
}

/*
 * Service Extensions
 * */

fun Context.isServiceRunning(serviceClass: Class<*>): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    // Compares fully qualified class names, so a match needs the exact service class.
    return manager.getRunningServices(Int.MAX_VALUE).any { serviceInfo ->
        serviceClass.name == serviceInfo.service.className
    }
}

/**
 * Sends stopService only to services that are currently running.
 */
fun Application.stopAllServices(vararg services: Class<out Service>) {
    services.forEach { service ->
        if(isServiceRunning(service))
            stopService(Intent(this, service))
    }
}
/* ************************************** Service Extensions Ends ****************************************/


/*
  * User Extensions
  */

fun User?.hasAccess(userType: UserType?, defaultUserType: UserType = UserType.STANDARD): Boolean {
    // UserType values are compared by declaration order. A null user counts as defaultUserType,
    // and a null required type means GOLD is required.
    val currentUserType = this?.userType ?: defaultUserType
    return currentUserType >= (userType ?: UserType.GOLD)
}

/**
 * A group list containing the literal "STANDARD" grants access to every user, whatever their data
 * group.
 */
fun User.hasGroupAccess(groups: List<String>): Boolean =
    groups.contains("STANDARD") ||
            groups.contains(userDataGroup)
/* ************************************** User Extensions Ends ****************************************/


fun String.truncateToMaxSize(maxSizeInBytes: Int = 20000): String {
    // Size is measured in UTF-8 bytes, so "é" counts as 2.
    val currentSizeInBytes = this.toByteArray().size

    // Check if the current message is already within the limit
    if (currentSizeInBytes <= maxSizeInBytes) {
        return this // No need to truncate, return as is
    }

    // Convert the message to bytes and truncate
    val allBytes = this.toByteArray()
    var cut = maxSizeInBytes
    // Steps back over UTF-8 continuation bytes (10xxxxxx) so the cut never splits a character. For
    // example, "abcdé" (6 bytes) with a limit of 5 lands on é's second byte, moves back to 4 and
    // keeps "abcd".
    while (cut > 0 && (allBytes[cut].toInt() and 0xC0) == 0x80) cut--
    val truncatedBytes = allBytes.copyOf(cut)

    // Convert back to a string
    val truncatedMessage = String(truncatedBytes)

    // Drop trailing surrogate characters
    return truncatedMessage.trimEnd { it.isSurrogate() }
}
