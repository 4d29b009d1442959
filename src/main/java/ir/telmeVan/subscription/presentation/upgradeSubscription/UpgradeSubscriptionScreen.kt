/*
 * Shows the upgrade screen: the current subscription, the products it can be converted to, a
 * discount form and payment gateways, below any pending order. The route wires the view model from
 * Koin, its state and the plan repository's pending order into the screen, which collects side
 * effects for navigation, links and snack bars. The middle of the list is chosen from state, with
 * loading checked first, then error, then the empty case, then the full content. Taps go back as
 * Events, and only the product whose price summary is open is held locally.
 */
package ir.telmeVan.subscription.presentation.upgradeSubscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import ir.telmeVan.core.R
import ir.telmeVan.core.components.DrawerAppBar
import ir.telmeVan.core.components.ErrorLayout
import ir.telmeVan.core.components.LoadingDialog
import ir.telmeVan.core.components.ThreeDottedLoading
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.navigation.popBackStackSafely
import ir.telmeVan.core.navigation.toStartDestination
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.localActivity
import ir.telmeVan.core.utils.openLink
import ir.telmeVan.core.utils.toDateFormat
import ir.telmeVan.subscription.model.Product
import ir.telmeVan.subscription.model.payment.GatewayResponse
import ir.telmeVan.subscription.presentation.components.ConfirmPurchasedDialog
import ir.telmeVan.subscription.presentation.components.DiscountForm
import ir.telmeVan.subscription.presentation.components.PaymentGatewayMethods
import ir.telmeVan.subscription.presentation.components.PendingOrderContent
import ir.telmeVan.subscription.presentation.components.ProductItem
import ir.telmeVan.subscription.presentation.upgradeSubscription.UpgradeSubscriptionContract.Event
import ir.telmeVan.subscription.presentation.upgradeSubscription.UpgradeSubscriptionContract.SideEffect
import ir.telmeVan.subscription.presentation.upgradeSubscription.UpgradeSubscriptionContract.State
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel

@Composable
fun UpgradeSubscriptionScreenRoute(
    navController: NavController,
    onDrawerClicked: () -> Unit,
) {
    val viewModel: UpgradeSubscriptionViewModel = koinViewModel()
    // State is read by delegation and the pending order with collectAsState, so a change in either
    // recomposes the screen; collectAsState without an initial value needs a StateFlow.
    val state by viewModel.state
    val pendingOrder by viewModel.planRepository.pendingOrder.collectAsState()

    UpgradeSubscriptionScreen(
        onDrawerClicked = onDrawerClicked,
        pendingOrder = pendingOrder,
        state = state,
        effectFlow = viewModel.effect,
        onEventSent = viewModel::setEvent,
        onNavigationRequested = { navigation ->
            when (navigation) {
                // Two navigation cases are handled, each by one NavController call.
                SideEffect.Navigation.Back -> navController.popBackStackSafely()
                SideEffect.Navigation.ToStartDestination -> navController.toStartDestination()
            }
        }
    )
}

/**
 * The current subscription and the upgrades offered for it; an upgrade's button opens the price
 * summary, whose confirm asks for the payment address. Anyone without an upgrade sees no_upgrade.
 */
