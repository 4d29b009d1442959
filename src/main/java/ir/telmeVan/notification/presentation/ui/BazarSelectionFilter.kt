/*
 * Replaces the bazar list in the view model's filter options and recomputes whether every bazar is
 * selected. The companion function builds the updated copy, and invoke applies it through
 * setFilterOptions.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.data.local.entity.NotificationBazarEntity
import ir.telmeVan.notification.model.NotificationFilterOption

class BazarSelectionFilter(
    private val model: NotificationViewModel,
    private val bazars: List<NotificationBazarEntity>
) {

    companion object {
        fun withBazarSelection(this_: List<NotificationBazarEntity>, it: NotificationFilterOption): NotificationFilterOption {
            // The flag starts true, so an empty list counts as all selected. A single unselected
            // bazar, as in [selected, unselected], turns it false.
            var selectedAll = true
            if (this_.isNotEmpty()) {
                val iterator = this_.iterator()
                while (iterator.hasNext()) {
                    if (!iterator.next().isSelected) {
                        selectedAll = false
                    }
                }
            }
            return it.copy(
                isAllBazarsSelected = selectedAll,
                bazars = this_
            )
        }
    }

    suspend operator fun invoke() {
        model.setFilterOptions { withBazarSelection(bazars, it) }
    }
}
