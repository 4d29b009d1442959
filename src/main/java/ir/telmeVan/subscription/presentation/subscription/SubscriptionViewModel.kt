/*
 * ViewModel for the subscription screen. It builds the feature list from the logged-in user's
 * permissions and, at construction, asks the repository for pending orders and subscriptions. It
 * turns UI events into navigation, messages, refetches, cancel requests or payment links. Each
 * fetch keeps its own Job, so a new fetch first cancels the one still running. Duplicate cancel
 * requests are blocked by a state flag together with an atomic flag.
 */
package ir.telmeVan.subscription.presentation.subscription

import android.net.Uri
import androidx.lifecycle.viewModelScope
import ir.telmeVan.core.R
import ir.telmeVan.core.base.BaseViewModel
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.user.AccessLevel
import ir.telmeVan.core.models.user.RasaPermissions
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.core.utils.collectSession
import ir.telmeVan.subscription.data.repository.SubscriptionPlanRepository
import ir.telmeVan.subscription.model.SubscriptionFeature
import ir.telmeVan.subscription.model.payment.DeviceType
import ir.telmeVan.subscription.model.payment.GatewayResponse
import ir.telmeVan.subscription.model.permissions.DidebanPermissions
import ir.telmeVan.subscription.model.permissions.HistoricalPermissions
import ir.telmeVan.subscription.model.permissions.NotificationPermissions
import ir.telmeVan.subscription.model.permissions.RasadNemadPermissions
import ir.telmeVan.subscription.model.permissions.RasadPermissions
import ir.telmeVan.subscription.model.permissions.TechnicalPermissions
import ir.telmeVan.subscription.presentation.subscription.SubscriptionContract.Event
import ir.telmeVan.subscription.presentation.subscription.SubscriptionContract.SideEffect
import ir.telmeVan.subscription.presentation.subscription.SubscriptionContract.State
import ir.telmeVan.subscription.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class SubscriptionViewModel(
    val planRepository: SubscriptionPlanRepository,
    private val sessionManager: SessionManager
) : BaseViewModel<Event, State, SideEffect>() {

    /**
     * Held so that a refetch or onCleared can cancel the request still in flight.
     */
    private var fetchSubscriptionsJob: Job? = null
    private var fetchPendingOrderJob: Job? = null
    /**
     * Set to true when a cancel request starts. It is reset only when the repository invokes the
     * first callback passed to cancelPendingOrder.
     */
    private val cancelRequestRunning = AtomicBoolean(false)

    init {
        // Collection runs on Dispatchers.Default. Each login that brings a non-null user launches
        // a child coroutine that rebuilds the whole feature list and replaces it in state.
        viewModelScope.launch(Dispatchers.Default) {
            // Rebuild the feature list whenever a user session is available
            sessionManager.state.collectSession(onLogin = { user ->
                if (user != null) {
                    launch {
                        val permissions = user.permissions
                        // Ids run from 0 to 6 in a fixed order. Rasad has its own builder.
                        // ONLINE_TRADE gets no mapper, so the identity default keeps every one of
                        // its keys and uses the key as the value.
                        val subscriptionFeatures = listOf(
                            createRasadSubscriptionFeature(permissions.RASAD),
                            createSubscriptionFeatures(1, "رصد تاریخی بازار", permissions.HISTORICAL_CHART.accessLevels, HistoricalPermissions::fromKey),
                            createSubscriptionFeatures(2, "رصد نماد", permissions.RASAD_NEMAD.accessLevels, RasadNemadPermissions::fromKey),
                            createSubscriptionFeatures(3, "نوتیفیکیشن ها", permissions.NOTIFICATIONS.accessLevels, NotificationPermissions::fromKey),
                            createSubscriptionFeatures(4, "دیده بان", permissions.DIDEBAN.accessLevels, DidebanPermissions::fromKey),
                            createSubscriptionFeatures(5, "تکنیکال", permissions.TECHNICAL.accessLevels, TechnicalPermissions::fromKey),
                            createSubscriptionFeatures(6, "تالار معاملات زنده", permissions.ONLINE_TRADE.accessLevels)
                        )
                        setState {
                            copy(features = subscriptionFeatures)
                        }
                    }
                }
            })
        }
        // Runs once at construction, whether or not a session exists yet.
        fetchData()
    }

    private fun cancelPendingOrder(id: String) {
        viewModelScope.launch(Dispatchers.Default) {
            with(state.value) {
                // There are two guards. The state flag alone can be stale when two taps arrive
                // together. compareAndSet lets only the first tap flip false to true; the second
                // tap sees true and does nothing.
                if (!cancelingPendingOrder && cancelRequestRunning.compareAndSet(false, true)) {
                    planRepository.cancelPendingOrder(id, { text ->
                        cancelRequestRunning.set(false)
                        // The first callback clears both flags and reports the text it receives.
                        // The second callback marks the request as in progress.
                        setState { copy(cancelingPendingOrder = false) }
                        setEffect { SideEffect.ShowMessage(text) }
                    }, {
                        setState { copy(cancelingPendingOrder = true) }
                    })
                }
            }
        }
    }

    /**
     * Keys for which valueMapper returns null are dropped. For example, with keys "a" and "b" and
     * a mapper that returns null for "b", the result is one sub-feature holding "a", its mapped
     * value and its minimumUserType. The order follows the map's iteration order.
     */
    private fun createFeatures(
        accessLevels: Map<String, AccessLevel>,
        valueMapper: (String) -> String? = { it }
    ): List<SubscriptionFeature.SubscriptionSubFeature> =
        accessLevels.mapNotNull { (i, v) ->
            valueMapper(i)?.let { value -> SubscriptionFeature.SubscriptionSubFeature(i, value, v.minimumUserType) }
        }.toList()

    private fun createRasadSubscriptionFeature(features: RasaPermissions): SubscriptionFeature {
        return SubscriptionFeature(
            0,
            "رصد لحظه ای بازار",
            createFeatures(features.accessLevels) { RasadPermissions.fromKey(it) },
        )
    }

    /**
     * With the default mapper, every key is kept and also serves as its own display value.
     */
    private fun createSubscriptionFeatures(id: Int, title: String, accessLevels: Map<String, AccessLevel>, valueMapper: (String) -> String? = { it }): SubscriptionFeature {
        return SubscriptionFeature(
            id,
            title,
            createFeatures(accessLevels, valueMapper),
        )
    }

    /**
     * Pending orders are requested before subscriptions, and each runs in its own job. Neither
     * result is returned here.
     */
    private fun fetchData() {
        getPendingOrder()
        getSubscriptions()
    }

    private fun getPendingOrder() {
        // Cancelling first means that repeated refreshes leave at most one pending-order request
        // in this job field.
        fetchPendingOrderJob?.cancel()
        fetchPendingOrderJob = viewModelScope.launch(Dispatchers.Default) {
            planRepository.getPendingOrders(true)
        }
    }

    private fun getSubscriptions() {
        fetchSubscriptionsJob?.cancel()
        fetchSubscriptionsJob = viewModelScope.launch(Dispatchers.Default) {
            planRepository.getSubscriptions()
        }
    }

    /**
     * A null order does nothing. For MOBILE, the link opens and the screen goes back only if
     * createPaymentUri returns a URI; a null URI does nothing. Any other device type shows a
     * message with an action that opens the fixed web page and then goes back.
     */
    private fun payOrder(pendingOrder: GatewayResponse?) {
        pendingOrder?.let {
            if (pendingOrder.deviceType == DeviceType.MOBILE) {
                Utils.createPaymentUri(pendingOrder)?.let { uri ->
                    setEffect { SideEffect.OpenLink(uri) }
                    setEffect { SideEffect.Navigation.Back }
                }
            } else {
                setEffect {
                    SideEffect.ShowMessage(
                        UiText.StringResource(R.string.pay_from_desktop),
                        "ادامه",
                    ) {
                        setEffect { SideEffect.OpenLink(Uri.parse("https://app.market-portal.example/subscription")) }
                        setEffect { SideEffect.Navigation.Back }
                    }
                }
            }
        }
    }

    /**
     * Both fetch jobs are cancelled and their references dropped before the base class clears the
     * scope.
     */
    override fun onCleared() {
        fetchSubscriptionsJob?.cancel()
        fetchSubscriptionsJob = null
        fetchPendingOrderJob?.cancel()
        fetchPendingOrderJob = null
        super.onCleared()
    }

    override fun setInitialState(): State = State()

    override fun onTriggerEvent(event: Event) {
        when (event) {
            Event.OnBackClicked -> setEffect { SideEffect.Navigation.Back }
            is Event.OnPlanClicked -> {
                // A plan click is ignored unless the repository's subscriptions are in the Success
                // state.
                if (planRepository.subscriptions.value is UiState.Success)
                    setEffect { SideEffect.Navigation.ToConfirmSubscription(event.role) }
            }

            // Refresh cancels both in-flight fetches and starts them again.
            Event.Refresh -> fetchData()
            is Event.OnCancelPendingOrderClicked -> cancelPendingOrder(event.id)
            is Event.OnPayPendingOrderClicked -> payOrder(event.pendingOrder)
        }
    }
}