@Composable
private fun UpgradeSubscriptionScreen(
    onDrawerClicked: () -> Unit,
    pendingOrder: UiState<GatewayResponse>,
    state: State,
    effectFlow: Flow<SideEffect>?,
    onEventSent: (Event) -> Unit,
    onNavigationRequested: (SideEffect.Navigation) -> Unit,
) {
    val activity = localActivity()
    // Keyed on effectFlow: a new flow instance restarts collection, leaving composition cancels
    // it, and a null flow collects nothing.
    LaunchedEffect(effectFlow) {
        effectFlow?.collect { effect ->
            when (effect) {
                is SideEffect.Navigation -> onNavigationRequested(effect)
                is SideEffect.OpenLink -> activity.openLink(effect.uri)
                is SideEffect.ShowMessage -> activity.showSnackBar(effect.message, effect.action, effect.onActionClick)
            }
        }
    }

    // Null means no price summary is open; remember keeps it over recompositions only.
    var selectedProduct by remember { mutableStateOf<Product?>(null) }
    // Loading or error in either the subscription or the products counts for the whole screen;
    // e.g. products loaded but the subscription still loading shows the loading row.
    val loading = state.isCurrentSubscriptionLoading || state.isProductsLoading
    val error = state.isCurrentSubscriptionError || state.isProductsError
    // A local val can be smart-cast, so the else branch below uses it as non-null.
    val currentSubscription = state.currentSubscription

    Column(modifier = Modifier.fillMaxSize()) {
        // The title is the fixed upgrade_subscription string; back sends OnBackClicked rather than
        // popping directly.
        DrawerAppBar(
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingMedium),
            title = stringResource(R.string.upgrade_subscription),
            navigationIcon = { onEventSent(Event.OnBackClicked) },
            onDrawerClicked = onDrawerClicked
        )
        HorizontalDivider()
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = AppTheme.dimensions.paddingMedium),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall)
        ) {
            // The pending order row shows in every case, before the loading, error or content
            // rows.
            item {
                PendingOrderContent(
                    modifier = Modifier.fillMaxWidth(),
                    pendingOrder = pendingOrder,
                    onPayClicked = { onEventSent(Event.OnPayPendingOrderClicked(it)) },
                    onCancelClicked = { onEventSent(Event.OnCancelPendingOrderClicked(it)) },
                    canceling = state.cancelingPendingOrder
                )
            }
            when {
                // Branches are checked in order: loading beats error, and error beats the empty
                // case, so with loading and error both true only the dots show.
                loading -> item { ThreeDottedLoading() }
                error -> item {
                    // Shows state.errorMessage, and its action sends Refresh.
                    ErrorLayout(state.errorMessage) { onEventSent(Event.Refresh) }
                }
                // Reached with no current subscription, or with one but no products; either case
                // gives the no_upgrade row.
                currentSubscription == null || state.products.isEmpty() -> item {
                    Text(
                        text = stringResource(R.string.no_upgrade),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center
                    )
                }
                else -> {
                    item {
                        // The name, then the start and end times each formatted by toDateFormat,
                        // joined with a dash.
                        Text(
                            text = "${currentSubscription.name}: ${currentSubscription.start_time.toDateFormat()} - ${currentSubscription.end_time.toDateFormat()}",
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                    item { HorizontalDivider() }
                    item {
                        Text(
                            text = stringResource(R.string.convertible_subscriptions),
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                    // Keyed by _id, so ids must be unique; the button reads upgrade instead of
                    // buy, and a tap only records the product.
                    items(state.products, key = { it._id }) { product ->
                        ProductItem(product = product, buttonText = stringResource(R.string.upgrade)) {
                            selectedProduct = product
                        }
                    }
                    // Code edits, confirm and remove all go to the view model, and the form shows
                    // state.discountState.
                    item {
                        DiscountForm(
                            state = state.discountState,
                            discountCode = state.discountCode,
                            onDiscountCodeChanged = { onEventSent(Event.DiscountCodeChanged(it)) },
                            onConfirmDiscountCode = { onEventSent(Event.ConfirmDiscountCode) },
                            onRemoveDiscountCode = { onEventSent(Event.RemoveDiscountCode) }
                        )
                    }
                    item { HorizontalDivider() }
                    item {
                        // The chosen gateway lives in state; changes go back as
                        // PaymentGatewayChanged.
                        PaymentGatewayMethods(
                            paymentGateways = state.paymentGateways,
                            gateway = state.selectedPaymentGateway,
                            onPaymentGatewayChanged = { onEventSent(Event.PaymentGatewayChanged(it)) }
                        )
                    }
                }
            }
            // A trailing marginMedium space ends the list in every case.
            item { VerticalSpacer(AppTheme.dimensions.marginMedium) }
        }
    }

    // Confirming sends GetPaymentUrl with the product's _id and leaves it selected, so only
    // onDismiss clears it. No upgrade callback is passed, unlike on the purchase screen.
    selectedProduct?.let { product ->
        ConfirmPurchasedDialog(
            remainDays = product.discount.toDouble(),
            dailyPrice = product.price,
            discountPercentage = state.offerDiscount,
            title = product.name,
            onConfirmClicked = { onEventSent(Event.GetPaymentUrl(product._id)) },
            onDismiss = { selectedProduct = null }
        )
    }

    // Visible exactly while state.paymentUrl is UiState.Loading.
    LoadingDialog(visible = state.paymentUrl is UiState.Loading)
}
