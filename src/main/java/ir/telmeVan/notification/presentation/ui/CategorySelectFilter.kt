/*
 * Puts the given category list and all-categories flag into the view model's filter options,
 * through a transform the view model applies to its current option.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.model.NotificationFilterOption
import ir.telmeVan.notification.model.notification.NotificationCategoryWithItems

class CategorySelectFilter(
    private val model: NotificationViewModel,
    private val categories: List<NotificationCategoryWithItems>,
    private val selected: Boolean
) {

    fun execute() = model.setFilterOptions { withCategories(it, categories, selected) }
    companion object {

        private fun withCategories(
            oldOption: NotificationFilterOption,
            categories: List<NotificationCategoryWithItems>,
            selected: Boolean
        ): NotificationFilterOption {
            // Every other field of the old option is kept. The flag is stored as passed, not
            // computed from the list.
            return oldOption.copy(isAllCategoriesSelected = selected, categories = categories)
        }
    }
}
