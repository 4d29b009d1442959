/*
 * Applies a settings change for one map filter category. It first checks that the user's access
 * levels allow the chosen size, color and label filters. It then swaps the category into the
 * category list by id. Finally it saves the new list in a child coroutine while pushing the
 * selection into the view model's state on the main dispatcher.
 */
package ir.telmeVan.marketMap.presentation.ui

import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.core.models.watchList.WatchListItem
import ir.telmeVan.core.utils.hasAccess
import ir.telmeVan.marketMap.model.MapFilterCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.updateSettings(
    model: MarketMapViewModel,
    mapFilterCategory: MapFilterCategory,
    isSanSelected: Boolean,
    hasShowInfoOnChartEnable: Boolean,
    selectedIndustries: List<String>,
    selectedBazars: List<String>,
    stocks: List<Stock>,
    selectedWatchList: WatchListItem,
) {
    val state = model.state.value
    // Without a user the call returns silently: no message, nothing saved, no state change.
    val user = state.user ?: return
    val accessLevels = user.permissions.DIDEBAN.accessLevels

    // The access key is the typeName of the option whose name equals the category's filter id; it
    // selects the minimum user type from the DIDEBAN access levels.
    val sizeFilterAccess =
        model.settingOptions.value.sizeFilters
            .find { it.name == mapFilterCategory.sizeFilterId }
            ?.typeName
    // Checks run size, color, label in order; the first failure posts one access-denied message
    // and returns before anything is saved or applied.
    if (!user.hasAccess(accessLevels[sizeFilterAccess]?.minimumUserType)) {
        model.setEffect { createAccessDeniedEffect() }
        return
    }

    val colorFilterAccess =
        model.settingOptions.value.colorFilters
            .find { it.name == mapFilterCategory.colorFilterId }
            ?.typeName
    if (!user.hasAccess(accessLevels[colorFilterAccess]?.minimumUserType)) {
        model.setEffect { createAccessDeniedEffect() }
        return
    }

    val labelFilterAccess =
        model.settingOptions.value.labelValueFilters
            .find { it.name == mapFilterCategory.labelValueFilterId }
            ?.typeName
    if (!user.hasAccess(accessLevels[labelFilterAccess]?.minimumUserType)) {
        model.setEffect { createAccessDeniedEffect() }
        return
    }

    val processedCategory =
        mapFilterCategory.copy(
            sizeFilterId = mapFilterCategory.sizeFilterId,
            colorFilterId = mapFilterCategory.colorFilterId,
            labelValueFilterId = mapFilterCategory.labelValueFilterId,
        )

    // Every entry with the same id is replaced; if none matches, the list is unchanged though the
    // category still becomes selected.
    val updatedCategories =
        model.state.value.categoriesFilter.map {
            if (mapFilterCategory.id == it.id) {
                processedCategory
            } else {
                it
            }
        }

    // Saving is launched in the receiver scope and not awaited, so state is applied without
    // waiting for it.
    launch {
        model.persistSettings(updatedCategories, isSanSelected, hasShowInfoOnChartEnable)
    }
    withContext(Dispatchers.Main) {
        model.applySettingsState(
            processedCategory,
            selectedIndustries,
            selectedBazars,
            isSanSelected,
            stocks,
            updatedCategories,
            selectedWatchList,
            hasShowInfoOnChartEnable,
        )
    }
}

private fun createAccessDeniedEffect(): MarketMapContract.SideEffect =
    MarketMapContract.SideEffect.ShowMessage(UiText.DynamicString("دسترسی لازم به آیتم های انتخاب شده را ندارید."))
