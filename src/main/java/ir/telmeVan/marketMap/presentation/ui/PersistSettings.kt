/*
 * Saves the market map settings. The category filters go to the repository, and the two flags go
 * to preferences under separate keys.
 */
package ir.telmeVan.marketMap.presentation.ui

import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.marketMap.model.MapFilterCategory

internal suspend fun MarketMapViewModel.persistSettings(
    categoriesFilter: List<MapFilterCategory>,
    isSanSelected: Boolean,
    hasShowInfoOnChartEnable: Boolean
) {
    repository.updateAllMarketMapCategories(categoriesFilter)
    // Both flags are written with the application context from getApplication().
    PreferencesHelper.write(
        getApplication(),
        PreferencesHelper.Keys.MARKET_MAP_SAN_ENABLE_KEY,
        isSanSelected
    )
    PreferencesHelper.write(
        getApplication(),
        PreferencesHelper.Keys.MARKET_MAP_SHOW_DETAILS_KEY,
        hasShowInfoOnChartEnable
    )
}
