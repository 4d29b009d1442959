/*
 * Saves the whole edited category entity through the view model's repository. Execute suspends, so
 * it runs in a coroutine.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.data.local.entity.NotificationCategoryEntity

class EditCategoryUpdate(
    private val model: NotificationViewModel,
    private val category: NotificationCategoryEntity
){
    suspend fun execute() = model.notificationRepository.updateCategory(category)
}
