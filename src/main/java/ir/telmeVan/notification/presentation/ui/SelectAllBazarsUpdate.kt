/*
 * Hands the whole bazar list to the view model's repository in a single update call. Execute
 * suspends, so it needs a coroutine.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.data.local.entity.NotificationBazarEntity

class SelectAllBazarsUpdate(
    private val model: NotificationViewModel,
    private val bazars: List<NotificationBazarEntity>
){
    suspend fun execute() = model.notificationRepository.updateAllNotificationBazars(bazars)
}
