package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.data.local.entity.NotificationIndustryEntity

/**
 * Update a list of sectors (industries) in bulk.
 */
suspend fun NotificationViewModel.updateAllIndustryFilters(industries: List<NotificationIndustryEntity>) {
    // Only persists through the repository; the filter options in view state stay unchanged.
    notificationRepository.updateAllNotificationIndustries(industries)
}
