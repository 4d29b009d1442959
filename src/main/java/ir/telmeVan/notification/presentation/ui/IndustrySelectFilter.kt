/*
 * Stores the given industries in the view model's filter options. It derives the all-industries
 * flag from them instead of taking it from the caller, and keeps every other field of the current
 * option.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.data.local.entity.NotificationIndustryEntity
import ir.telmeVan.notification.model.NotificationFilterOption

class IndustrySelectFilter(
    private val model: NotificationViewModel,
    private val industries: List<NotificationIndustryEntity>
) {

    fun execute() = model.setFilterOptions { withIndustries(it, industries) }
    companion object {

        private fun withIndustries(
            oldOption: NotificationFilterOption,
            industries: List<NotificationIndustryEntity>
        ): NotificationFilterOption {
            // All industries count as selected when none of them is unselected
            val selectAllIndustries = if (industries.isNullOrEmpty()) {
                true
            } else {
                // Example: three industries with one unselected gives false, and an empty list
                // takes the branch above and gives true.
                industries.find { !it.isSelected } == null
            }
            return oldOption
                .copy(industries = industries, isAllIndustriesSelected = selectAllIndustries)
        }
    }
}
