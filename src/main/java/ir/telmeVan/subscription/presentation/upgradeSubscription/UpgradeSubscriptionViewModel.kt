/*
 * Drives the subscription upgrade screen: it watches the session, loads the user's current
 * subscription and then the upgrade products, confirms discount codes, requests payment links and
 * handles pending orders. Every screen change goes through setState copies of
 * UpgradeSubscriptionContract.State, and one-shot UI actions such as messages, links and
 * navigation go through setEffect. The Job fields track running coroutines so that a session
 * change, a refresh or a repeated request cancels the earlier one. Products are requested only
 * after the current subscription loads successfully, and only for logged-in SILVER users.
 */
package ir.telmeVan.subscription.presentation.upgradeSubscription

import android.net.Uri
import androidx.lifecycle.viewModelScope
import ir.telmeVan.core.R
import ir.telmeVan.core.base.BaseViewModel
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.core.session.SessionState
import ir.telmeVan.core.utils.collectResource
import ir.telmeVan.subscription.data.repository.SubscriptionPlanRepository
import ir.telmeVan.subscription.data.repository.SubscriptionRepository
import ir.telmeVan.subscription.model.payment.DeviceType
import ir.telmeVan.subscription.model.payment.GatewayResponse
import ir.telmeVan.subscription.model.payment.PaymentGatewayType
import ir.telmeVan.subscription.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class UpgradeSubscriptionViewModel(
    val planRepository: SubscriptionPlanRepository,
    private val sessionManager: SessionManager,
    private val subscriptionRepository: SubscriptionRepository,
) : BaseViewModel<UpgradeSubscriptionContract.Event, UpgradeSubscriptionContract.State, UpgradeSubscriptionContract.SideEffect>() {

    /**
     * Holds the single coroutine that collects the session state; getCurrentSubscription cancels
     * and replaces it, so a refresh never leaves two collectors running.
     */
    private var mainJob: Job? = null
    /**
     * Recreated on every session emission, and its child coroutines are cancelled along with it.
     */
    private var fetchSubscriptionJob: Job? = null
    private var fetchPaymentUrlJob: Job? = null
    /**
     * Cancelled on every session emission and before every new products request, so results from
     * an older request cannot overwrite newer state.
     */
    private var fetchProductsJob: Job? = null
    /**
     * Holds the code text as it was when the server accepted it, separate from state.discountCode,
     * which follows typing. If the user confirms "A" and then types "AB" without confirming,
     * payment still sends "A".
     */
    private var confirmedDiscountCode: String = ""
    /**
     * Lets only one cancel request through at a time; the message callback sets it back to false.
     */
    private val cancelRequestRunning = AtomicBoolean(false)

    private fun cancelPendingOrder(id :String) {
        viewModelScope.launch(Dispatchers.IO) {
            // compareAndSet(false, true) lets exactly one coroutine pass until the flag is
            // released, even when clicks arrive on different threads.
            if (state.value.cancelingPendingOrder || !cancelRequestRunning.compareAndSet(false, true)) return@launch
            planRepository.cancelPendingOrder(
                id,
                { message ->
                    cancelRequestRunning.set(false)
                    // Both the busy flag and the state flag are cleared here, so the next cancel
                    // click is accepted.
                    setState { copy(cancelingPendingOrder = false) }
                    setEffect { UpgradeSubscriptionContract.SideEffect.ShowMessage(message) }
                },
                {
                    setState { copy(cancelingPendingOrder = true) }
                }
            )
        }
    }

    private fun confirmDiscountCode() {
        val discountCode = state.value.discountCode

        // An empty code sends no request and leaves the discount state unchanged.
        if (discountCode.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            subscriptionRepository.confirmDiscountCode(discountCode).collectResource(
                onLoading = {
                    setState { copy(discountState = UiState.Loading()) }
                },
                onError = { type ->
                    setState { copy(offerDiscount = 0, discountState = UiState.Idle()) }
                    setEffect {
                        // 400 and 404 mean the code itself was rejected
                        UpgradeSubscriptionContract.SideEffect.ShowMessage(
                            if (type.code != 404 && type.code != 400) type.message
                            else UiText.StringResource(R.string.invalid_discount_code)
                        )
                    }
                },
                onSuccess = { discount ->
                    confirmedDiscountCode = discountCode
                    setState {
                        // offerDiscount takes the server's value, and discountState becomes
                        // Success, which is what getPaymentUrl checks before sending
                        // confirmedDiscountCode.
                        copy(
                            offerDiscount = discount.discount,
                            discountState = UiState.Success(discount),
                        )
                    }
                    setEffect {
                        UpgradeSubscriptionContract.SideEffect.ShowMessage(
                            UiText.StringResource(R.string.success_discount_code)
                        )
                    }
                }
            )
        }
    }

    /**
     * If the current subscription fails, products are never requested and the error flag and
     * message stay set. On success it calls getUpgradeSubscription, which runs in its own job.
     */
    suspend fun getAvailableUpgrades() {
        subscriptionRepository.getCurrentSubscriptions().collectResource(
            onLoading = {
                setState {
                    copy(
                        isCurrentSubscriptionLoading = true,
                        isCurrentSubscriptionError = false,
                        // a products request of an earlier session was cancelled with its job
                        // and can no longer clear its own flag
                        isProductsLoading = false,
                        errorMessage = null
                    )
                }
            },
            onError = { type ->
                setState {
                    // Sets isCurrentSubscriptionError so the screen shows this failure instead of
                    // an empty product list.
                    copy(
                        isCurrentSubscriptionLoading = false,
                        isCurrentSubscriptionError = true,
                        errorMessage = type.message
                    )
                }
            },
            onSuccess = { data ->
                setState {
                    copy(
                        currentSubscription = data,
                        isCurrentSubscriptionLoading = false,
                        isCurrentSubscriptionError = false,
                        errorMessage = null
                    )
                }
                getUpgradeSubscription()
            },
        )
    }

    /**
     * Each session emission cancels the previous per-session work and starts it again, so logging
     * in, logging out or changing user type reloads the screen.
     */
    private fun getCurrentSubscription() {
        mainJob?.cancel()
        mainJob = viewModelScope.launch {
            sessionManager.state.collect { sessionState ->
                fetchSubscriptionJob?.cancel()
                fetchProductsJob?.cancel()
                // Launched in viewModelScope rather than inside the collector, so collect can keep
                // receiving new session states while this work runs.
                fetchSubscriptionJob = viewModelScope.launch(Dispatchers.IO) {
                    // Pending orders are requested for every session state, in a child coroutine
                    // of fetchSubscriptionJob.
                    launch {planRepository.getPendingOrders(true)}
                    // Users who are not logged in, and users whose type is anything but SILVER,
                    // fall through to the reset below.
                    if (sessionState is SessionState.Login && sessionState.user?.userType == UserType.SILVER)
                    {
                        // The products request started from here runs in viewModelScope, not in
                        // fetchSubscriptionJob; it is cancelled through fetchProductsJob above.
                        launch { getAvailableUpgrades() }
                    } else {
                        // Clears the subscription, products and all loading and error flags so
                        // that no data from the previous session remains on screen.
                        setState {
                            copy(
                                currentSubscription = null,
                                products = emptyList(),
                                isCurrentSubscriptionLoading = false,
                                isCurrentSubscriptionError = false,
                                isProductsLoading = false,
                                isProductsError = false,
                                errorMessage = null
                            )
                        }
                    }
                }
            }
        }
    }

    private fun getPaymentUrl(productId : String) {

        // A confirmed code is sent only while the discount is still in the Success state. After
        // RemoveDiscountCode or a failed confirmation, an empty offer code is sent instead.
        val offerCode =
            if (state.value.discountState is UiState.Success<*>) confirmedDiscountCode else ""
        // With no gateway selected, the default gateway type is used.
        val paymentGateway: PaymentGatewayType =
            state.value.selectedPaymentGateway?.type ?: PaymentGatewayType.ZARINPAL

        // Only the latest payment request can update paymentUrl or start a payment.
        fetchPaymentUrlJob?.cancel()
        fetchPaymentUrlJob = viewModelScope.launch(Dispatchers.IO) {
            subscriptionRepository.getPaymentUrl(
                productId = productId,
                offerCode = offerCode,
                paymentGateway = paymentGateway.name
            ).collectResource(
                onLoading = {
                    setState { copy(paymentUrl = UiState.Loading()) }
                },
                onError = { type ->
                    setState { copy(paymentUrl = UiState.Idle()) }
                    setEffect { UpgradeSubscriptionContract.SideEffect.ShowMessage(type.message) }
                },
                onSuccess = { data ->
                    payOrder(data)
                    setState { copy(paymentUrl = UiState.Idle()) }
                },
            )
        }
    }

    /**
     * Loading and error flags for products are kept apart from the subscription flags. Both paths
     * write errorMessage, so the later failure wins.
     */
    internal fun getUpgradeSubscription() {
        fetchProductsJob?.cancel()
        fetchProductsJob = viewModelScope.launch(Dispatchers.IO) {
            // Products are requested with the "UPGRADE_SUBSCRIPTION" type. The request is
            // tracked by fetchProductsJob, so a session change cancels it.
            subscriptionRepository.getSubscriptions("UPGRADE_SUBSCRIPTION").collectResource(
                onLoading = {
                    setState {
                        copy(
                            isProductsLoading = true,
                            isProductsError = false,
                            errorMessage = null
                        )
                    }
                },
                onError = { type ->
                    setState {
                        copy(
                            isProductsLoading = false,
                            isProductsError = true,
                            errorMessage = type.message
                        )
                    }

                },
                onSuccess = { data ->
                    setState {
                        copy(
                            products = data.products,
                            isProductsLoading = false,
                            isProductsError = false,
                            errorMessage = null
                        )
                    }
                },
            )
        }
    }

    /**
     * A null order does nothing. Mobile orders open a payment URI built by Utils.createPaymentUri,
     * and any other device type gets a message with an action instead.
     */
    internal fun payOrder(pendingOrder: GatewayResponse?) {
        pendingOrder?.let {
            if (it.deviceType == DeviceType.MOBILE) {
                // If no URI can be built, no effect is emitted and the user stays on the screen.
                val uri = Utils.createPaymentUri(it)
                uri?.let {
                    setEffect { UpgradeSubscriptionContract.SideEffect.OpenLink(uri) }
                    // Emitted after OpenLink, so the link opens before the screen leaves for the
                    // start destination.
                    setEffect { UpgradeSubscriptionContract.SideEffect.Navigation.ToStartDestination }
                }
            } else {
                // The action label is the literal text given below. Clicking it opens a fixed web
                // address and then navigates back.
                setEffect {
                    UpgradeSubscriptionContract.SideEffect.ShowMessage(
                        message = UiText.StringResource(
                            R.string.pay_from_desktop
                        ),
                        action = "\u0627\u062f\u0627\u0645\u0647",
                        onActionClick = {
                            setEffect { UpgradeSubscriptionContract.SideEffect.OpenLink(Uri.parse("https://portal.example/subscription")) }
                            setEffect { UpgradeSubscriptionContract.SideEffect.Navigation.Back }
                        }
                    )
                }
            }
        }

    }

    /**
     * Cancels the tracked jobs and drops their references before the base class finishes clearing.
     */
    override fun onCleared() {
        fetchSubscriptionJob?.cancel()
        fetchSubscriptionJob = null
        fetchPaymentUrlJob?.cancel()
        fetchPaymentUrlJob = null
        mainJob?.cancel()
        mainJob = null

        super.onCleared()
    }


    /**
     * The screen starts from the contract's default State until the session collector emits.
     */
    override fun setInitialState() = UpgradeSubscriptionContract.State()

    /**
     * Runs after the Job fields above are initialised. If those declarations were moved below this
     * block, their = null initialisers would run afterwards and overwrite mainJob.
     */
    init {
        getCurrentSubscription()
    }

    /**
     * Maps each UI event to a state change, an effect or one of the request methods above.
     */
    override fun onTriggerEvent(event: UpgradeSubscriptionContract.Event) {
        when (event) {
            is UpgradeSubscriptionContract.Event.DiscountCodeChanged -> setState {
                copy(
                    discountCode = event.discountCode
                )
            }

            is UpgradeSubscriptionContract.Event.PaymentGatewayChanged -> setState {
                copy(
                    selectedPaymentGateway = event.paymentGateway
                )
            }

            is UpgradeSubscriptionContract.Event.ConfirmDiscountCode -> confirmDiscountCode()
            is UpgradeSubscriptionContract.Event.OnBackClicked -> setEffect { UpgradeSubscriptionContract.SideEffect.Navigation.Back }
            is UpgradeSubscriptionContract.Event.Refresh -> getCurrentSubscription()
            is UpgradeSubscriptionContract.Event.RemoveDiscountCode -> {
                // confirmedDiscountCode is left as it is, but getPaymentUrl ignores it once
                // discountState is back to Idle.
                setState {
                    copy(
                        offerDiscount = 0,
                        discountState = UiState.Idle()
                    )
                }
                setEffect {
                    UpgradeSubscriptionContract.SideEffect.ShowMessage(
                        message = UiText.StringResource(
                            R.string.discount_removed_message
                        ),
                    )
                }
            }

            is UpgradeSubscriptionContract.Event.OnCancelPendingOrderClicked -> cancelPendingOrder(event.id)
            is UpgradeSubscriptionContract.Event.OnPayPendingOrderClicked -> payOrder(event.pendingOrder)
            is UpgradeSubscriptionContract.Event.GetPaymentUrl -> getPaymentUrl(event.productId)
        }
    }

}
