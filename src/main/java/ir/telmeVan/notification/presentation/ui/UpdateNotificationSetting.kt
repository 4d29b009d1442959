/*
 * Saves one setting through the repository without touching view-model state or filter options.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.data.local.entity.NotificationSettingsEntity

/**
 * Update a single notification setting.
 */
suspend fun NotificationViewModel.updateNotificationSetting(setting: NotificationSettingsEntity) {
    notificationRepository.updateNotificationSettings(setting)
}
