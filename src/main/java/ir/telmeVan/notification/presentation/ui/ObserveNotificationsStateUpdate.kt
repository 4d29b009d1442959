package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.model.notification.Notification
import ir.telmeVan.notification.model.notification.NotificationTitle

// Publishes the split notification lists and their per-title counts to the screen state
internal fun NotificationViewModel.updateNotificationsState(
    after: List<Notification>,
    before: List<Notification>,
    notificationCounts: Map<NotificationTitle, Int>,
) {
    // Lists and counts are replaced in one copy; counts are stored as passed, not recomputed from
    // the lists.
    setState {
        copy(
            afterNoonNotifications = after,
            beforeNoonNotifications = before,
            notificationCounts = notificationCounts,
        )
    }
}
