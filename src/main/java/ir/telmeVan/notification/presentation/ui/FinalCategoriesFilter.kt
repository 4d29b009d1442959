/*
 * Writes a prepared category list and its all-selected flag into the view model's filter options.
 * The companion function builds the copy, and invoke passes it to setFilterOptions.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.model.NotificationFilterOption
import ir.telmeVan.notification.model.notification.NotificationCategoryWithItems

class FinalCategoriesFilter(
    private val model: NotificationViewModel,
    private val finalCategories: List<NotificationCategoryWithItems>,
    private val isAllCategoriesSelected: Boolean
) {

    companion object {

        /**
         * Returns a copy of the given options with only categories and isAllCategoriesSelected
         * replaced, and all other fields unchanged.
         */
        fun withFinalCategories(
            finalCategories: List<NotificationCategoryWithItems>,
            isAllCategoriesSelected: Boolean,
            this_: NotificationFilterOption
        ): NotificationFilterOption {
            return this_.copy(
                categories = finalCategories,
                isAllCategoriesSelected = isAllCategoriesSelected
            )
        }
    }

    suspend operator fun invoke() {
        model.setFilterOptions { withFinalCategories(finalCategories, isAllCategoriesSelected, it) }
    }
}
