/*
 * Writes an accepted settings change into the view model: setting options receive the selected
 * category, industries, bazars, stocks and San flag, while screen state receives the category
 * list, watch list and chart-info flag.
 */
package ir.telmeVan.marketMap.presentation.ui

import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.core.models.watchList.WatchListItem
import ir.telmeVan.marketMap.model.MapFilterCategory

internal fun MarketMapViewModel.applySettingsState(
    mapFilterCategory: MapFilterCategory,
    selectedIndustries: List<String>,
    selectedBazars: List<String>,
    isSanSelected: Boolean,
    stocks: List<Stock>,
    categoriesFilter: List<MapFilterCategory>,
    selectedWatchList: WatchListItem,
    hasShowInfoOnChartEnable: Boolean,
) {
    // isStockLoading is reset to false whenever stocks are supplied here.
    setSettingOptions {
        it.copy(
            selectedCategoryItem = mapFilterCategory,
            selectedIndustries = selectedIndustries,
            selectedBazars = selectedBazars,
            isSanSelected = isSanSelected,
            stocks = stocks,
            isStockLoading = false,
        )
    }

    // Options and state are two separate updates, options first.
    setState {
        copy(
            categoriesFilter = categoriesFilter,
            selectedWatchList = selectedWatchList,
            hasShowInfoOnChartEnable = hasShowInfoOnChartEnable,
        )
    }
}
