/*
 * Renders the order confirmation screen and connects it to its ViewModel. OrderConfirmationRoute
 * gets the ViewModel from Koin, reads its state, and passes the state, effect flow and event sink
 * to the private OrderConfirmation composable. User actions leave as events through setEvent. Side
 * effects come back through a collector that shows snackbars or hands navigation to the route,
 * which applies it to the NavController.
 */
package ir.telmeVan.subscription.presentation.orderConfirmation

import androidx.navigation.NavController
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.telmeVan.core.components.FilledTextButton
import ir.telmeVan.core.components.LoadingDialog
import ir.telmeVan.core.components.SimpleAppBar
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.navigation.popBackStackSafely
import ir.telmeVan.core.navigation.toStartDestination
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.localActivity
import ir.telmeVan.core.utils.rememberDebounceClick
import ir.telmeVan.subscription.presentation.components.OrderConfirmationLoading
import ir.telmeVan.subscription.presentation.components.OrderConfirmationSuccess
import ir.telmeVan.subscription.presentation.components.OrdersConfirmationError
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel

@Composable
private fun OrderConfirmation(
    state: OrderConfirmationContract.State,
    effectFlow: Flow<OrderConfirmationContract.SideEffect>?,
    onEvent: (OrderConfirmationContract.Event) -> Unit,
    onNavigationRequested: (OrderConfirmationContract.SideEffect.Navigation) -> Unit,
) {
    // The activity is needed because snackbars are shown through BaseActivity.showSnackBar, not
    // through Compose.
    val context = localActivity()

    // Keyed on the flow instance, collection restarts only when a different flow arrives and keeps
    // the callbacks captured at launch. It is cancelled when the screen leaves composition, and a
    // null flow collects nothing.
    LaunchedEffect(effectFlow) {
        effectFlow?.collect(
            OrderConfirmationEffectCollector(
                onNavigationRequested = onNavigationRequested,
                activity = context,
            )
        )
    }

    Column {
        SimpleAppBar(
            title = "\u0646\u062a\u06cc\u062c\u0647 \u062a\u0631\u0627\u06a9\u0646\u0634",
            onBack = { onEvent(OrderConfirmationContract.Event.Back) },
        )

        Column {
            // weight(1f) gives this box all the height the button leaves over, so the button stays
            // at the bottom.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                // Idle draws nothing, and Error offers a retry that sends Refresh as an event.
                when (val ordersConfirmation = state.ordersConfirmation) {
                    is UiState.Error -> OrdersConfirmationError(
                        error = ordersConfirmation.error,
                        onRefresh = { onEvent(OrderConfirmationContract.Event.Refresh) }
                    )

                    is UiState.Idle -> Unit
                    is UiState.Loading -> OrderConfirmationLoading()
                    is UiState.Success -> OrderConfirmationSuccess(
                        data = ordersConfirmation.data,
                    )
                }
            }

            FilledTextButton(text = "\u0628\u0627\u0632\u06af\u0634\u062a \u0628\u0647 \u0635\u0641\u062d\u0647 \u0627\u0635\u0644\u06cc", modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AppTheme.dimensions.paddingMedium,
                    vertical = AppTheme.dimensions.paddingExtraSmall
                ), onClick = rememberDebounceClick {
                // The click sends an event instead of navigating directly; the route navigates
                // only when a Navigation side effect arrives.
                onEvent(OrderConfirmationContract.Event.ToStartDestination)
            })
        }
    }

    // Driven by state.fetchingOrdersConfirmation, which is separate from the ordersConfirmation
    // UiState shown above.
    LoadingDialog(state.fetchingOrdersConfirmation)
}

@Composable
fun OrderConfirmationRoute(
    navController: NavController,
) {
    val viewModel = koinViewModel<OrderConfirmationViewModel>()
    // Delegating to the Compose State makes this route recompose whenever a new state is
    // published.
    val state by viewModel.state
    OrderConfirmation(
        state = state,
        effectFlow = viewModel.effect,
        onEvent = viewModel::setEvent,
        onNavigationRequested = { navigation ->
            when (navigation) {
                OrderConfirmationContract.SideEffect.Navigation.ToStartDestination -> {
                    navController.toStartDestination()
                }

                is OrderConfirmationContract.SideEffect.Navigation.Back -> {
                    // forceBack selects a plain NavController.popBackStack; otherwise the
                    // popBackStackSafely helper is used.
                    if (navigation.forceBack) {
                        navController.popBackStack()
                    } else {
                        navController.popBackStackSafely()
                    }
                }
            }
        },
    )
}
