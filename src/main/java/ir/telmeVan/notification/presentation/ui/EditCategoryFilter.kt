/*
 * Swaps the category list in the view model's filter options, leaving the all-categories flag and
 * every other field as they were in the current option.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.model.NotificationFilterOption
import ir.telmeVan.notification.model.notification.NotificationCategoryWithItems

class EditCategoryFilter(
    private val model: NotificationViewModel,
    private val categories: List<NotificationCategoryWithItems>
) {

    fun execute() = model.setFilterOptions { withCategories(it, categories) }
    companion object {

        private fun withCategories(
            oldOption: NotificationFilterOption,
            categories: List<NotificationCategoryWithItems>
        ): NotificationFilterOption {
            // Unlike the select and delete filters, no selection flag is touched here.
            return oldOption.copy(categories = categories)
        }
    }
}
