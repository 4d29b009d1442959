package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.model.NotificationFilterOption
import ir.telmeVan.notification.model.notification.Notification

// Combine transform pairing the latest notifications with the latest filter option
internal suspend fun pairNotificationsWithFilter(
    list: List<Notification>,
    option: NotificationFilterOption,
): Pair<List<Notification>, NotificationFilterOption> = Pair(list, option)
