/*
 * Reports a failed watch list stock load as a ShowMessage side effect. It then still applies the
 * other chosen settings, with an empty stock list.
 */
package ir.telmeVan.marketMap.presentation.ui

import ir.telmeVan.core.models.ErrorType
import ir.telmeVan.marketMap.model.MapFilterCategory

internal suspend fun MarketMapViewModel.errorSettingsUpdate(
    it: ErrorType,
    mapFilterCategory: MapFilterCategory,
    selectedIndustries: List<String>,
    selectedBazars: List<String>,
    isSanSelected: Boolean,
    hasShowInfoOnChartEnable: Boolean
) {
    setEffect {
        MarketMapContract.SideEffect.ShowMessage(
            it.message
        )
    }
    // Falls back to the first watch list in state; first() throws if that list is empty.
    updateSettings(
        mapFilterCategory,
        state.value.watchLists.first(),
        selectedIndustries,
        selectedBazars,
        emptyList(),
        isSanSelected,
        hasShowInfoOnChartEnable
    )
}
