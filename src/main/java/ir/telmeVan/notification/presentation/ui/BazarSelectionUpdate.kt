/*
 * Stores a bazar list in the view model's filter options and sets the all-bazars-selected flag
 * from the entries' own selection marks.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.data.local.entity.NotificationBazarEntity
import ir.telmeVan.notification.model.NotificationFilterOption

class BazarSelectionUpdate(private val model: NotificationViewModel, private val bazars: List<NotificationBazarEntity>) {
    /**
     * An empty list counts as all selected, because all returns true when there is nothing to
     * check.
     */
    fun run() = model.setFilterOptions { it.withBazarSelection(bazars) }

    companion object {
        private fun NotificationFilterOption.withBazarSelection(
            bazars: List<NotificationBazarEntity>
        ): NotificationFilterOption {
            return copy(
                isAllBazarsSelected = bazars.all { it.isSelected },
                bazars = bazars,
            )
        }
    }
}
