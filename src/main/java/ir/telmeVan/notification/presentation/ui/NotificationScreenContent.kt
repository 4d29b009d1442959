/*
 * Renders the notification screen body inside the caller's Box: a top bar, an animated watch-list
 * panel, the notification list, a scroll-to-top button and a showcase overlay. The caller builds
 * the class with screen state, callbacks and MutableState flags, and then calls invoke. Click
 * handlers write those shared flags so the caller's sheets and dialogs open, and the composables
 * read other flags to show or hide parts. Before opening anything, the settings, filter and bazar
 * buttons check that the data loaded from the local database is non-empty. If it is empty, they
 * send a ShowMessage event with the loading text instead.
 */
package ir.telmeVan.notification.presentation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ir.telmeVan.core.R
import ir.telmeVan.core.components.ShowcaseScope
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.slideDownExitTransition
import ir.telmeVan.core.utils.slideUpEnterTransition
import ir.telmeVan.notification.model.NotificationFilterOption
import ir.telmeVan.notification.model.notification.Notification
import ir.telmeVan.notification.presentation.components.NotificationGraphicalShowcaseItem
import ir.telmeVan.notification.presentation.components.NotificationList
import ir.telmeVan.notification.presentation.components.NotificationTopBar

/**
 * Holds no Compose state of its own. Every MutableState here is shared with the caller, so setting
 * one of them to true is the only way this content asks for a sheet or dialog. Reading
 * isWatchListVisible or isScrollToTopVisible during composition makes the body recompose when the
 * caller changes them.
 */
