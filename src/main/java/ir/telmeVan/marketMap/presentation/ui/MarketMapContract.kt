/*
 * Declares the market map screen's contract in three parts: the user events the view can send, one
 * immutable State snapshot to render, and one-shot side effects. The sealed hierarchies let a when
 * over each one be exhaustive.
 */
package ir.telmeVan.marketMap.presentation.ui

import ir.telmeVan.core.base.ViewEvent
import ir.telmeVan.core.base.ViewSideEffect
import ir.telmeVan.core.base.ViewState
import ir.telmeVan.core.models.ErrorType
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.models.watchList.WatchListItem
import ir.telmeVan.d3android.model.TreeMapNodeData
import ir.telmeVan.marketMap.model.MapFilterCategory

class MarketMapContract {

    sealed class Event : ViewEvent {
        data object RefreshWatchLists : Event()

        data object Back : Event()

        data class EditCategory(val category: MapFilterCategory) : Event()

        data class AddCategory(val title: String) : Event()

        data class DeleteCategory(val id:Int) : Event()

        /**
         * Bundles the category, watch list, industry and bazar selections, and the two toggles,
         * into a single event.
         */
        data class OnChangeSettingOptions(
            val mapFilterCategory: MapFilterCategory,
            val selectedWatchList: WatchListItem,
            val selectedIndustries: List<String>,
            val selectedBazars: List<String>,
            val isSanSelected: Boolean,
            val hasShowInfoOnChartEnable: Boolean,
        ) : Event()

        /**
         * Has the same payload as SideEffect.ShowMessage, but it is an input event rather than a
         * one-shot output.
         */
        data class ShowMessage(val message: UiText): Event()
    }

    /**
     * selectedWatchList defaults to watchLists.first(). Passing an empty watchLists without a
     * selection therefore throws NoSuchElementException when the State is built.
     */
    data class State(
        val user: User? = null,

        val categoriesFilter: List<MapFilterCategory> = emptyList(),

        val treeNode: TreeMapNodeData? = null,

        val industries: List<String> = emptyList(),
        val bazars: List<String> = emptyList(),

        // Defaults to a single "all market" entry
        val watchLists: List<WatchListItem> = listOf(WatchListItem("-1", "\u0647\u0645\u0647 \u0628\u0627\u0632\u0627\u0631")),
        val selectedWatchList: WatchListItem = watchLists.first(),
        val isWatchListLoading: Boolean = false,
        val isWatchListError: Boolean = false,
        val watchListError: ErrorType? = null,

        val hasShowInfoOnChartEnable: Boolean = true,
        ) : ViewState

    /**
     * Navigation is sealed, with Back as its only case.
     */
    sealed class SideEffect : ViewSideEffect {
        data class ShowMessage(val message: UiText) : SideEffect()
        sealed class Navigation : SideEffect() {
            data object Back : Navigation()
        }
    }
}
