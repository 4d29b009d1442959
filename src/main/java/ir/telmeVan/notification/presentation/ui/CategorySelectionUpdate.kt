/*
 * Writes a category list, read from a Ref holder, into the view model's filter options together
 * with an all-selected flag. Unlike the bazar and industry updates, this flag is passed in by the
 * caller instead of being derived here.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.model.NotificationFilterOption
import ir.telmeVan.notification.model.notification.NotificationCategoryWithItems
import kotlin.jvm.internal.Ref

class CategorySelectionUpdate(
    private val model: NotificationViewModel,
    private val newCategories: Ref.ObjectRef<List<NotificationCategoryWithItems>>,
    private val isAllCategoriesSelected: Boolean
) {
    fun run() =
        model.setFilterOptions { it.withCategorySelection(newCategories, isAllCategoriesSelected) }

    companion object {
        private fun NotificationFilterOption.withCategorySelection(
            newCategories: Ref.ObjectRef<List<NotificationCategoryWithItems>>,
            isAllCategoriesSelected: Boolean
        ): NotificationFilterOption {
            // The holder is read only when this update runs, so it uses whatever list the holder
            // contains at that moment.
            return copy(
                categories = newCategories.element,
                isAllCategoriesSelected = isAllCategoriesSelected,
            )
        }
    }
}
