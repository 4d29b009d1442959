/*
 * Passes a single bazar entity to the repository's updateNotificationBazars and changes no
 * in-memory filter options.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.data.local.entity.NotificationBazarEntity

class UpdateBazarEffect(
    private val model: NotificationViewModel,
    private val bazar: NotificationBazarEntity
) {

    suspend operator fun invoke() {
        model.notificationRepository.updateNotificationBazars(bazar)
    }
}
