/*
 * Applies a user's toggle of one notification category item. A historical item outside the
 * temporary watch list is refused with a message. Otherwise the item's save is launched without
 * waiting, and historical notifications are requested when a historical item is selected on the
 * temporary list. The in-memory category filters are then rebuilt, and the new list and
 * all-selected flag go to FinalCategoriesFilter on the main dispatcher.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.core.R
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.utils.hasAccess
import ir.telmeVan.notification.data.local.entity.NotificationCategoryItemEntity
import ir.telmeVan.notification.model.notification.NotificationTitle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CategoryItemSelectEffect(
    private val category: NotificationCategoryItemEntity,
    private val model: NotificationViewModel,
    private val user: User?
) {

    companion object {

        fun tempWatchlistMessage(): NotificationContract.SideEffect {
            return NotificationContract.SideEffect.ShowMessage(UiText.StringResource(R.string.just_for_temp_watchlist))
        }
    }

    suspend operator fun invoke(launchAp: CoroutineScope) {
        // Historical notifications are only available for the temporary watch list (id "-1")
        if (category.notificationTitle == NotificationTitle.historical && model.state.value.selectedWatchListItem.id != "-1") {
            // Refused: neither saved nor applied to the in-memory filters.
            model.setEffect { tempWatchlistMessage() }
            return
        }
        // The save is launched in the given scope and not awaited, so the steps below can run
        // before it finishes.
        launchAp.launch {
            UpdateCategoryItemEffect(model, category).invoke()
        }
        // Only a selected historical item on the temporary list (id "-1") triggers a request,
        // which uses the ids of the temp stocks in the filter options.
        if (model.state.value.selectedWatchListItem.id == "-1" && category.notificationTitle == NotificationTitle.historical && category.isSelected) {
            val roomHandler = model.roomHandler
            val tempStocks = model._filterOptions.value.tempStocks
            roomHandler.requestHistoricalNotifications(tempStocks.map { it.id })
        }
        val accessLevels = model.state.value.user?.permissions?.NOTIFICATIONS?.accessLevels
        val categories = model._filterOptions.value.categories
        // If no category matches categoryId, updatedItems is null and none of the steps below run.
        val selectedCategory = categories.firstOrNull { it.category.id == category.categoryId }
        val updatedItems = selectedCategory?.items?.map {
            // Items are matched by notificationTitle, so the toggled item replaces its own entry
            // within its category.
            if (it.notificationTitle == category.notificationTitle) category else it
        }
        if (updatedItems != null) {
            // The all-selected flag counts only items the user may access, so an unselected item
            // hidden by its minimum user type does not clear it.
            val accessibleItems = updatedItems.filter {
                user.hasAccess(accessLevels?.get(it.notificationTitle.permission)?.minimumUserType)
            }
            val isAllCategoriesSelected = accessibleItems.all { it.isSelected }
            val finalCategories = model._filterOptions.value.categories.map {
                if (it.category.id == category.categoryId) it.copy(items = updatedItems) else it
            }
            withContext(Dispatchers.Main) {
                FinalCategoriesFilter(model, finalCategories, isAllCategoriesSelected).invoke()
            }
        }
    }
}
