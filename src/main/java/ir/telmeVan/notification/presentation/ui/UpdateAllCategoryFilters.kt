/*
 * Passes all given category items to the repository in a single bulk update, without changing
 * view-model state or filter options.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.data.local.entity.NotificationCategoryItemEntity

/**
 * Update multiple category filters
 */
suspend fun NotificationViewModel.updateAllCategoryFilters(newCategoriesItems: List<NotificationCategoryItemEntity>) {
    notificationRepository.updateAllNotificationFilters(newCategoriesItems)
}