internal class NotificationScreenContent(
    private val state: NotificationContract.State,
    private val scope: ShowcaseScope,
    private val isShowcasing: Boolean,
    private val onDrawerClicked: () -> Unit,
    private val onEventSent: (event: NotificationContract.Event) -> Unit,
    private val showSettingsBottomSheet: MutableState<Boolean>,
    private val filterOptions: NotificationFilterOption,
    private val showExtraFilterBottomSheet: MutableState<Boolean>,
    private val showFiltersBottomSheet: MutableState<Boolean>,
    private val isWatchListVisible: MutableState<Boolean>,
    private val showWatchListSettingDialog: MutableState<Boolean>,
    private val showAddDialog: MutableState<Boolean>,
    private val notificationListState: LazyListState,
    private val isGraphicalDisplayEnabled: Boolean,
    private val isMoreDescriptionEnabled: Boolean,
    private val currentIndex: Int,
    private val bottomSheetNotification: MutableState<Notification?>,
    private val isScrollToTopVisible: MutableState<Boolean>
) {

    /**
     * Takes the caller's BoxScope so the Column fills that Box. The invoke parameter named scope
     * shadows the ShowcaseScope property, so the property must be written with the
     * this@NotificationScreenContent qualifier wherever the showcase scope is meant.
     */
    @Composable
    operator fun invoke(scope: BoxScope) {
        with(scope) {
            Column(
                Modifier.fillMaxSize(),
                Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
                Alignment.Start
            ) {
                // The bazar handler needs both the bazar list and the settings to be loaded. For
                // example, if bazars has entries but settings is empty, the user gets the loading
                // message and showExtraFilterBottomSheet stays false.
                this@NotificationScreenContent.scope.NotificationTopBar(
                    searchKey = isShowcasing,
                    onDrawerClicked = onDrawerClicked,
                    onSettingsClick = { onSettingsClicked(state, onEventSent, showSettingsBottomSheet) },
                    onFiltersClick = { onExtraFilterClicked(filterOptions, onEventSent, showFiltersBottomSheet) },
                    onBazarClick = {
                        if (filterOptions.bazars.isEmpty() || state.settings.isEmpty())
                            onEventSent(
                                NotificationContract.Event.ShowMessage(
                                    UiText.StringResource(R.string.loading_local_db)
                                )
                            )
                        else
                            showExtraFilterBottomSheet.value = true
                    },
                    query = state.query,
                    searchState = state.searchState,
                    onEventSent = onEventSent
                )
                // While showcasing, the watch-list panel is kept visible whatever the value of
                // isWatchListVisible, so the showcase can cover it.
                AnimatedVisibility(
                    visible = isWatchListVisible.value || isShowcasing
                ) {
                    NotificationWatchListContent(
                        state,
                        filterOptions,
                        this@NotificationScreenContent.scope,
                        onEventSent,
                        showWatchListSettingDialog,
                        showAddDialog
                    )
                }

                // Children are stacked in declaration order: the list at the bottom, then the
                // aligned scroll button, then the showcase item drawn above both.
                Box(
                    Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // isCollapsed is true only when no watch-list stocks are selected. Clicking an
                    // item stores that notification in the shared bottomSheetNotification state
                    // for the caller to use.
                    NotificationList(
                        notificationListState = notificationListState,
                        showAnalyzeSection = state.preMarketAnalyzeStarted,
                        filteredPreMarketReport = state.preMarket,
                        filteredPostMarketReportSecond = state.postMarketReportSecond,
                        filteredPostMarketReportFirst = state.postMarketReportFirst,
                        filteredAnalyzeMarketReport = state.preMarketAnalyze,
                        historicalNotification = state.historicalNotifications,
                        afterNoonNotifications = state.afterNoonNotifications,
                        beforeNoonNotifications = state.beforeNoonNotifications,
                        isCollapsed = filterOptions.selectedWatchListStocks.isEmpty(),
                        isGraphical = isGraphicalDisplayEnabled,
                        isMoreDescriptionEnable = isMoreDescriptionEnabled,
                        onStockClicked = {
                            onEventSent(NotificationContract.Event.AddStockToWatchList(it))
                        },
                        onLinkClicked = { onEventSent(NotificationContract.Event.OnLinkClicked(it)) },
                        onItemClicked = {
                            bottomSheetNotification.value = it
                        }
                    )
                    // Qualified so the unscoped overload is used instead of the enclosing Column's one
                    androidx.compose.animation.AnimatedVisibility(
                        visible = isScrollToTopVisible.value,
                        modifier = Modifier.align(Alignment.BottomEnd),
                        enter = fadeIn() + slideUpEnterTransition(),
                        exit = fadeOut() + slideDownExitTransition()
                    ) {
                        // Scroll actions are sent as events through onEventSent. This content does
                        // not scroll notificationListState itself.
                        ScrollButtons(onEventSent)
                    }
                    // Declared last so that, when visible, it sits above the list and the scroll
                    // button.
                    this@NotificationScreenContent.scope.NotificationGraphicalShowcaseItem(
                        visible = isShowcasing,
                        showcaseIndex = currentIndex
                    )
                }
            }
        }
    }

    /**
     * Only categories are checked here. The top bar passes showFiltersBottomSheet as the flag to
     * set, so with an empty category list the user sees the loading message and the filters sheet
     * stays closed.
     */
    private fun onExtraFilterClicked(
        filterOptions: NotificationFilterOption,
        onEventSent: (event: NotificationContract.Event) -> Unit,
        showAddCategoryState: MutableState<Boolean>
    ){
        if (filterOptions.categories.isEmpty())
            onEventSent(
                NotificationContract.Event.ShowMessage(
                    UiText.StringResource(R.string.loading_local_db)
                )
            )
        else
            showAddCategoryState.value = true
    }

    /**
     * Opens settings only once state.settings holds entries. Otherwise the same loading message is
     * sent and showSettingsState is left unchanged, so repeated taps during loading only repeat
     * the message.
     */
    private fun onSettingsClicked(
        state: NotificationContract.State,
        onEventSent: (event: NotificationContract.Event) -> Unit,
        showSettingsState: MutableState<Boolean>
    ){
        if (state.settings.isEmpty())
            onEventSent(
                NotificationContract.Event.ShowMessage(
                    UiText.StringResource(R.string.loading_local_db)
                )
            )
        else
            showSettingsState.value = true
    }

}
