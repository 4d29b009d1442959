/*
 * Saves the items of every category held in the Ref holder, flattened into one list, through the
 * notification repository.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.model.notification.NotificationCategoryWithItems
import kotlin.jvm.internal.Ref

class UpdateNotificationFiltersBlock(
    private val model: NotificationViewModel,
    private val newCategories: Ref.ObjectRef<List<NotificationCategoryWithItems>>
) {
    suspend fun run() = model.notificationRepository.updateAllNotificationFilters(newCategories.element.flatMap { it.items })
}
