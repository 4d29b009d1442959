/*
 * Builds the notifications screen: a route composable resolves NotificationViewModel through Koin
 * and passes its state, filter options, side-effect flow and event sink into NotificationScreen.
 * NotificationScreen keeps every sheet and dialog flag in local state and reads stored preferences
 * to decide which onboarding dialogs appear. It collects side effects, tracks the list's scroll
 * position and draws the pull-to-refresh content inside a showcase layout. Data changes go back to
 * the view model as NotificationContract events through onEvent, and navigation side effects leave
 * through onNavigationRequested. A priority chain below the content shows at most one sheet or
 * dialog at a time.
 */
package ir.telmeVan.notification.presentation.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.navigation.NavController

import ir.telmeVan.core.R
import ir.telmeVan.core.components.AddItemDialog
import ir.telmeVan.core.components.ShowcaseLayout
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.models.watchList.Stock
import ir.telmeVan.core.navigation.Route
import ir.telmeVan.core.navigation.navigateSingle
import ir.telmeVan.core.utils.localActivity
import ir.telmeVan.core.utils.toDateFormat
import ir.telmeVan.notification.model.NotificationFilterOption
import ir.telmeVan.notification.model.notification.Notification
import ir.telmeVan.notification.presentation.components.AddStockBottomSheet
import ir.telmeVan.notification.presentation.components.BazarBottomSheet
import ir.telmeVan.notification.presentation.components.EditWatchListDialog
import ir.telmeVan.notification.presentation.components.ExtaFilterBottomSheet
import ir.telmeVan.notification.presentation.components.FiltersBottomSheet
import ir.telmeVan.notification.presentation.components.IndustriesBottomSheet
import ir.telmeVan.notification.presentation.components.NotificationItemBottomSheet
import ir.telmeVan.notification.presentation.components.NotificationSettingsBottomSheet
import ir.telmeVan.notification.presentation.components.WatchListSettingBottomSheet

import java.util.Date

import kotlinx.coroutines.flow.Flow

import org.koin.androidx.compose.koinViewModel

/**
 * Resolves the view model (scoped to the navigation graph when it has a route) and wires it to
 * [NotificationScreen].
 */
@Composable
fun NotificationScreenRoute(
    navController: NavController,
    onDrawerClicked: () -> Unit
) {
    // When the graph has a route, the view model is owned by that graph's back-stack entry, so
    // every destination in the graph shares one instance while the graph stays on the back stack;
    // otherwise Koin uses the default owner.
    val graphRoute = navController.graph.route
    val viewModel: NotificationViewModel = if (graphRoute == null) {
        koinViewModel()
    } else {
        koinViewModel(viewModelStoreOwner = navController.getBackStackEntry(graphRoute))
    }
    // state is a Compose State read by delegation, while filterOptions is collected with
    // collectAsState() without an initial value, which requires a StateFlow.
    val state by viewModel.state
    val filterOption by viewModel.filterOptions.collectAsState()

    NotificationScreen(
        onDrawerClicked = onDrawerClicked,
        state = state,
        option = filterOption,
        effectFlow = viewModel.effect,
        onEvent = viewModel::setEvent,
        onNavigationRequested = { navigation: NotificationContract.SideEffect.Navigation ->
            when (navigation) {
                // The argument 1 is passed through unchanged to the PurchasedSubscription route.
                NotificationContract.SideEffect.Navigation.ToPurchasedSubscriptions ->
                    navController.navigateSingle(Route.PurchasedSubscription(1))
            }
        },
    )
}

/**
 * All flags here use remember rather than rememberSaveable, so open sheets and dialogs reset when
 * the activity is recreated; only the three onboarding flags below are saved.
 */
