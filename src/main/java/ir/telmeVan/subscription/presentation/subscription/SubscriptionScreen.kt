/*
 * Draws the subscription purchase screen. SubscriptionScreenRoute gets the view model from Koin,
 * collects its state and the plan repository's subscriptions and pending-order flows, and passes
 * them to the stateless SubscriptionScreen along with a navigation handler. SubscriptionScreen
 * collects side effects in a LaunchedEffect and turns user actions into SubscriptionContract
 * events, which go back through setEvent. Below the app bar it shows a pending-order section above
 * a plan carousel whose content follows the subscriptions UiState. Data moves one way: repository
 * and view-model state go down, events go up, and navigation comes back as side effects.
 */
package ir.telmeVan.subscription.presentation.subscription

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import ir.telmeVan.core.R
import ir.telmeVan.core.components.CarouselSlider
import ir.telmeVan.core.components.DrawerAppBar
import ir.telmeVan.core.components.ErrorLayout
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.components.PullToRefresh
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.navigation.Route
import ir.telmeVan.core.navigation.popBackStackSafely
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.localActivity
import ir.telmeVan.core.utils.openLink
import ir.telmeVan.subscription.model.Subscriptions
import ir.telmeVan.subscription.model.payment.GatewayResponse
import ir.telmeVan.subscription.presentation.components.PendingOrderContent
import ir.telmeVan.subscription.presentation.components.SubscriptionPlanItem
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel

@Composable
fun SubscriptionScreenRoute(
    navController: NavController,
    onDrawerClicked: () -> Unit
) {
    val viewModel: SubscriptionViewModel = koinViewModel()
    val state by viewModel.state
    // Both values are read from the view model's repository, not from SubscriptionContract.State,
    // so they update apart from it. collectAsState without an initial value needs StateFlows, so
    // the current value shows at once.
    val subscriptions by viewModel.planRepository.subscriptions.collectAsState()
    val pendingOrder by viewModel.planRepository.pendingOrder.collectAsState()

    SubscriptionScreen(
        state = state,
        onDrawerClicked = onDrawerClicked,
        subscriptions = subscriptions,
        pendingOrder = pendingOrder,
        effectFlow = viewModel.effect,
        onEventSent = viewModel::setEvent,
        onNavigationRequested = { navigation ->
            when (navigation) {
                // The when is exhaustive over the sealed Navigation class, so adding a Navigation
                // subtype will not compile until it is handled here.
                SubscriptionContract.SideEffect.Navigation.Back -> navController.popBackStackSafely()
                is SubscriptionContract.SideEffect.Navigation.ToConfirmSubscription -> {
                    // The chosen role travels as the route argument, so the confirmation screen
                    // gets exactly the role that OnPlanClicked carried.
                    navController.navigate(Route.ConfirmSubscription(navigation.role))
                }
            }
        }
    )
}

