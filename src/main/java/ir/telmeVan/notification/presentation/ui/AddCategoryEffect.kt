/*
 * Adds a titled notification category through the view model's repository, then reloads the
 * filters for the current user.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.data.local.entity.NotificationCategoryEntity

class AddCategoryEffect(
    private val title: String,
    private val model: NotificationViewModel
) {

    suspend operator fun invoke() {
        // Every category added here starts with id 0L and the flag false.
        val notificationCategoryEntity = NotificationCategoryEntity(0L, title, false)
        val repo = model.notificationRepository
        repo.addCategory(notificationCategoryEntity)
        model.getNotificationFilters(model.state.value.user)
    }
}
