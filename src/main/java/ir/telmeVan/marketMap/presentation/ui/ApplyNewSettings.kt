/*
 * Applies a new market map settings choice, fetching the chosen watch list's stocks first unless
 * its id is "-1". Every path ends in updateSettings with the same filters and flags; only the
 * watch list and its stock list differ between the three outcomes.
 */
package ir.telmeVan.marketMap.presentation.ui

import ir.telmeVan.core.models.watchList.WatchListItem
import ir.telmeVan.core.utils.collectResource
import ir.telmeVan.marketMap.model.MapFilterCategory

internal suspend fun MarketMapViewModel.applyNewSettings(
    selectedWatchList: WatchListItem,
    mapFilterCategory: MapFilterCategory,
    selectedIndustries: List<String>,
    selectedBazars: List<String>,
    isSanSelected: Boolean,
    hasShowInfoOnChartEnable: Boolean
) {
    // Id "-1" skips the repository call, so settings are applied at once with no watch list
    // stocks.
    if (selectedWatchList.id == "-1") {
        updateSettings(
            mapFilterCategory,
            selectedWatchList,
            selectedIndustries,
            selectedBazars,
            emptyList(),
            isSanSelected,
            hasShowInfoOnChartEnable
        )
    } else {
        // The three lambdas handle loading, an ErrorType and the fetched List<Stock>, matching the
        // handlers' parameter types.
        watchListRepository
            .getWatchListStocks(selectedWatchList.id)
            .collectResource(
                { settingsLoadBlock() },
                {
                    // On failure the selected watch list is not kept; the handler falls back to
                    // the first one in state.
                    errorSettingsUpdate(
                        it,
                        mapFilterCategory,
                        selectedIndustries,
                        selectedBazars,
                        isSanSelected,
                        hasShowInfoOnChartEnable
                    )
                },
                {
                    watchListStocksUpdate(
                        it,
                        mapFilterCategory,
                        selectedWatchList,
                        selectedIndustries,
                        selectedBazars,
                        isSanSelected,
                        hasShowInfoOnChartEnable
                    )
                }
            )
    }
}