@Composable
private fun NotificationScreen(
    onDrawerClicked: () -> Unit,
    state: NotificationContract.State,
    option: NotificationFilterOption,
    effectFlow: Flow<NotificationContract.SideEffect>?,
    onEvent: (NotificationContract.Event) -> Unit,
    onNavigationRequested: (NotificationContract.SideEffect.Navigation) -> Unit
) {
    // The activity serves as the context for preference reads, for the permission-denied snackbar
    // and for the side-effect collector.
    val activity = localActivity()

        // Flags kept as MutableState objects (not delegated with by) are the ones handed to the
        // content composable, which must be able to set them; the delegated ones are toggled only
        // inside this function.
        val showSettingsBottomSheet = remember { mutableStateOf(false) }
        var showAddBlockStockDialog by remember { mutableStateOf(false) }
        val showExtraFilterBottomSheet = remember { mutableStateOf(false) }
        var showBazarBottomSheet by remember { mutableStateOf(false) }
        var showIndustryBottomSheet by remember { mutableStateOf(false) }
        val showCategoryBottomSheet = remember { mutableStateOf(false) }
        var showEditWatchListDialog by remember { mutableStateOf(false) }
        val showWatchListSettingBottomSheet = remember { mutableStateOf(false) }
        var showAddStockBottomSheet by remember { mutableStateOf(false) }
        val showAddWatchListDialog = remember { mutableStateOf(false) }

        val notificationListState = rememberLazyListState()
        // The watch lists hide while scrolling down; the scroll buttons show away from the top.
        val isWatchListVisible = remember { mutableStateOf(true) }
        val isScrollToTopVisible = remember { mutableStateOf(false) }
        // These three holders let observeScrollVisibility compare each new scroll position with
        // the last one; remember keeps them across recompositions.
        val previousIndex = remember { mutableIntStateOf(0) }
        val previousOffset = remember { mutableIntStateOf(0) }
        val isScrollingDown = remember { mutableStateOf(false) }

        // Settings are in id order (index = id - 1). A missing entry counts as enabled.
        val isGraphicalDisplayEnabled = remember(state.settings) {
            // Index 1 is the setting with id 2; if settings holds only one entry, getOrNull
            // returns null and the display counts as enabled.
            state.settings.getOrNull(1)?.isEnable ?: true
        }
        val isMoreDescriptionEnabled = remember(state.settings) {
            state.settings.getOrNull(2)?.isEnable ?: true
        }

        val selectedNotification = remember { mutableStateOf<Notification?>(null) }
        // Recomputed whenever state.user changes. It is true only for a STANDARD user with an
        // activable subscription whose stored ACTIVE_ABLE_TIME differs from today's formatted
        // date, so storing today's date under that key hides it for the rest of the day.
        val showActiveUpgradeDialog = rememberSaveable(state.user) {
            val activeAbleTime = PreferencesHelper.read(activity, PreferencesHelper.Keys.ACTIVE_ABLE_TIME_KEY)
            val user = state.user
            mutableStateOf(
                user != null && user.hasActivableSubscription && user.userType == UserType.STANDARD &&
                    activeAbleTime != Date().toDateFormat()
            )
        }

        // Keyed on the user, so a change of user re-reads the stored value.
        val showFreeDialog = rememberSaveable(state.user) {
            mutableStateOf(PreferencesHelper.read(activity, PreferencesHelper.Keys.SHOW_FREE_DIALOG_KEY, false))
        }
        // Not keyed, so it is read once and then restored from saved state; an absent key means
        // the welcome dialog shows.
        val showWelcomeDialog = rememberSaveable {
            mutableStateOf(PreferencesHelper.read(activity, PreferencesHelper.Keys.SHOW_WELCOME_KEY, true))
        }
        // The launcher is handed to the side-effect collector; only a denied result has a visible
        // outcome here, a snackbar asking for the notification permission.
        val permissionRequest = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            if (!granted) {
                activity.showSnackBar(UiText.StringResource(R.string.please_get_notification_permission))
            }
        }

        // Keyed on the flow instance, so a new flow cancels the old collection and starts a new
        // one; a null flow collects nothing.
        LaunchedEffect(effectFlow) {
            effectFlow?.collect(
                NotificationSideEffectCollector(onNavigationRequested, activity, permissionRequest, notificationListState)
            )
        }
        // Keyed on the list state, which is remembered, so this observer runs for as long as the
        // screen stays in composition.
        LaunchedEffect(notificationListState) {
            observeScrollVisibility(
                notificationListState,
                { isWatchListVisible.value = it },
                { isScrollToTopVisible.value = it },
                previousIndex,
                previousOffset,
                isScrollingDown,
            )
        }
        // Read in the composition that brings new items, before the list measures them: a list at
        // its very top stays there when items arrive above it.
        val isAtTop by remember {
            derivedStateOf { notificationListState.firstVisibleItemIndex == 0 && notificationListState.firstVisibleItemScrollOffset == 0 }
        }
        // The plain val freezes the top check at composition time. The effect below reads this
        // captured value instead of the live state, which may already have moved once the new
        // items are measured.
        val wasAtTop = isAtTop
        // Any change in size of the six sections restarts the effect. Example: the list sits at
        // index 0 with offset 0 and preMarket grows from 3 to 4, so it scrolls to item 0 and the
        // new item stays in view; at index 5 nothing happens. Replacing items without changing a
        // size does not restart it.
        LaunchedEffect(
            state.preMarket.size,
            state.preMarketAnalyze.size,
            state.beforeNoonNotifications.size,
            state.postMarketReportFirst.size,
            state.afterNoonNotifications.size,
            state.postMarketReportSecond.size,
        ) {
            if (wasAtTop) {
                notificationListState.scrollToItem(0)
            }
        }

        // The showcase runs only while the free-account dialog, the welcome dialog and the upgrade
        // sheet are all hidden. NotificationScreenPullToRefreshContent returns a lambda that is
        // invoked right away with the showcase scope, the showcasing flag and the current step.
        ShowcaseLayout(
            !showFreeDialog.value && !showWelcomeDialog.value && !state.showUpgradeBottomSheet,
            PreferencesHelper.Keys.NOTIFICATION_SHOWCASE_KEY,
            36,
        ) { isShowcasing, currentIndex ->
            NotificationScreenPullToRefreshContent(
                state = state,
                onEventSent = onEvent,
                onDrawerClicked = onDrawerClicked,
                showSettingsBottomSheet = showSettingsBottomSheet,
                filterOptions = option,
                showExtraFilterBottomSheet = showExtraFilterBottomSheet,
                showFiltersBottomSheet = showCategoryBottomSheet,
                isWatchListVisible = isWatchListVisible,
                showWatchListSettingDialog = showWatchListSettingBottomSheet,
                showAddDialog = showAddWatchListDialog,
                notificationListState = notificationListState,
                isGraphicalDisplayEnabled = isGraphicalDisplayEnabled,
                isMoreDescriptionEnabled = isMoreDescriptionEnabled,
                bottomSheetNotification = selectedNotification,
                isScrollToTopVisible = isScrollToTopVisible,
                showFreeAccountBottomSheet = showFreeDialog,
                activity = activity,
                showWelcomeBottomSheet = showWelcomeDialog,
                showActiveAbleSubscription = showActiveUpgradeDialog,
            )(this, isShowcasing, currentIndex)
        }

        // The else-if chain sets a priority: if a notification is selected while the settings flag
        // is also true, only the item sheet shows, and settings appears once the selection is
        // cleared.
        if (selectedNotification.value != null) {
            NotificationItemBottomSheet(
                selectedNotification.value!!,
                { selectedNotification.value = null },
            )
        } else if (showSettingsBottomSheet.value) {
            // The last callback closes settings before opening the block-stock dialog; because
            // settings comes earlier in the chain, leaving it open would keep hiding that dialog.
            NotificationSettingsBottomSheet(
                state.user,
                state.user?.permissions?.NOTIFICATIONS,
                isGraphicalDisplayEnabled,
                state.settings,
                { showSettingsBottomSheet.value = false },
                { onEvent(NotificationContract.Event.OnSettingsChanged(it)) },
                {
                    showSettingsBottomSheet.value = false
                    showAddBlockStockDialog = true
                },
            )
        } else if (showCategoryBottomSheet.value) {
            // With no user loaded, the sheet is given STANDARD as the user type and a null
            // notification permission.
            FiltersBottomSheet(
                state.notificationCounts,
                state.user?.userType ?: UserType.STANDARD,
                state.user?.permissions?.NOTIFICATIONS,
                option.categories,
                option.isAllCategoriesSelected,
                { showCategoryBottomSheet.value = false },
                { onEvent(NotificationContract.Event.OnSelectAllCategories) },
                { onEvent(NotificationContract.Event.OnEditCategory(it)) },
                { categoryId -> onEvent(NotificationContract.Event.OnDeleteCategory(categoryId)) },
                { onEvent(NotificationContract.Event.OnAddCategory(it)) },
                { onEvent(NotificationContract.Event.OnCategoryItemSelect(it)) },
                { onEvent(NotificationContract.Event.OnCategorySelect(it)) },
                { onEvent(NotificationContract.Event.ShowMessage(it)) },
            )
        } else if (showExtraFilterBottomSheet.value) {
            // The bazar and industry callbacks set their own flags but leave this one unchanged.
            // Because this branch comes first, those sheets appear only after
            // showExtraFilterBottomSheet becomes false.
            ExtaFilterBottomSheet(
                state.settings,
                { showExtraFilterBottomSheet.value = false },
                { showBazarBottomSheet = true },
                { onEvent(NotificationContract.Event.OnSettingsChanged(it)) },
                { showIndustryBottomSheet = true },
            )
        } else if (showBazarBottomSheet) {
            BazarBottomSheet(
                option.bazars,
                { showBazarBottomSheet = false },
                option.isAllBazarsSelected,
                { onEvent(NotificationContract.Event.OnBazarSelect(it)) },
                { onEvent(NotificationContract.Event.OnSelectAllBazars) },
            )
        } else if (showIndustryBottomSheet) {
            IndustriesBottomSheet(
                option.industries,
                { showIndustryBottomSheet = false },
                option.isAllIndustriesSelected,
                { onEvent(NotificationContract.Event.OnIndustrySelect(it)) },
                { onEvent(NotificationContract.Event.OnSelectAllIndustries) },
            )
        } else if (showWatchListSettingBottomSheet.value) {
            // Each action clears this sheet's flag before setting the next one, since this branch
            // comes before the add-stock and edit branches.
            WatchListSettingBottomSheet(
                state.selectedWatchListItem,
                { showWatchListSettingBottomSheet.value = false },
                { watchListId ->
                    showWatchListSettingBottomSheet.value = false
                    onEvent(NotificationContract.Event.OnDeleteWatchList(watchListId))
                },
                {
                    showWatchListSettingBottomSheet.value = false
                    showAddStockBottomSheet = true
                },
                {
                    showWatchListSettingBottomSheet.value = false
                    showEditWatchListDialog = true
                },
            )
        } else if (showAddStockBottomSheet) {
            // Manages the stocks of the selected watch list; refresh reloads them for
            // state.selectedWatchListItem, and loading and error come from the stock fields of
            // state.
            AddStockBottomSheet(
                onDismiss = { showAddStockBottomSheet = false },
                selectedBlockList = option.selectedWatchListStocks,
                searchState = state.searchDialogState,
                onDeleteSymbolFromList = { stockItem ->
                    onEvent(NotificationContract.Event.OnRemoveStockClicked(stockItem))
                },
                onSearchTextChanged = { stockSearchText ->
                    onEvent(NotificationContract.Event.OnSearchDialogQueryChanged(stockSearchText))
                },
                isError = state.isStocksError,
                isLoading = state.isStocksLoading,
                message = state.stockError,
                onRefresh = {
                    onEvent(NotificationContract.Event.RefreshStocks(state.selectedWatchListItem))
                },
                onStockClicked = { stockItem ->
                    onEvent(NotificationContract.Event.OnSearchDialogResultSelect(stockItem))
                },
            )
        } else if (showEditWatchListDialog) {
            // Saving only sends OnEditWatchList; the dialog closes only through onDismissRequest.
            EditWatchListDialog(
                onDismissRequest = {
                    showEditWatchListDialog = false
                },
                onSaveClicked = { watchListItem ->
                    onEvent(NotificationContract.Event.OnEditWatchList(watchListItem))
                },
                selectedWatchListItemName = state.selectedWatchListItem,
            )
        } else if (showAddWatchListDialog.value) {
            AddItemDialog(
                onDismiss = { showAddWatchListDialog.value = false },
                onAddItem = { watchList ->
                    onEvent(NotificationContract.Event.OnAddWatchList(watchList))
                },
            )
        } else if (showAddBlockStockDialog) {
            // The same sheet is reused for the block list with fixed no-error and no-loading
            // values and a no-op refresh; a chosen search result becomes a Stock built from its
            // value and label.
            AddStockBottomSheet(
                dialogTitle = stringResource(R.string.add_stock_to_block_list),
                onDismiss = { showAddBlockStockDialog = false },
                selectedBlockList = option.blockStocks,
                searchState = state.searchBlockState,
                onDeleteSymbolFromList = { stockItem ->
                    onEvent(NotificationContract.Event.RemoveStockFromBlockList(stockItem))
                },
                onSearchTextChanged = { stockSearchTerm ->
                    onEvent(
                        NotificationContract.Event.OnSearchDialogBlockChanged(stockSearchTerm),
                    )
                },
                isError = false,
                isLoading = false,
                message = null,
                onRefresh = {},
                onStockClicked = { stockItem ->
                    onEvent(NotificationContract.Event.AddStockToBlockList(Stock(stockItem.value, stockItem.label)))
                },
            )
        }
    }

