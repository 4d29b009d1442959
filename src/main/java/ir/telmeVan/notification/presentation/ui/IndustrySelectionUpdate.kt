/*
 * Stores an industry list in the view model's filter options and derives the
 * all-industries-selected flag from the entries' own selection marks.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.data.local.entity.NotificationIndustryEntity
import ir.telmeVan.notification.model.NotificationFilterOption

class IndustrySelectionUpdate(private val model: NotificationViewModel, private val industries: List<NotificationIndustryEntity>) {
    fun run() = model.setFilterOptions { it.withIndustrySelection(industries) }

    companion object {
        private fun NotificationFilterOption.withIndustrySelection(
            industries: List<NotificationIndustryEntity>
        ): NotificationFilterOption {
            // For example, three industries with one unselected give false, and an empty list
            // gives true.
            return copy(
                isAllIndustriesSelected = industries.all { it.isSelected },
                industries = industries,
            )
        }
    }
}
