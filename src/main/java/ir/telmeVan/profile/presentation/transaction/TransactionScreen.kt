/*
 * Shows a screen listing transactions, driven by a view model's state and its one-off side
 * effects. TransactionScreenRoute gets the view model from Koin, reads its state, and passes the
 * effect flow and setEvent into the private TransactionScreen. User actions go back to the view
 * model as events, such as Refresh and OnBackClicked. A coroutine collects the side effects:
 * navigation requests go back to the route, which pops the back stack, and messages are shown in a
 * snackbar.
 */
package ir.telmeVan.profile.presentation.transaction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import ir.telmeVan.core.R
import ir.telmeVan.core.components.DrawerAppBar
import ir.telmeVan.core.components.EmptyListIllustrations
import ir.telmeVan.core.components.ErrorLayout
import ir.telmeVan.core.components.PullToRefresh
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.navigation.popBackStackSafely
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.localActivity
import ir.telmeVan.profile.presentation.components.TransactionItem
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel

@Composable
private fun TransactionScreen(
    onDrawerClicked: () -> Unit,
    state: TransactionContract.State,
    effectFlow: Flow<TransactionContract.SideEffect>?,
    onEventSent: (event: TransactionContract.Event) -> Unit,
    onNavigationRequested: (navigationEffect: TransactionContract.SideEffect.Navigation) -> Unit
) {
    val context = localActivity()
    // Keyed on the flow instance, so recompositions caused by state changes keep the same
    // collector instead of restarting it; a null flow means no effects are collected.
    LaunchedEffect(key1 = effectFlow) {
        effectFlow?.collect { effect ->
            when (effect) {
                is TransactionContract.SideEffect.Navigation -> {
                    onNavigationRequested(effect)
                }

                is TransactionContract.SideEffect.ShowMessage -> {
                    context.showSnackBar(effect.message)
                }
            }
        }
    }

    // While Loading, the refresh indicator and the placeholder rows below both appear.
    val isRefreshing = state.transactions is UiState.Loading

    PullToRefresh(
        onRefresh = { onEventSent(TransactionContract.Event.Refresh) },
        isRefreshing = isRefreshing
    ) {
        // Screen content
        Column(modifier = Modifier.fillMaxSize()) {
            DrawerAppBar(
                modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingMedium),
                title = stringResource(R.string.transactions),
                navigationIcon = {
                    onEventSent(TransactionContract.Event.OnBackClicked)
                },
                onDrawerClicked = onDrawerClicked
            )
            HorizontalDivider()
            // Only Idle shows the illustration; Success with an empty list still takes the list
            // branch and shows just the two spacers.
            when (state.transactions) {
                is UiState.Idle -> {
                    EmptyListIllustrations()
                }

                else -> {

                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                horizontal = AppTheme.dimensions.paddingMedium,
                            ),
                        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingMedium)
                    ) {
                        // With spacedBy, the first row sits one spacer plus one gap below the
                        // divider, so two times paddingMedium in total.
                        item {
                            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingMedium))
                        }
                        // Binding to a local lets each branch read data or error from the narrowed
                        // type.
                        when (val status = state.transactions) {
                            is UiState.Success -> {
                                items(
                                    count = status.data.size,
                                    key = { status.data[it]._id },
                                    contentType = { null }
                                ) { index ->
                                    val item = status.data[index]
                                    TransactionItem(item)
                                }
                            }

                            is UiState.Error -> {
                                item {
                                    ErrorLayout(text = status.error.message) {
                                        onEventSent(TransactionContract.Event.Refresh)
                                    }
                                }
                            }

                            is UiState.Loading -> {
                                // Placeholder rows while loading
                                items(5) {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(72.dp)
                                            .background(MaterialTheme.colorScheme.surfaceVariant)
                                    )
                                }
                            }

                            else -> {}
                        }
                        // Adds the same bottom margin as the top spacer, so the last row can
                        // scroll clear of the edge.
                        item {
                            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingMedium))
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun TransactionScreenRoute(
    navController: NavHostController,
    onDrawerClicked: () -> Unit
) {
    // Koin returns the same view model for the current owner across recompositions, so state and
    // the effect flow persist.
    val viewModel: TransactionViewModel = koinViewModel()
    // Reading the delegated state here makes the route recompose whenever the view model publishes
    // a new state.
    val state by viewModel.state

    TransactionScreen(
        onDrawerClicked = onDrawerClicked,
        state = state,
        effectFlow = viewModel.effect,
        onEventSent = viewModel::setEvent,
        onNavigationRequested = { navigationEffect ->
            when (navigationEffect) {
                // Back is the only navigation effect handled; popBackStackSafely is used instead
                // of calling popBackStack directly.
                TransactionContract.SideEffect.Navigation.Back -> {
                    navController.popBackStackSafely()
                }
            }
        }
    )
}
