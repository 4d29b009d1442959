/*
 * Shows the instant monitoring screen: a top bar, a chart tab row and a four-page pager inside
 * pull-to-refresh, all wrapped in a guided showcase. The private composable takes state and an
 * effect flow and reports user actions as contract events. The route composable binds these to a
 * shared view model and turns navigation side effects into NavController calls. Local flags pick
 * which bottom sheet is shown, and changes to the showcase index scroll the pager and lists so
 * each guided step is on screen.
 */
package ir.telmeVan.instantmonitoring.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import ir.telmeVan.core.R
import ir.telmeVan.core.components.OrientationEffect
import ir.telmeVan.core.components.PullToRefresh
import ir.telmeVan.core.components.ShowcaseLayout
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.navigation.Route
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.defaultShowCaseMessage
import ir.telmeVan.core.utils.localActivity
import ir.telmeVan.instantmonitoring.presentation.components.ChartTabRow
import ir.telmeVan.instantmonitoring.presentation.components.InstantMonitoringTopBar
import ir.telmeVan.instantmonitoring.presentation.components.OrderBottomSheet
import ir.telmeVan.instantmonitoring.presentation.components.RasadPager
import ir.telmeVan.instantmonitoring.presentation.components.TimeRangeBottomSheet
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel

@Composable
private fun InstantMonitoringScreen(
    onDrawerClicked: () -> Unit,
    state: InstantMonitoringContract.State,
    effectFlow: Flow<InstantMonitoringContract.SideEffect>?,
    onEventSent: (event: InstantMonitoringContract.Event) -> Unit,
    onNavigationRequested: (navigationEffect: InstantMonitoringContract.SideEffect.Navigation) -> Unit,
) {
    // The activity is used to show snackbars for message effects and is passed to the pager as its
    // context.
    val activity = localActivity()

    // These flags live only in this composition, and at most one sheet renders: if both are true,
    // the time range sheet wins.
    var showTimeRangeBottomSheet by remember { mutableStateOf(false) }
    var showOrderChartBottomSheet by remember { mutableStateOf(false) }

    // The page count is fixed at four; the showcase scrolling below uses pages 0 and 1, and the
    // order sheet derives its index from the current page.
    val pagerState = rememberPagerState { 4 }
    val listState = rememberLazyListState()
    // This scroll state belongs to the second page's content; showcase steps 12 and up scroll it
    // to its maximum.
    val sanayeListState = rememberScrollState()

    val isRefreshing = state.isRefreshing

    OrientationEffect()
    // Guided steps run from index 0 to lastIndex 13, and the effect further down ends the showcase
    // when the index reaches 14.
    ShowcaseLayout(
        lastIndex = 13,
        key = PreferencesHelper.Keys.INSTANT_SHOWCASE_KEY,
    ) { isShowCaseEnable, showcaseIndex ->
        LaunchedEffect(isShowCaseEnable) {
            // The start event is sent each time the showcase becomes enabled, not when it turns
            // off.
            if (isShowCaseEnable) {
                onEventSent(InstantMonitoringContract.Event.OnStartShowcase)
            }
        }

        PullToRefresh(
            onRefresh = { onEventSent(InstantMonitoringContract.Event.RefreshScreen) },
            isRefreshing = isRefreshing,
        ) {
            Column(
                modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingMedium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                InstantMonitoringTopBar(
                    onDrawerClicked = onDrawerClicked,
                    onSortingClicked = {
                        if (state.orders.isNotEmpty()) {
                            // The sort sheet opens only once orders are loaded; until then the
                            // user gets a message saying the local database is still loading.
                            showOrderChartBottomSheet = true
                        } else {
                            onEventSent(
                                InstantMonitoringContract.Event.ShowMessage(
                                    message = UiText.StringResource(R.string.loading_local_db),
                                )
                            )
                        }
                    },
                    onTimeRangeClicked = { showTimeRangeBottomSheet = true },
                )

                VerticalSpacer()

                // The second argument is false while the showcase runs or orders are empty. A tab
                // click does not move the pager directly: it sends ScrollToPage, which comes back
                // as a side effect collected below.
                ChartTabRow(
                    Modifier.showcase(
                        index = 3,
                        message = defaultShowCaseMessage(stringResource(R.string.instant_chart_categories_guide)),
                    ),
                    !isShowCaseEnable && state.orders.isNotEmpty(),
                    pagerState.currentPage,
                ) { onEventSent(InstantMonitoringContract.Event.ScrollToPage(it)) }

                RasadPager(
                    context = activity,
                    state = state,
                    pagerState = pagerState,
                    listState = listState,
                    sanayeListState = sanayeListState,
                    onEventSent = onEventSent,
                )
            }
        }

        // Because this is keyed on orders, it also re-runs when data arrives, so at step 1 the
        // pager and list are reset to the top after loading.
        LaunchedEffect(key1 = isShowCaseEnable, key2 = state.orders) {
            if (isShowCaseEnable && showcaseIndex == 1) {
                pagerState.scrollToPage(0)
                listState.scrollToItem(0)
            }
        }

        LaunchedEffect(key1 = showcaseIndex) {
            if (isShowCaseEnable) {
                when {
                    // showcase steps after 11 are on the second page, steps 4 to 11 on the first
                    showcaseIndex >= 12 -> {
                        if (pagerState.currentPage != 1) {
                            pagerState.scrollToPage(1)
                        }
                        // This scrolls the second page all the way down so the later steps'
                        // targets are visible.
                        sanayeListState.animateScrollTo(sanayeListState.maxValue)
                    }

                    // For example, index 4 only ensures page 0, while index 7 also scrolls the
                    // list to item 2.
                    showcaseIndex > 3 -> {
                        if (pagerState.currentPage != 0) {
                            pagerState.scrollToPage(0)
                        }

                        // scroll the list to the category shown by the current showcase step
                        if (showcaseIndex >= 5) listState.scrollToItem(showcaseIndex - 5)
                    }
                }
            }

            // This check sits outside the enabled test, so reaching index 14 (one past lastIndex)
            // always sends the end event.
            if (showcaseIndex == 14) {
                onEventSent(InstantMonitoringContract.Event.OnEndShowcase)
            }
        }
    }

    // Collection restarts only when the flow instance changes, and a null flow collects nothing.
    LaunchedEffect(
        key1 = effectFlow,
        block = {
            effectFlow?.collect {
                when (it) {
                    is InstantMonitoringContract.SideEffect.Navigation -> {
                        onNavigationRequested(it)
                    }

                    is InstantMonitoringContract.SideEffect.ShowMessage -> activity.showSnackBar(it.message)

                    is InstantMonitoringContract.SideEffect.ScrollToPage -> pagerState.animateScrollToPage(it.page)
                }
            }
        })

    if (showTimeRangeBottomSheet) {
        TimeRangeBottomSheet(
            times = state.times,
            range = state.selectedTime,
            onDismiss = { showTimeRangeBottomSheet = false },
            onUpdate = {
                onEventSent(InstantMonitoringContract.Event.OnTimeRangeSelected(it))
            }
        )
    } else if (showOrderChartBottomSheet) {
        // The first two pages share order chart 0, and later pages shift down by one: page 0 or 1
        // gives 0, page 2 gives 1, and page 3 gives 2.
        val selectedChartIndex = if (pagerState.currentPage <= 1) 0 else pagerState.currentPage - 1
        OrderBottomSheet(
            index = selectedChartIndex,
            orders = state.orders,
            onDismiss = { showOrderChartBottomSheet = false },
            onUpdate = { onEventSent(InstantMonitoringContract.Event.OnOrderChanged(it)) }
        )
    }
}

