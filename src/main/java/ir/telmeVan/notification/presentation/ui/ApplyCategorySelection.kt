/*
 * Replaces the category list and the all-selected flag in the view model's filter options through
 * a copy, leaving every other filter field as it was.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.model.notification.NotificationCategoryWithItems

/**
 * Apply category selection replacing current category filter state
 */
suspend fun NotificationViewModel.applyCategorySelection(
    finalCategories: List<NotificationCategoryWithItems>,
    selectedAll: Boolean
) {
    setFilterOptions {
        it.copy(
            categories = finalCategories,
            isAllCategoriesSelected = selectedAll,
        )
    }
}
