/*
 * Builds the app's notifications and registers the one channel they post to. Both builders use the
 * same channel id, so createNotificationChannel has to run first on API 26 and up, or posts to the
 * unknown channel are not shown. Tapping any of them launches the notifications deep link through
 * the shared pending intent, and clearAllNotifications removes every notification the app has
 * posted.
 */
package ir.telmeVan.notification.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import ir.telmeVan.core.ResourceIds
import ir.telmeVan.core.constant.Constants
import ir.telmeVan.core.navigation.Route
import ir.telmeVan.core.utils.toTimeFormat
import ir.telmeVan.notification.model.notification.Notification

object NotificationHelper {
    private fun createIntent(context: Context): PendingIntent {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("${Constants.APP_DEEP_LINK_URL}/${Route.Notification::class.java.simpleName}")
        )
        // SINGLE_TOP with CLEAR_TOP reuses a running instance of the target activity and drops the
        // activities above it, rather than stacking a new copy.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP

        val immutableFlag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call resolve to one shared
        // PendingIntent that is updated in place.
        return PendingIntent.getActivity(context, 0, intent, immutableFlag)
    }

    fun clearAllNotifications(context: Context) = context
        .getSystemService(Context.NOTIFICATION_SERVICE)
        .run { this as NotificationManager }
        .run { cancelAll() }

    private const val NOTIFICATION_CHANNEL = "ir.telmeVan.corechannel"
    fun createNotification(context: Context, notification: Notification): android.app.Notification {
        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL).apply {
            setContentTitle(SpannableString(notification.stkName).apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            })
            setContentText(notification.let {
                // The title's text is a string resource id, resolved here; a null title or text
                // leaves the content empty.
                val string = it.title?.text?.let { it1 ->
                    ContextCompat.getString(context, it1)
                }
                string ?: ""
            })
            setSubText(notification.time.toTimeFormat())
            // setWhen takes epoch milliseconds, while the subtext shows the same time formatted.
            setWhen(notification.time.time)
            setSmallIcon(ResourceIds.drawable.app_logo)
            // notification priority
            priority = NotificationCompat.PRIORITY_MAX
            // BigTextStyle with no text of its own lets the content text expand beyond one line.
            setStyle(NotificationCompat.BigTextStyle())
            setContentIntent(createIntent(context))
        }.build()
        return builder
    }

    fun createNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= 26) {
            val name = ContextCompat.getString(context, ResourceIds.string.notifications)
            val descriptionText = name
            // Registering an id that already exists updates only its name and description, not its
            // importance.
            val channel = NotificationChannel(NOTIFICATION_CHANNEL, name, NotificationManager.IMPORTANCE_HIGH).apply {
                description = descriptionText
            }

            val notificationManager = context
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun createSilentNotification(context: Context): android.app.Notification {
        val builder = NotificationCompat.Builder(
            context,
            NOTIFICATION_CHANNEL
        ).apply {
            setContentTitle(ContextCompat.getString(context, ResourceIds.string.app_name))
            setContentText(ContextCompat.getString(context, ResourceIds.string.slogan))
            setSmallIcon(ResourceIds.drawable.app_logo)
            // notification priority
            priority = NotificationCompat.PRIORITY_LOW
            setContentIntent(createIntent(context))
            // Silent drops sound and vibration even though the shared channel is high importance.
            setSilent(true)
            // not ongoing, auto-cancel
            setOngoing(false)
            // Auto-cancel removes the notification once it is tapped.
            setAutoCancel(true)
        }.build()
        return builder
    }
}
