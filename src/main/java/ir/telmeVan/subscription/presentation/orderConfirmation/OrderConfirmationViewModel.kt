/*
 * Confirms a payment from the gateway callback link carried in the navigation route by turning the
 * link's query parameters into a JSON request for the subscription repository. Construction and
 * each Refresh event run the same flow, and the shared job field lets a new run cancel the
 * previous one. Loading, error and success outcomes go into state together with a boolean flag. An
 * order whose status is "active" also triggers a session refresh, which clears the fetching flag
 * on the main thread. A link that matches no known gateway leads to back navigation with true.
 */
package ir.telmeVan.subscription.presentation.orderConfirmation

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import ir.telmeVan.core.base.BaseViewModel
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.navigation.Route
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.core.utils.collectResource
import ir.telmeVan.subscription.data.repository.SubscriptionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.JsonObject

class OrderConfirmationViewModel(
    savedStateHandle: SavedStateHandle,
    private val subscriptionRepository: SubscriptionRepository,
    private val sessionManager: SessionManager
) : BaseViewModel<OrderConfirmationContract.Event, OrderConfirmationContract.State, OrderConfirmationContract.SideEffect>() {

    /**
     * Read once from the route, so Refresh always retries the same callback link.
     */
    private val uri: String = savedStateHandle.toRoute<Route.OrderConfirmation>().uri
    private var fetchOrdersConfirmationJob: Job? = null

    init {
        handlePaymentIntent(uri)
    }

    override fun setInitialState() = OrderConfirmationContract.State()

    override fun onTriggerEvent(event: OrderConfirmationContract.Event) {
        when (event) {
            OrderConfirmationContract.Event.Refresh -> {
                handlePaymentIntent(uri)
            }

            OrderConfirmationContract.Event.Back -> {
                setEffect { OrderConfirmationContract.SideEffect.Navigation.Back() }
            }

            OrderConfirmationContract.Event.ToStartDestination -> {
                setEffect { OrderConfirmationContract.SideEffect.Navigation.ToStartDestination }
            }
        }
    }

    private fun handlePaymentIntent(link: String) {
        // Cancelling first keeps two confirmation runs from writing state at the same time.
        fetchOrdersConfirmationJob?.cancel()
        fetchOrdersConfirmationJob = viewModelScope.launch(Dispatchers.IO) {
            val uri = Uri.parse(link)

            // The gateway is recognised by the query parameters of the callback link
            val params: JsonObject? = when {
                // Both names must be present and are case sensitive. For example,
                // ?Authority=A1&Status=OK yields
                // {"authority":"A1","status":"OK","gateway":"ZARINPAL"}. This branch is checked
                // first, so a link that also has invoiceid is still sent as ZARINPAL.
                uri.queryParameterNames.containsAll(listOf("Authority", "Status")) -> JsonObject().apply {
                    addProperty("authority", uri.getQueryParameter("Authority"))
                    addProperty("status", uri.getQueryParameter("Status"))
                    addProperty("gateway", "ZARINPAL")
                }
                uri.queryParameterNames.contains("invoiceid") -> JsonObject().apply {
                    addProperty("invoiceID", uri.getQueryParameter("invoiceid"))
                    addProperty("gateway", "ZERO_PAYMENT")
                }
                else -> null
            }

            when (params) {
                // No request is sent for an unrecognised link.
                null -> setEffect { OrderConfirmationContract.SideEffect.Navigation.Back(true) }
                else -> {
                    // The boolean is true while loading, false on error and true on success only
                    // when the order status is "active".
                    subscriptionRepository.ordersConfirmation(params).collectResource(
                        onLoading = { setState { copy(UiState.Loading(), true) } },
                        onError = {
                            setState { copy(UiState.Error(it), false) }
                        },
                        onSuccess = {
                            val isSuccess = it.data.orderProduct.status == "active"
                            setState { copy(UiState.Success(it.data), isSuccess) }
                            if (isSuccess) refreshSession()
                        }
                    )
                }
            }
        }
    }

    private fun refreshSession() {
        // This coroutine is not part of the confirmation job, so Refresh does not cancel it.
        viewModelScope.launch(Dispatchers.IO) {
            val accessToken: String? = sessionManager.refreshSession()
            withContext(Dispatchers.Main) {
                setState { copy(fetchingOrdersConfirmation = false) }
                // This runs only when the refresh returned no access token.
                if (accessToken == null) sessionManager.loading()
            }
        }
    }

    override fun onCleared() {
        fetchOrdersConfirmationJob?.cancel()
        fetchOrdersConfirmationJob = null
        super.onCleared()
    }
}
