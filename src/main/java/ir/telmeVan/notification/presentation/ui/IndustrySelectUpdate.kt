/*
 * Passes one industry entity to the view model's repository for update. Execute suspends and needs
 * a coroutine.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.data.local.entity.NotificationIndustryEntity

class IndustrySelectUpdate(
    private val model: NotificationViewModel,
    private val industry: NotificationIndustryEntity
){
    suspend fun execute() = model.notificationRepository.updateNotificationIndustry(industry)
}
