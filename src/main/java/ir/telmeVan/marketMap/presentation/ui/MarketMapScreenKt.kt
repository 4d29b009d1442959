/*
 * Builds the market map screen. The route gets its view model from Koin, reads the view model's
 * state and setting options, and passes them with its effect flow into a private screen
 * composable. That composable collects side effects: navigation requests go back to the route, and
 * messages appear as snackbars on the current activity. It draws the stock map inside a showcase
 * layout and shows a settings bottom sheet while a local flag is set. Every user action, whether
 * from the map or the sheet, is turned into an Event sent to the view model.
 */
package ir.telmeVan.marketMap.presentation.ui

import androidx.navigation.NavController
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import org.koin.androidx.compose.koinViewModel
import ir.telmeVan.core.components.ShowcaseLayout
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.navigation.popBackStackSafely
import ir.telmeVan.core.utils.localActivity
import ir.telmeVan.marketMap.model.SettingOptions
import ir.telmeVan.marketMap.presentation.components.SettingsBottomSheet
import ir.telmeVan.marketMap.presentation.components.StockMarketMap
import ir.telmeVan.marketMap.presentation.ui.MarketMapContract.Event
import ir.telmeVan.marketMap.presentation.ui.MarketMapContract.SideEffect
import ir.telmeVan.marketMap.presentation.ui.MarketMapContract.State
import kotlinx.coroutines.flow.Flow

/**
 * Stateless apart from the bottom-sheet flag: it draws only from its parameters and reports
 * actions through the two callbacks.
 */
@Composable
private fun MarketMapScreen(
    state: State,
    settingOptions: SettingOptions,
    effectFlow: Flow<SideEffect>?,
    onEventSent: (Event) -> Unit,
    onNavigationRequested: (SideEffect.Navigation) -> Unit,
) {
    val context = localActivity()
    // remember keeps the flag across recompositions, and the view model never sees it, so opening
    // or closing the sheet never sends an Event.
    var showSettingsBottomSheet by remember { mutableStateOf(false) }

    // Keyed on the flow instance, so collection restarts only if a different flow is passed; when
    // the flow is null, no effects are handled.
    LaunchedEffect(effectFlow) {
        effectFlow?.collect { effect ->
            when (effect) {
                is SideEffect.Navigation -> onNavigationRequested(effect)
                is SideEffect.ShowMessage -> context.showSnackBar(effect.message)
            }
        }
    }
    // The first argument is true only once state.treeNode is non-null, so the showcase waits for
    // map data.
    ShowcaseLayout(
        state.treeNode != null,
        key = PreferencesHelper.Keys.MARKET_MAP_SHOWCASE_KEY,
        lastIndex = 4,) { _, _ ->
        StockMarketMap(
            activity = context,
            treeNode = state.treeNode,
            settingOptions = settingOptions,
            hasShowInfoOnChartEnable = state.hasShowInfoOnChartEnable,
            onBackClicked = {
                onEventSent(Event.Back)
            },
            onSettingsClicked = { showSettingsBottomSheet = true },
        )
    }

    // The sheet is composed only while the flag is true, and onDismiss clears it.
    if (showSettingsBottomSheet){
        // On apply, the current hasShowInfoOnChartEnable is sent back unchanged along with the
        // chosen filters.
        SettingsBottomSheet(
            onDismiss = {showSettingsBottomSheet = false},
            type =  state.watchListError,
            isSyncTypeAvailable = state.isWatchListError,
            isSyncTimedTypeAvailable = state.isWatchListLoading,
            selectedWatchList = state.selectedWatchList,
            watchLists = state.watchLists,
            categories = state.categoriesFilter,
            user = state.user,
            settingOptions = settingOptions,
            showChooseTSE = settingOptions.isSanSelected,
            onApplySettingOptions = { option, watchList, isSanSelected ->
                onEventSent(
                    Event.OnChangeSettingOptions(
                        option.selectedCategoryItem,
                        watchList,
                        option.selectedIndustries,
                        option.selectedBazars,
                        isSanSelected,
                        state.hasShowInfoOnChartEnable
                    )
                )
            },
            industries = state.industries,
            bazars = state.bazars,
            onAddCategory = {
                onEventSent(Event.AddCategory(it))
            },
            onEditCategory = {
                onEventSent(Event.EditCategory(it))
            },
            onDeleteCategory = {
                onEventSent(Event.DeleteCategory(it))
            },
            onShowMessage = {
                onEventSent(Event.ShowMessage(it))
            },
            onRefreshWatchLists = {
                onEventSent(Event.RefreshWatchLists)
            }
        )
    }

}

@Composable
fun MarketMapScreenRoute(
    navController: NavController,
) {
    // The state delegate is read during composition, so any new State value recomposes this route.
    val viewModel: MarketMapViewModel = koinViewModel()
    val state by viewModel.state
    // collectAsState with no initial value takes the flow's current value, so settingOptions must
    // be a StateFlow.
    val options by viewModel.settingOptions.collectAsState()
    MarketMapScreen(
        state = state,
        settingOptions = options,
        effectFlow = viewModel.effect,
        onEventSent = viewModel::setEvent,
        onNavigationRequested = { navigationRequest ->
            when (navigationRequest) {
                SideEffect.Navigation.Back -> {
                    navController.popBackStackSafely()
                }
            }
        },
    )
}
