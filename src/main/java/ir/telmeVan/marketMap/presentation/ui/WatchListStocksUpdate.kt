/*
 * Applies the settings with the stocks fetched for the selected watch list; it is the success
 * handler used by applyNewSettings.
 */
package ir.telmeVan.marketMap.presentation.ui

import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.core.models.watchList.WatchListItem
import ir.telmeVan.marketMap.model.MapFilterCategory

internal suspend fun MarketMapViewModel.watchListStocksUpdate(
    watchListStocks: List<Stock>,
    mapFilterCategory: MapFilterCategory,
    selectedWatchList: WatchListItem,
    selectedIndustries: List<String>,
    selectedBazars: List<String>,
    isSanSelected: Boolean,
    hasShowInfoOnChartEnable: Boolean
) {
    // Unlike the error path, the chosen watch list is kept, and its stocks take the place of the
    // empty list.
    updateSettings(
        mapFilterCategory,
        selectedWatchList,
        selectedIndustries,
        selectedBazars,
        watchListStocks,
        isSanSelected,
        hasShowInfoOnChartEnable
    )
}