/**
 * Connects the stateless screen to the view model and the NavController.
 */
@Composable
fun InstantMonitoringScreenRoute(
    navController: NavController,
    onDrawerClicked: () -> Unit,
) {
    // Scoped to the start destination's entry, as the full-screen and grid routes are, so the three
    // share one instance. A graph without a start route falls back to the default owner.
    val viewModel: InstantMonitoringViewModel = navController.graph.startDestinationRoute?.let { route ->
        koinViewModel(viewModelStoreOwner = navController.getBackStackEntry(route))
    } ?: koinViewModel()
    // Delegating to the Compose state makes this composable recompose whenever the view model
    // publishes a new state.
    val state by viewModel.state

    // Only the full-screen and grid-view navigation effects lead anywhere; any other navigation
    // effect is ignored.
    InstantMonitoringScreen(
        onDrawerClicked = onDrawerClicked,
        state = state,
        effectFlow = viewModel.effect,
        onEventSent = { event -> viewModel.setEvent(event) },
        onNavigationRequested = { navigationEffect ->
            when (navigationEffect) {
                is InstantMonitoringContract.SideEffect.Navigation.ToFullScreen -> {
                    navController.navigate(Route.RasadFullChart)
                }

                is InstantMonitoringContract.SideEffect.Navigation.ToGridViewScreen -> {
                    navController.navigate(Route.RasadGridView)
                }

                else -> {}
            }
        }
    )
}
