package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.notification.data.local.entity.NotificationSettingsEntity

/**
 * Update local settings and filter options when a setting toggle changes.
 */
suspend fun NotificationViewModel.applySettingChange(
    settings: List<NotificationSettingsEntity>,
    setting: NotificationSettingsEntity
) {
    // update local settings list
    setState { copy(settings = settings) }

    // map the changed setting's enable flag into the matching filter option
    setFilterOptions {
        // Only ids 1, 5 and 6 map to a filter flag; any other id leaves all three flags as they
        // were.
        it.copy(
            isBlockListEnable = if (setting.id == 1) setting.isEnable else it.isBlockListEnable,
            isShoppingQueueEnable = if (setting.id == 5) setting.isEnable else it.isShoppingQueueEnable,
            isFixedIncomeEnable = if (setting.id == 6) setting.isEnable else it.isFixedIncomeEnable
        )
    }
}
