package ir.telmeVan.notification.utils

import F0.W_2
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
import h1.o
import h1.q_2
import i1.h_2
import ir.telmeVan.core.ResourceIds
import ir.telmeVan.core.navigation.Route
import ir.telmeVan.core.utils.toTimeFormat
import ir.telmeVan.notification.model.notification.Notification

object NotificationHelper {
    private fun createIntent(context: Context): PendingIntent {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("app://host.example/${Route.Notification::class.java.simpleName}")
        )
        // An existing copy of the activity is reused and activities above it are cleared, so
        // repeated taps don't stack new screens.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP

        // Request code 0 with the same intent makes every notification share one PendingIntent;
        // FLAG_UPDATE_CURRENT refreshes it instead of adding another. FLAG_IMMUTABLE is required
        // on Android 12 and later.
        val immutableFlag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        return PendingIntent.getActivity(context, 0, intent, immutableFlag)
    }

    /**
     * Cancels every notification this app has posted.
     */
    fun clearAllNotifications(context: Context) = context
        .getSystemService(Context.NOTIFICATION_SERVICE)
        .run { this as NotificationManager }
        .run { cancelAll() }

    private const val NOTIFICATION_CHANNEL = "ir.telmeVan.corechannel"
    fun createNotification(context: Context, notification: Notification): android.app.Notification {
        val builder = o(context, NOTIFICATION_CHANNEL).apply {
            e = o.b(SpannableString(notification.stkName).apply {
                // Bolds the whole name; an empty name gives a zero-length span.
                setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            })
            f = o.b(notification.let {
                // A missing title or title text gives an empty string.
                val string = it.title?.text?.let { it1 ->
                    h_2.getString(context, it1)
                }
                string ?: ""
            })
            k = o.b(notification.time.toTimeFormat())
            p.`when` = notification.time.time
            p.icon = ResourceIds.drawable.app_logo
            // notification priority
            h = 2
            d(q_2())
            g = createIntent(context)
        }.a()
        return builder
    }

    fun createNotificationChannel(context: Context) {
        // Channels exist only from API 26, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= 26) {
            val name = h_2.getString(context, ResourceIds.string.notifications)
            // The channel description reuses its name.
            val descriptionText = name
            val channel = W_2.l().run {
                W_2.d(name)
            }.apply {
                description = descriptionText
            }

            val notificationManager = context
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun createSilentNotification(context: Context): android.app.Notification {
        val builder = o(
            context,
            NOTIFICATION_CHANNEL
        ).apply {
            e = o.b(h_2.getString(context, ResourceIds.string.app_name))
            f = o.b(h_2.getString(context, ResourceIds.string.slogan))
            p.icon = ResourceIds.drawable.app_logo
            // notification priority
            h = -1
            g = createIntent(context)
            q = true
            // not ongoing (flag 2), auto-cancel (flag 16)
            c(2, false)
            c(16, true)
        }.a()
        return builder
    }
}
