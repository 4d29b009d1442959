/*
 * Records a newly selected watch-list item and recomputes the notification filter options from the
 * given categories. run first stores the item in state through setState. It then passes
 * setFilterOptions a reducer that copies in the categories and sets isAllCategoriesSelected. That
 * flag is true when every item of the selected category that the user can access is selected. Both
 * companion functions return copies and change nothing else.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.core.models.user.AccessLevel
import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.models.watchList.WatchListItem
import ir.telmeVan.core.utils.hasAccess
import ir.telmeVan.notification.model.NotificationFilterOption
import ir.telmeVan.notification.model.notification.NotificationCategoryWithItems
import ir.telmeVan.notification.presentation.ui.NotificationContract.State

class SelectedWatchListStocksAction(
    private val viewModel: NotificationViewModel,
    private val selectedWatchListItem: WatchListItem,
    private val categories: List<NotificationCategoryWithItems>,
    private val user: User,
    private val accessLevels: Map<String, AccessLevel>?
) {
    companion object {
        fun selectWatchListItem(watchListModel: WatchListItem, currentState: State): State {
            return currentState.copy(
                selectedWatchListItem = watchListModel
            )
        }

        private fun filterOptionsByAccess(
            categories: List<NotificationCategoryWithItems>,
            user: User,
            accessLevels: Map<String, AccessLevel>?,
            filterOption: NotificationFilterOption
        ): NotificationFilterOption {
            val selectedCategory =
                categories.find { it.category.isSelected }
            val allItems =
                selectedCategory?.items
            // Only the items the user may access count; false when no category is selected
            val allItemsSelected =
                allItems?.filter {
                    // Each item's permission is looked up in accessLevels, and its minimumUserType
                    // is passed to hasAccess. If no accessible items remain, all returns true, so
                    // a category whose three items are all inaccessible counts as fully selected.
                    user.hasAccess(
                        accessLevels?.get(it.notificationTitle.permission)?.minimumUserType
                    )
                }?.all { it.isSelected } ?: false

            // The incoming categories replace those in the filter option, so the flag and the
            // stored categories come from the same list.
            return filterOption.copy(
                categories = categories,
                isAllCategoriesSelected = allItemsSelected
            )
        }
    }

    fun run() {
        viewModel.setState { selectWatchListItem(this@SelectedWatchListStocksAction.selectedWatchListItem, this) }
        viewModel.setFilterOptions {
            filterOptionsByAccess(
                categories = categories,
                user = user,
                accessLevels = accessLevels,
                filterOption = it
            )
        }
    }
}
