/*
 * Holds UI state for subscription plans and the user's pending order, on top of a
 * SubscriptionRepository. getSubscriptions and getPendingOrders collect repository flows through
 * collectResource and write Loading, Error or Success into private MutableStateFlows, which
 * callers see only as read-only StateFlows. cancelPendingOrder reports its outcome through caller
 * callbacks and, on success, resets the pending order to Idle.
 */
package ir.telmeVan.subscription.data.repository

import ir.telmeVan.core.R
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.utils.collectResource
import ir.telmeVan.subscription.model.Subscriptions
import ir.telmeVan.subscription.model.payment.GatewayResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SubscriptionPlanRepository(
    private val subscriptionRepository: SubscriptionRepository
) {

    /**
     * Starts as Loading, not Idle, so observers see Loading even before getSubscriptions is first
     * called.
     */
    private val _subscriptions = MutableStateFlow<UiState<Subscriptions>>(UiState.Loading())
    val subscriptions: StateFlow<UiState<Subscriptions>> = _subscriptions.asStateFlow()

    /**
     * Idle means no pending order is held yet or a successful cancel cleared it. getPendingOrders
     * with reload false checks for this state.
     */
    private val _pendingOrder = MutableStateFlow<UiState<GatewayResponse>>(UiState.Idle())
    val pendingOrder: StateFlow<UiState<GatewayResponse>> = _pendingOrder.asStateFlow()

    suspend fun getSubscriptions() {
        subscriptionRepository.getSubscriptions().collectResource(
            onLoading = {
                _subscriptions.emit(UiState.Loading())
            },
            onError = { error ->
                _subscriptions.emit(UiState.Error(error))
            },
            onSuccess = { subscriptions ->
                _subscriptions.emit(UiState.Success(subscriptions))
            }
        )
    }

    suspend fun cancelPendingOrder(
        id: String,
        onFinish: (UiText) -> Unit,
        onLoading: () -> Unit,
    ) {
        // On failure _pendingOrder keeps its state. Only success resets it to Idle, and that reset
        // runs after onFinish.
        subscriptionRepository.cancelPendingOrder(id).collectResource(
            onLoading = { onLoading() },
            onError = { _ ->
                onFinish(
                    UiText.StringResource(R.string.cancel_susbscription_failed)
                )
            },
            onSuccess = {
                onFinish(
                    UiText.StringResource(R.string.cancel_susbscription_success)
                )
                _pendingOrder.emit(UiState.Idle())
            }
        )
    }

    suspend fun getPendingOrders(reload: Boolean = true) {
        // With reload false, a request is made only from Idle. For example, after a Success
        // nothing is fetched, but after a cancel has reset the state to Idle it fetches again.
        // Loading and Error also skip the request.
        if (reload || _pendingOrder.value is UiState.Idle) {
            subscriptionRepository.getPendingOrder().collectResource(
                onLoading = {
                    _pendingOrder.emit(UiState.Loading())
                },
                onError = { error ->
                    _pendingOrder.emit(UiState.Error(error))
                },
                onSuccess = { order ->
                    _pendingOrder.emit(UiState.Success(order))
                }
            )
        }

    }
}