/**
 * Watches the scroll position of [listState] and reports visibility changes through the callbacks.
 */
@Composable
private fun HandleScrollVisibility(
    listState: LazyListState,
    onShowWelcomeGuideChange: (Boolean) -> Unit,
    onShowGuideLaterChange: (Boolean) -> Unit
) {
    // The previous position and direction are local to this composable and survive recomposition
    // through remember.
    var previousIndex by remember { mutableIntStateOf(0) }
    var previousScrollOffset by remember { mutableIntStateOf(0) }
    var isScrollingDown by remember { mutableStateOf(false) }

    LaunchedEffect(listState) {
        // snapshotFlow emits whenever the index or the offset changes, as a pair. Movement counts
        // as downward when the index grows, or when the index is unchanged and the offset grows.
        // Example: from (2, 120), (2, 180) and (3, 0) are downward and (2, 60) is upward.
        snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
            .collect { (index, offset) ->
                val scrollingDown = index > previousIndex ||
                    (index == previousIndex && offset > previousScrollOffset)
                // The callbacks fire only when the direction flips. Since the direction starts as
                // not scrolling down, the first downward movement calls
                // onShowWelcomeGuideChange(false) and onShowGuideLaterChange(true), while an
                // initial upward movement triggers nothing.
                if (scrollingDown != isScrollingDown) {
                    isScrollingDown = scrollingDown
                    onShowWelcomeGuideChange(!scrollingDown)
                    onShowGuideLaterChange(scrollingDown)
                }
                // The previous position is updated on every emission, even when the direction
                // stays the same, so each comparison uses only the immediately preceding position.
                previousIndex = index
                previousScrollOffset = offset
            }
    }
}
