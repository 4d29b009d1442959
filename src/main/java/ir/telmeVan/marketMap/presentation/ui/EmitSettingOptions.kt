/*
 * Emits into _settingOptions the result of applying reduce to its current value.
 */
package ir.telmeVan.marketMap.presentation.ui

import ir.telmeVan.marketMap.model.SettingOptions

internal suspend fun MarketMapViewModel.emitSettingOptions(reduce: (SettingOptions) -> SettingOptions) {
    _settingOptions.emit(reduce(_settingOptions.value))
}
