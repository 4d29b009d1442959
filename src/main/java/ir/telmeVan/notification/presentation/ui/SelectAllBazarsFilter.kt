/*
 * Writes the given bazar list and the caller's all-bazars flag into the view model's filter
 * options, keeping every other field of the current option.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.data.local.entity.NotificationBazarEntity
import ir.telmeVan.notification.model.NotificationFilterOption

class SelectAllBazarsFilter(
    private val model: NotificationViewModel,
    private val selectedAll: Boolean,
    private val bazars: List<NotificationBazarEntity>
) {

    fun execute() = model.setFilterOptions { withBazarSelection(it, bazars, selectedAll) }
    companion object {

        private fun withBazarSelection(
            oldOption: NotificationFilterOption,
            bazars: List<NotificationBazarEntity>,
            selectedAll: Boolean
        ): NotificationFilterOption {
            // Unlike the industry filter, the all-bazars flag is taken as passed rather than
            // derived from the list.
            return oldOption.copy(
                bazars = bazars,
                isAllBazarsSelected = selectedAll
            )
        }
    }
}
