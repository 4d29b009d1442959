/*
 * Shows a pull-to-refresh screen with a top bar and a sortable, searchable table built from the
 * view model's state. DidebanScreenRoute finds the view model, reads its state and flows, and
 * passes them to the private DidebanScreen. User actions go back to the view model as
 * DidebanContract events through onEventSent. Side effects from the view model's flow are
 * collected here and either handed to the navigation callback or shown as snackbar messages.
 */
package ir.telmeVan.dideban.presentation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.collectAsState
import ir.telmeVan.core.components.PullToRefresh
import ir.telmeVan.core.utils.localActivity
import ir.telmeVan.dideban.model.SortBy
import ir.telmeVan.dideban.presentation.components.DedebanTopBar
import ir.telmeVan.dideban.presentation.components.LazyTable
import kotlinx.coroutines.flow.Flow
import androidx.navigation.NavController
import org.koin.androidx.compose.koinViewModel
import eu.wewox.lazytable.rememberSaveableLazyTableState

@Composable
private fun DidebanScreen(
    state: DidebanContract.State,
    sortBy: SortBy?,
    searchQuery: String,
    effect: Flow<DidebanContract.SideEffect>?,
    onEventSent: (event: DidebanContract.Event) -> Unit,
    onDrawerClicked: () -> Unit,
    onNavigationRequested: (navigationEffect: DidebanContract.SideEffect.Navigation) -> Unit
) {
    // The activity is captured here so the side-effect collector below can show snackbar messages
    // through it.
    val activity = localActivity()
    var showSettingsBottomSheet by remember {
        mutableStateOf(false)
    }
    // Keyed on the flow instance, so collection restarts only when a different flow is passed and
    // stops when the screen leaves composition. A null flow collects nothing.
    LaunchedEffect(effect) {
        effect?.collect { effect ->
            when (effect) {
                is DidebanContract.SideEffect.Navigation -> onNavigationRequested(effect)
                is DidebanContract.SideEffect.ShowMessage -> {
                    activity.showSnackBar(effect.message)
                }
            }
        }
    }
    // Remembered per onEventSent, so PullToRefresh gets the same lambda across recompositions
    // until the callback itself changes.
    val onRefresh: () -> Unit = remember(onEventSent) {
        {
            onEventSent(DidebanContract.Event.Refresh)
        }
    }
    PullToRefresh(onRefresh = onRefresh, isRefreshing = false) {
        // Table scroll state survives configuration changes
        val lazyTableState = rememberSaveableLazyTableState()
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // The settings click only sets the local flag that controls the settings bottom sheet.
            DedebanTopBar(onDrawerClicked = onDrawerClicked, onSettingsClicked = {
                showSettingsBottomSheet = true
            })
            // Sort and search changes are sent as events. The shown query comes from the view
            // model's searchQuery flow, so typed text appears once the view model emits it.
            LazyTable(
                listState = lazyTableState,
                searchQuery = searchQuery,
                items = state.items,
                columns = state.columns,
                onChangeSorting = {
                    onEventSent(DidebanContract.Event.SortBy(it))
                },
                onChangeSearchQuery = {
                    onEventSent(DidebanContract.Event.SearchSymbol(it))
                }
            )
        }
    }
    if (showSettingsBottomSheet) {
    }
}

@Composable
fun DidebanScreenRoute(
    navController: NavController,
    onDrawerClicked: () -> Unit
) {
    // With a graph route, the view model is scoped to the graph's back stack entry, so
    // destinations in that graph share one instance. Without a route, the default owner is used.
    val backStackEntry = navController.graph.route
    val viewModel = if (backStackEntry != null) {
        koinViewModel<DidebanViewModel>(viewModelStoreOwner = navController.getBackStackEntry(backStackEntry))
    } else {
        koinViewModel<DidebanViewModel>()
    }
    // collectAsState recomposes the screen whenever soring or searchQuery emits a new value.
    DidebanScreen(
        state = viewModel.state.value,
        sortBy = viewModel.soring.collectAsState().value,
        searchQuery = viewModel.searchQuery.collectAsState().value,
        effect = viewModel.effect,
        onEventSent = viewModel::setEvent,
        onDrawerClicked = onDrawerClicked,
        onNavigationRequested = {
        },
    )
}
