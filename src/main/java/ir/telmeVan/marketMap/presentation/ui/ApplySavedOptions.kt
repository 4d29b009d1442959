/*
 * Applies saved filter categories and two flags to the view model: the screen state first gets the
 * category list and the chart-info flag, then the setting options get the San flag and a selected
 * category. The companion functions are pure copy helpers that invoke passes to the model's update
 * lambdas, so they can also be used on their own.
 */
package ir.telmeVan.marketMap.presentation.ui

import ir.telmeVan.marketMap.model.MapFilterCategory
import ir.telmeVan.marketMap.model.SettingOptions

internal class ApplySavedOptions(
    private val model: MarketMapViewModel,
    private val finalCategories: List<MapFilterCategory>,
    private val hasShowInfoOnChartEnable: Boolean,
    private val isSanEnable: Boolean,
) {
    suspend operator fun invoke() {
        model.setState {
            copyStateWithCategories(
                categories = finalCategories,
                hasShowInfoOnChartEnable = hasShowInfoOnChartEnable,
                state = this
            )
        }
        // This runs only after the state update above has returned, because the two suspend calls
        // are sequential.
        model.setSettingOptions { options ->
            copySettingsWithCategory(
                categories = finalCategories,
                isSanSelected = isSanEnable,
                options = options
            )
        }
    }


    companion object {
        fun copyStateWithCategories(
            categories: List<MapFilterCategory>,
            hasShowInfoOnChartEnable: Boolean,
            state: MarketMapContract.State
        ): MarketMapContract.State {
            return state.copy(
                categoriesFilter = categories,
                hasShowInfoOnChartEnable = hasShowInfoOnChartEnable,
            )
        }

        fun copySettingsWithCategory(
            categories: List<MapFilterCategory>,
            isSanSelected: Boolean,
            options: SettingOptions
        ): SettingOptions {
            // An empty list keeps the current selectedCategoryItem; for categories [A, B], A
            // becomes the selection.
            return options.copy(
                selectedCategoryItem = categories.firstOrNull() ?: options.selectedCategoryItem,
                isSanSelected = isSanSelected,
            )
        }
    }
}