@Composable
private fun SubscriptionScreen(
    state: SubscriptionContract.State,
    onDrawerClicked: () -> Unit,
    subscriptions: UiState<Subscriptions>,
    pendingOrder: UiState<GatewayResponse>,
    effectFlow: Flow<SubscriptionContract.SideEffect>?,
    onEventSent: (SubscriptionContract.Event) -> Unit,
    onNavigationRequested: (SubscriptionContract.SideEffect.Navigation) -> Unit
) {
    val context = localActivity()
    // Keyed on effectFlow, so collection restarts only when a different flow instance is passed
    // in; a null flow collects nothing. Effects are handled one by one in the order emitted, and
    // the when is exhaustive over SideEffect.
    LaunchedEffect(effectFlow) {
        effectFlow?.collect { effect ->
            when (effect) {
                is SubscriptionContract.SideEffect.Navigation -> onNavigationRequested(effect)
                is SubscriptionContract.SideEffect.ShowMessage -> context.showSnackBar(
                    effect.message,
                    effect.action,
                    effect.onActionClick
                )
                is SubscriptionContract.SideEffect.OpenLink -> context.openLink(effect.uri)
            }
        }
    }

    // Pulling down sends Refresh. The indicator is tied only to subscriptions being Loading; a
    // pending order that is still loading does not show it.
    PullToRefresh(
        { onEventSent(SubscriptionContract.Event.Refresh) },
        subscriptions is UiState.Loading
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The back arrow sends OnBackClicked instead of navigating, so the screen only leaves
            // when a Navigation.Back effect comes back through the collector above.
            DrawerAppBar(
                Modifier.padding(horizontal = AppTheme.dimensions.paddingMedium),
                stringResource(R.string.buy_subscription),
                { onEventSent(SubscriptionContract.Event.OnBackClicked) },
                onDrawerClicked
            )
            HorizontalDivider()
            VerticalSpacer()
            // weight(1f) gives the scrollable area all the height left under the app bar, divider
            // and spacer.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                ) {
                    // The pay callback gets the whole GatewayResponse and the cancel callback gets
                    // an id string, matching the two events. cancelingPendingOrder is passed
                    // through unchanged from State.
                    PendingOrderContent(
                        Modifier.padding(
                            vertical = AppTheme.dimensions.paddingSmall,
                            horizontal = AppTheme.dimensions.paddingMedium
                        ),
                        pendingOrder,
                        { onEventSent(SubscriptionContract.Event.OnPayPendingOrderClicked(it)) },
                        { onEventSent(SubscriptionContract.Event.OnCancelPendingOrderClicked(it)) },
                        state.cancelingPendingOrder
                    )
                    HorizontalSpacer(AppTheme.dimensions.marginSmall)
                    Text(
                        text = stringResource(R.string.please_choose_plan),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Box(modifier = Modifier.fillMaxSize()) {
                        // The when covers every UiState case; Idle draws nothing under the
                        // heading.
                        when (subscriptions) {
                            is UiState.Error -> {
                                // Retry from the error layout sends the same Refresh event as
                                // pull-to-refresh.
                                ErrorLayout(
                                    subscriptions.error.message,
                                    { onEventSent(SubscriptionContract.Event.Refresh) }
                                )
                            }

                            is UiState.Loading -> {
                                // While loading, the carousel shows three empty full-width boxes,
                                // one for each role in GOLD, SILVER, STANDARD order. The list is
                                // remembered per subscriptions value.
                                val userTypes = remember(subscriptions) {
                                    listOf(
                                        UserType.GOLD,
                                        UserType.SILVER,
                                        UserType.STANDARD
                                    )
                                }
                                CarouselSlider(
                                    Modifier,
                                    userTypes,
                                    { _ -> Box(modifier = Modifier.fillMaxWidth()) },
                                    false
                                )
                            }

                            is UiState.Success -> {
                                // A null plans list makes the Success branch draw nothing. Each
                                // plan is copied with its role set from the field it came from, so
                                // the role sent on click always matches its slot whatever the data
                                // held; for example, plans.silver always becomes UserType.SILVER.
                                // The order matches the loading placeholders.
                                subscriptions.data.plans?.let { plans ->
                                    val planList = remember(plans) {
                                        listOf(
                                            plans.gold.copy(role = UserType.GOLD),
                                            plans.silver.copy(role = UserType.SILVER),
                                            plans.standard.copy(role = UserType.STANDARD),
                                        )
                                    }
                                    CarouselSlider(
                                        Modifier.padding(vertical = AppTheme.dimensions.paddingSmall),
                                        planList,
                                        { item ->
                                            SubscriptionPlanItem(
                                                item,
                                                state.features,
                                                {
                                                    // Only paid plans can be selected
                                                    if (item.price > 0.0) {
                                                        // A plan priced 0.0 sends no event and never reaches
                                                        // ConfirmSubscription, and the strict greater-than
                                                        // also skips negative prices. A plan priced 120000.0
                                                        // sends OnPlanClicked with the role set in planList.
                                                        onEventSent(SubscriptionContract.Event.OnPlanClicked(item.role))
                                                    }
                                                }
                                            )
                                        }
                                    )
                                }
                            }

                            is UiState.Idle -> Unit
                        }
                    }
                }
            }
        }
    }
}
