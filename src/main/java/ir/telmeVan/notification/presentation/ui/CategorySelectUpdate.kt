/*
 * Sends only the category's id to the view model's repository as the selected category. Callers
 * need a coroutine.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.data.local.entity.NotificationCategoryEntity

class CategorySelectUpdate(
    private val model: NotificationViewModel,
    private val category: NotificationCategoryEntity
) {

    suspend fun execute() = model.notificationRepository.updateSelectedCategory(category.id)
}
