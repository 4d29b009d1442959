/*
 * Describes a notification screen as one immutable State, a set of Event inputs and a set of
 * SideEffect outputs. The UI renders State, sends Event values for user actions and refresh
 * requests, and handles SideEffect values as one-time actions: messages, opening links, scrolling,
 * asking for notification permission and navigation. The events cover watch lists, categories,
 * industries, bazars, block lists, search dialogs and settings. State holds those areas as
 * separate fields, with separate loading and error flags for the watch list and its stocks.
 */
package ir.telmeVan.notification.presentation.ui

import ir.telmeVan.core.base.ViewEvent
import ir.telmeVan.core.base.ViewSideEffect
import ir.telmeVan.core.base.ViewState
import ir.telmeVan.core.models.ErrorType
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.VersionInfo
import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.models.watchList.SearchStock
import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.core.models.watchList.WatchListItem
import ir.telmeVan.notification.data.local.entity.NotificationBazarEntity
import ir.telmeVan.notification.data.local.entity.NotificationCategoryEntity
import ir.telmeVan.notification.data.local.entity.NotificationCategoryItemEntity
import ir.telmeVan.notification.data.local.entity.NotificationIndustryEntity
import ir.telmeVan.notification.data.local.entity.NotificationSettingsEntity
import ir.telmeVan.notification.model.marketReport.BaseMarketReport
import ir.telmeVan.notification.model.marketReport.MarketReportTitle
import ir.telmeVan.notification.model.notification.HistoricalNotification
import ir.telmeVan.notification.model.notification.Notification
import ir.telmeVan.notification.model.notification.NotificationTitle

/**
 * Only a namespace for the nested types; it has no fields or behaviour of its own.
 */
class NotificationContract {
    /**
     * Unlike State, which is kept and redrawn, each of these values stands for one action to be
     * carried out once.
     */
    sealed class SideEffect : ViewSideEffect {
        data class ShowMessage(val message: UiText) : SideEffect()

        data class OpenLink(val link: String) : SideEffect()

        /**
         * Carries the target list position together with whether the scroll should be animated.
         */
        data class ScrollToItem(
            val index: Int,
            val animate: Boolean
        ) : SideEffect()

        data object RequestNotificationPermission : SideEffect()

        /**
         * A nested sealed class, so a when over SideEffect can match every navigation target in
         * one branch.
         */
        sealed class Navigation : SideEffect() {
            data object ToPurchasedSubscriptions : Navigation()
        }
    }

    /**
     * Every user action or request the screen can send; being sealed, a when over it can be
     * checked for exhaustiveness.
     */
    sealed class Event : ViewEvent {
        data class OnSettingsChanged(val settings: NotificationSettingsEntity) : Event()

        data object RefreshWatchList : Event()

        data class OnWatchListItemSelected(val watchListItem: WatchListItem) : Event()

        data class RefreshStocks(val watchListItem: WatchListItem) : Event()

        data class OnAddWatchList(val title: String) : Event()

        data class OnEditWatchList(val watchListItem: WatchListItem) : Event()

        data class OnDeleteWatchList(val id: String) : Event()

        data class OnAddCategory(val title: String) : Event()

        data class OnDeleteCategory(val categoryId: Long) : Event()

        data class OnCategorySelect(val category: NotificationCategoryEntity) : Event()

        data class RemoveStockFromBlockList(val id: String) : Event()

        data class OnIndustrySelect(val industry: NotificationIndustryEntity) : Event()

        data class OnBazarSelect(val bazar: NotificationBazarEntity) : Event()

        data object OnSelectAllCategories : Event()

        data object OnSelectAllIndustries : Event()

        data object OnSelectAllBazars : Event()

        data class OnRemoveStockClicked(val stockId: String) : Event()

        data object RefreshScreen : Event()

        data class OnLinkClicked(val link: String) : Event()

        data class OnSearchQueryChanged(val query: String) : Event()

        data class OnSearchResultSelect(val item: SearchStock) : Event()

        data class OnSearchDialogQueryChanged(val query: String) : Event()

        /**
         * Carries a plain query string like OnSearchDialogQueryChanged, while State keeps
         * searchDialogState and searchBlockState as separate results.
         */
        data class OnSearchDialogBlockChanged(val query: String) : Event()

        data class OnSearchDialogResultSelect(val item: SearchStock) : Event()

        data class OnEditCategory(val category: NotificationCategoryEntity) : Event()

        data class OnCategoryItemSelect(val category: NotificationCategoryItemEntity) : Event()

        /**
         * Has the same name and UiText payload as SideEffect.ShowMessage, but the two are distinct
         * types in different sealed hierarchies.
         */
        data class ShowMessage(val message: UiText) : Event()

        /**
         * animate defaults to true here, whereas SideEffect.ScrollToItem always requires it, so
         * OnScrollToItemClicked(3) means an animated scroll to index 3.
         */
        data class OnScrollToItemClicked(val index: Int, val animate: Boolean = true) : Event()

        data class AddStockToWatchList(val stock: Stock) : Event()

        data class AddStockToBlockList(val stock: Stock) : Event()

        /**
         * These objects name the parent as NotificationContract.Event, which is the same class as
         * the plain Event() used above.
         */
        data object ToPurchasedSubscriptions : NotificationContract.Event()

        data object OnShowGuide : NotificationContract.Event()

        data object OnShowGuideLater : NotificationContract.Event()

        data object DismissUpgradeBottomSheet : NotificationContract.Event()
    }

    /**
     * Default arguments are evaluated in order, so selectedWatchListItem defaults to the first
     * element of whatever watchList is passed. With no arguments, that is the placeholder item
     * with id "-1" and an empty title. Passing an empty watchList without a selected item makes
     * first() throw NoSuchElementException. preMarketAnalyze maps each MarketReportTitle to a pair
     * of report lists.
     */
    data class State(
        val isRefreshing: Boolean = false,
        val preMarket: Map<MarketReportTitle, List<BaseMarketReport>> = emptyMap(),
        val preMarketAnalyze: Map<MarketReportTitle, Pair<List<BaseMarketReport>, List<BaseMarketReport>>> = emptyMap(),
        val postMarketReportSecond: Map<MarketReportTitle, List<BaseMarketReport>> = emptyMap(),
        val postMarketReportFirst: Map<MarketReportTitle, List<BaseMarketReport>> = emptyMap(),
        val historicalNotifications: HistoricalNotification? = null,
        val afterNoonNotifications: List<Notification> = emptyList(),
        val beforeNoonNotifications: List<Notification> = emptyList(),
        val preMarketAnalyzeStarted: Boolean = false,
        val user: User? = null,
        val notificationsErrorMessage: Boolean = false,
        val watchList: List<WatchListItem> = listOf(WatchListItem("-1", "")),
        val isWatchListLoading: Boolean = true,
        val isWatchListError: Boolean = false,
        val watchListError: ErrorType? = null,
        val selectedWatchListItem: WatchListItem = watchList.first(),
        val isStocksLoading: Boolean = false,
        val isStocksError: Boolean = false,
        val stockError: ErrorType? = null,
        val searchState: UiState<List<SearchStock>> = UiState.Idle(),
        val query: String = "",
        val searchDialogState: UiState<List<SearchStock>> = UiState.Idle(),
        val searchBlockState: UiState<List<SearchStock>> = UiState.Idle(),
        val settings: List<NotificationSettingsEntity> = emptyList(),
        val notificationCounts: Map<NotificationTitle, Int> = emptyMap(),
        val versionInfo: VersionInfo? = null,
        val showUpgradeBottomSheet: Boolean = false
    ) : ViewState
}
