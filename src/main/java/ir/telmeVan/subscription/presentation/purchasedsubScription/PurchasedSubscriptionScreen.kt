/*
 * Shows the user's purchased subscriptions on three swipeable pages, backed by a view model
 * supplied through Koin. The route composable reads the view model's state and starting tab,
 * passes them down, and turns navigation side effects into back-stack pops. The inner screen draws
 * an app bar, a tab row and a pager, and sends tab clicks, refreshes and activation requests out
 * as events. The view model answers through an effect flow that scrolls the pager, shows snackbars
 * or navigates, so a tab click moves the pager only once that effect comes back.
 */
package ir.telmeVan.subscription.presentation.purchasedsubScription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import ir.telmeVan.core.R
import ir.telmeVan.core.components.DrawerAppBar
import ir.telmeVan.core.components.LoadingDialog
import ir.telmeVan.core.components.PullToRefresh
import ir.telmeVan.core.navigation.popBackStackSafely
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.localActivity
import ir.telmeVan.subscription.presentation.components.ActiveSubscriptionList
import ir.telmeVan.subscription.presentation.components.ExpiredSubscriptionList
import ir.telmeVan.subscription.presentation.components.InactiveSubscriptionList
import ir.telmeVan.subscription.presentation.purchasedsubScription.PurchasedSubscriptionContract.Event
import ir.telmeVan.subscription.presentation.purchasedsubScription.PurchasedSubscriptionContract.SideEffect
import ir.telmeVan.subscription.presentation.purchasedsubScription.PurchasedSubscriptionContract.State
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel

@Composable
fun PurchasedSubscriptionScreenRoute(
    navController: NavController,
    onDrawerClicked: () -> Unit,
) {
    val viewModel = koinViewModel<PurchasedSubscriptionViewModel>()
    // The property delegate reads a Compose state, so the route recomposes whenever the view model
    // publishes new state.
    val state by viewModel.state
    PurchasedSubscriptionScreen(
        onDrawerClicked = onDrawerClicked,
        tabIndex = viewModel.tabIndex,
        state = state,
        effectFlow = viewModel.effect,
        onEventSent = viewModel::setEvent,
        onNavigationRequested = { navigationEffect ->
            when (navigationEffect) {
                // Back is the only navigation effect handled here, and it pops the back stack
                // through popBackStackSafely.
                SideEffect.Navigation.Back -> navController.popBackStackSafely()
            }
        },
    )
}

@Composable
private fun PurchasedSubscriptionScreen(
    onDrawerClicked: () -> Unit,
    tabIndex: Int,
    state: State,
    effectFlow: Flow<SideEffect>?,
    onEventSent: (event: Event) -> Unit,
    onNavigationRequested: (navigationEffect: SideEffect.Navigation) -> Unit,
) {
    // The activity is kept for the effect collector below, which shows snackbars through it. The
    // pager's initialPage comes from tabIndex only when the pager state is first remembered, so
    // later changes to tabIndex do not move the pager.
    val activity = localActivity()
    // Three pages: active, inactive and expired subscriptions
    val pagerState = rememberPagerState(initialPage = tabIndex) { 3 }

    // The spinner shows while the lists load or while an activation request runs. Comparing
    // isLoading with true makes a null value count as not refreshing.
    PullToRefresh(
        isRefreshing = state.isLoading == true || state.activationSubscription,
        onRefresh = { onEventSent(Event.Refresh) },
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DrawerAppBar(
                modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingMedium),
                title = stringResource(R.string.purchased_subscriptions),
                navigationIcon = { onEventSent(Event.OnBackClicked) },
                onDrawerClicked = onDrawerClicked,
            )
            HorizontalDivider()
            // The tab count follows this array's length, while the pager below has a fixed count
            // of three. Tab index i is paired with pager page i.
            val items = stringArrayResource(id = R.array.purchased_subscriptions_items)
            // The selected tab follows pagerState.currentPage, so swiping the pager also moves the
            // highlight. The empty divider removes the row's built-in line, and the
            // HorizontalDividers around the row draw the lines instead.
            ScrollableTabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier.fillMaxWidth(),
                edgePadding = AppTheme.dimensions.paddingMedium,
                divider = {},
            ) {
                // The current tab is drawn in primary colour with headlineMedium, and the others
                // in outlineVariant with bodyMedium.
                items.forEachIndexed { index, title ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = { onEventSent(Event.ScrollToPage(index)) },
                        text = {
                            Text(
                                text = title,
                                modifier = Modifier.padding(vertical = AppTheme.dimensions.paddingSmall),
                                color = if (pagerState.currentPage == index) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant,
                                style = if (pagerState.currentPage == index) MaterialTheme.typography.headlineMedium else MaterialTheme.typography.bodyMedium,
                            )
                        },
                    )
                }
            }
            HorizontalDivider()
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.Top,
            ) { page ->
                when (page) {
                    // Page 0 lists active subscriptions, page 1 inactive ones, and page 2 (or any
                    // other index) expired ones. All three pages share one loading flag, error
                    // flag and message, so a single failure shows on every page.
                    0 -> ActiveSubscriptionList(
                        subscriptions = state.activeSubscriptions,
                        isLoading = state.isLoading,
                        isError = state.isError,
                        text = state.errorMessage,
                        onRefresh = { onEventSent(Event.Refresh) },
                    )

                    // Only the inactive page offers activation. A click sends ActivateSubscription
                    // with the clicked value, and while state.activationSubscription stays true
                    // the loading dialog and refresh indicator remain visible.
                    1 -> InactiveSubscriptionList(
                        subscriptions = state.inactiveSubscriptions,
                        isLoading = state.isLoading,
                        isError = state.isError,
                        text = state.errorMessage,
                        onRefresh = { onEventSent(Event.Refresh) },
                        onActivationClicked = { onEventSent(Event.ActivateSubscription(it)) },
                    )

                    else -> ExpiredSubscriptionList(
                        subscriptions = state.expiredSubscriptions,
                        isLoading = state.isLoading,
                        isError = state.isError,
                        text = state.errorMessage,
                        onRefresh = { onEventSent(Event.Refresh) },
                    )
                }
            }
        }
    }
    // The dialog sits outside PullToRefresh, so it covers the whole screen during activation.
    LoadingDialog(visible = state.activationSubscription)
    // Keyed on effectFlow, this collection restarts only when a new flow instance arrives and is
    // cancelled when the screen leaves composition. A null flow collects nothing.
    LaunchedEffect(effectFlow) {
        // Effects are handled one at a time in this coroutine. scrollToPage jumps to the page
        // without animation and suspends until the jump is done.
        effectFlow?.collect { effect ->
            when (effect) {
                is SideEffect.Navigation -> onNavigationRequested(effect)
                is SideEffect.ShowMessage -> activity.showSnackBar(effect.message, effect.action, effect.onActionClick)
                is SideEffect.ScrollToPage -> pagerState.scrollToPage(effect.page)
            }
        }
    }
}
