/*
 * Sends one category item entity to the repository's updateNotificationFilters.
 * CategoryItemSelectEffect launches this without waiting for it to finish.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.data.local.entity.NotificationCategoryItemEntity

class UpdateCategoryItemEffect(
    private val model: NotificationViewModel,
    private val category: NotificationCategoryItemEntity
) {

    suspend operator fun invoke() {
        model.notificationRepository.updateNotificationFilters(category)
    }
}
