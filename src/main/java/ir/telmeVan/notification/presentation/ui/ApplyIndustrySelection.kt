/*
 * Writes the chosen industries and the all-selected flag into the filter options through a copy,
 * so the other filter fields keep their values.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.data.local.entity.NotificationIndustryEntity

/**
 * Update filter options for sectors (industries)
 */
suspend fun NotificationViewModel.applyIndustrySelection(
    selectedAll: Boolean,
    industries: List<NotificationIndustryEntity>
) {
    setFilterOptions {
        it.copy(
            isAllIndustriesSelected = selectedAll,
            industries = industries
        )
    }
}
