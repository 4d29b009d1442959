/*
 * Loads every notification category with its items and deselects the items the user lacks access
 * to. It hands the resulting list, through a shared Ref holder, to a launched repository save and
 * to a final filter-option update on the main dispatcher. While a watch-list item is selected,
 * historical items are also deselected in the holder before that final update.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.utils.hasAccess
import ir.telmeVan.notification.model.notification.NotificationCategoryWithItems
import ir.telmeVan.notification.model.notification.NotificationTitle
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationFiltersLoader(private val user: User?, private val model: NotificationViewModel) {
    suspend fun run(scope: CoroutineScope) {
        if (user == null) return
        val allCategoriesWithItems =
            model.notificationRepository.getAllNotificationCategoriesWithItems()
        val accessLevels = user.permissions.NOTIFICATIONS.accessLevels
        // Items the user has no access to are deselected
        val newCategories =
            allCategoriesWithItems.map { categoryWithItems ->
                categoryWithItems.copy(
                    items = categoryWithItems.items.map { item ->
                        val minimumUserType = accessLevels[item.notificationTitle.permission]?.minimumUserType
                        // An item whose permission has no access level entry is treated as
                        // inaccessible.
                        if (minimumUserType == null || !user.hasAccess(minimumUserType))
                            item.copy(isSelected = false)
                        else
                            item
                    }
                )
            }
        val ref = Ref.ObjectRef<List<NotificationCategoryWithItems>>()
        ref.element = newCategories
        // The save runs in its own coroutine and reads the holder when it starts, without waiting
        // for the code below.
        scope.launch {
            UpdateNotificationFiltersBlock(model, ref).run()
        }

        // Any id other than "-1" counts as a selected watch-list item.
        if (model.state.value.selectedWatchListItem.id != "-1") {
            val historicalTitle = NotificationTitle.historical
            ref.element = ref.element.map { categoryWithItems ->
                categoryWithItems.copy(
                    items = categoryWithItems.items.map { item ->
                        if (item.notificationTitle == historicalTitle)
                            item.copy(isSelected = false)
                        else
                            item
                    }
                )
            }
        }
        var isAllCategoriesSelected = false
        // The flag comes from the unmodified repository list, and only the first selected
        // category's accessible items decide it. If no category is selected, it stays false. If
        // the selected category has no accessible items, it becomes true.
        allCategoriesWithItems.firstOrNull { it.category.isSelected }?.let { categoryWithItems ->
            val accessibleItems = categoryWithItems.items.filter { item ->
                user.hasAccess(
                    accessLevels[item.notificationTitle.permission]?.minimumUserType
                )
            }
            isAllCategoriesSelected = accessibleItems.all { it.isSelected }
        }
        withContext(Dispatchers.Main) {
            CategorySelectionUpdate(model, ref, isAllCategoriesSelected).run()
        }
    }
}
