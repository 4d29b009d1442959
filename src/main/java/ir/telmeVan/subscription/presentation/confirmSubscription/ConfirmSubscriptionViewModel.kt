/*
 * Drives the confirm-subscription screen by turning UI events into new State copies and one-shot
 * SideEffects through the base view model's setState and setEffect. On creation it filters the
 * already-loaded plan list down to the active products for the role in the navigation route, and
 * navigates back if that list is not loaded. It also tracks the logged-in user's type. Discount
 * confirmation, payment-URL fetching, and pending-order cancel and refresh each run in
 * viewModelScope on the IO dispatcher and report progress through repository callbacks. A mobile
 * payment response opens a payment link; any other device type gets a message pointing to the
 * desktop page.
 */
package ir.telmeVan.subscription.presentation.confirmSubscription

import android.app.Application
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import ir.telmeVan.core.R
import ir.telmeVan.core.base.BaseApplicationViewModel
import ir.telmeVan.core.models.ErrorType
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.navigation.Route
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.core.utils.collectResource
import ir.telmeVan.core.utils.collectSession
import ir.telmeVan.subscription.data.repository.SubscriptionPlanRepository
import ir.telmeVan.subscription.data.repository.SubscriptionRepository
import ir.telmeVan.subscription.model.Discount
import ir.telmeVan.subscription.model.Subscriptions
import ir.telmeVan.subscription.model.payment.DeviceType
import ir.telmeVan.subscription.model.payment.GatewayResponse
import ir.telmeVan.subscription.model.payment.PaymentGatewayType
import ir.telmeVan.subscription.presentation.confirmSubscription.ConfirmSubscriptionContract.Event
import ir.telmeVan.subscription.presentation.confirmSubscription.ConfirmSubscriptionContract.SideEffect
import ir.telmeVan.subscription.presentation.confirmSubscription.ConfirmSubscriptionContract.State
import ir.telmeVan.subscription.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class ConfirmSubscriptionViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
    sessionManager: SessionManager,
    private val subscriptionRepository: SubscriptionRepository,
    val planRepository: SubscriptionPlanRepository
) : BaseApplicationViewModel<Event, State, SideEffect>(application) {
    /**
     * The role comes from the typed route arguments in SavedStateHandle and is fixed for the life
     * of this view model; it is the only filter key for products.
     */
    private val selectedPlanRole: UserType = savedStateHandle.toRoute<Route.ConfirmSubscription>().role
    /**
     * Holds the running payment-URL request so that a new GetPaymentUrl cancels the previous one;
     * onCleared cancels it too.
     */
    private var fetchPaymentUrlJob: Job? = null
    private var fetchPendingOrderJob: Job? = null
    /**
     * Holds the last code the server accepted. It is not cleared by RemoveDiscountCode, but
     * getPaymentUrl ignores it unless discountState is Success.
     */
    private var confirmedDiscountCode: String = ""
    /**
     * compareAndSet lets only one coroutine proceed even when two calls both read
     * cancelingPendingOrder as false before onLoading has set it.
     */
    private val cancelRequestRunning = AtomicBoolean(false)

    override fun setInitialState(): State = State()

    init {
        viewModelScope.launch {
            launch {
                // Reads the repository's current value once rather than collecting it, so if the
                // plans are still loading or failed, the screen goes back instead of waiting.
                if (planRepository.subscriptions.value is UiState.Success) {
                    // The unchecked cast inside updateSubscriptionsState relies on the Success
                    // check just above.
                    setState { updateSubscriptionsState() }
                } else {
                    setEffect { backEffect() }
                }
            }
            launch {
                // Only onLogin is handled, so userRole is rewritten on each login emission and
                // left unchanged otherwise.
                sessionManager.state.collectSession(
                    onLogin = { user ->
                        setState { updateUserTypeState(user) }
                    },
                )
            }
        }
    }

    override fun onCleared() {
        fetchPaymentUrlJob?.cancel()
        fetchPaymentUrlJob = null
        super.onCleared()
    }

    override fun onTriggerEvent(event: Event) {
        when (event) {
            is Event.OnBackClicked -> setEffect { backEffect() }
            is Event.DiscountCodeChanged -> setState { withDiscountCode(event) }
            is Event.ConfirmDiscountCode -> confirmDiscountCode()
            is Event.PaymentGatewayChanged -> setState { withPaymentGateway(event) }
            is Event.RemoveDiscountCode -> {
                // The reset sets offerDiscount to 0 and discountState to Idle but keeps the typed
                // discountCode text in the field.
                setState { resetDiscountState() }
                setEffect { discountRemovedMessageEffect() }
            }

            is Event.ToUpgradeSubscription -> setEffect { toUpgradeSubscriptionEffect() }
            is Event.GetPaymentUrl -> getPaymentUrl(event.productId)
            is Event.OnCancelPendingOrderClicked -> cancelPendingOrder(event.id)
            is Event.OnPayPendingOrderClicked -> payOrder(event.pendingOrder)
            // Refresh only asks the repository to reload pending orders; the result is not written
            // to this State here.
            Event.Refresh -> getPendingOrder()
        }
    }

    private fun cancelPendingOrder(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Avoid duplicate triggers when a cancel request is already running.
            if (state.value.cancelingPendingOrder || !cancelRequestRunning.compareAndSet(false, true)) return@launch
            // onFinish clears cancelingPendingOrder after a success or a failure alike.
            planRepository.cancelPendingOrder(
                id = id,
                onLoading = {
                    setState { setCancelingState() }
                },
                onFinish = { message ->
                    cancelRequestRunning.set(false)
                    setState { clearCancelingError() }
                    setEffect { showCancelMessageEffect(message) }
                }
            )
        }
    }

    private fun confirmDiscountCode() {
        val discountCode = state.value.discountCode
        // An empty code returns at once, with no request, loading state or message.
        if (discountCode.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            val response = subscriptionRepository.confirmDiscountCode(discountCode)
            // In onSuccess, confirmedDiscountCode is stored before the state becomes Success, so a
            // getPaymentUrl that sees Success also sees the accepted code. onError resets the
            // discount, which drops a discount that was accepted earlier.
            response.collectResource(
                onLoading = {
                    setState { setLoadingDiscountState() }
                },
                onError = { error ->
                    setState { resetDiscountState() }
                    setEffect { discountErrorEffect(error) }
                },
                onSuccess = { discount ->
                    confirmedDiscountCode = discountCode
                    setEffect { discountSuccessMessageEffect() }
                    setState { setSuccessDiscountState(discount) }
                }
            )
        }
    }

    private fun getPaymentUrl(productId: String) {
        // A discount code is passed only while discountState is Success, and then it is the code
        // the server accepted, so a typed but unconfirmed code is never sent.
        val discount = if (state.value.discountState is UiState.Success) confirmedDiscountCode else ""
        // With no gateway selected, a default gateway type is used, and its enum name is the
        // string sent to the repository.
        val gateway = state.value.selectedPaymentGateway?.type ?: PaymentGatewayType.ZARINPAL
        // Cancelling first means only the latest request's result can open a payment link.
        fetchPaymentUrlJob?.cancel()
        fetchPaymentUrlJob = viewModelScope.launch(Dispatchers.IO) {
            val response = subscriptionRepository.getPaymentUrl(productId, discount, gateway.name)
            response.collectResource(
                onLoading = {
                    setState { setLoadingPaymentState() }
                },
                onError = { error ->
                    setState { resetPaymentState() }
                    setEffect { paymentErrorEffect(error) }
                },
                onSuccess = { payment ->
                    payOrder(payment)
                    setState { resetPaymentUrlState() }
                }
            )
        }
    }

    private fun getPendingOrder() {
        // Replace any previous pending-order request.
        fetchPendingOrderJob?.cancel()
        fetchPendingOrderJob = viewModelScope.launch(Dispatchers.IO) {
            planRepository.getPendingOrders(reload = true)
        }
    }

    /**
     * A null response does nothing. For a mobile response whose URI cannot be built,
     * createPaymentUri returns null and no effect is emitted.
     */
    private fun payOrder(pendingOrder: GatewayResponse?) {
        pendingOrder?.let {
            if (it.deviceType == DeviceType.MOBILE) {
                // Both effects are emitted in this order: the payment link opens first, then
                // navigation returns to the start destination.
                Utils.createPaymentUri(it)?.also { uri ->
                    setEffect { openLinkEffect(uri) }
                    setEffect { startDestinationEffectAfterPayment() }
                }
            } else {
                // Any device type other than MOBILE ends here.
                setEffect { showDesktopPaymentMessage() }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun State.updateSubscriptionsState(): State {
        val selectedRole = selectedPlanRole
        // Keeps products whose subscription role equals the route role and that are active. For
        // example, three products of which two match the role and one of those is inactive leave
        // one product. A product with null specifications never matches, because the route role is
        // non-null.
        val subscriptions = (planRepository.subscriptions.value as UiState.Success<Subscriptions>).data
            .products.filter {
                it.specifications?.subscription?.role == selectedRole && it.active
            }
        return this.copy(
            role = selectedPlanRole,
            products = subscriptions
        )
    }

    /**
     * Tapping the message action emits two effects in order: open the web subscription page, then
     * navigate to the start destination.
     */
    private fun showDesktopPaymentMessage(): SideEffect = SideEffect.ShowMessage(
        message = UiText.StringResource(R.string.pay_from_desktop), action = "ادامه"
    ) {
        setEffect { openSubscriptionPageEffect() }
        setEffect { startDestinationEffect() }
    }

    companion object {

        /**
         * A null user is treated as STANDARD.
         */
        private fun State.updateUserTypeState(user: User?): State = this.copy(
            userRole = user?.userType ?: UserType.STANDARD,
        )

        private fun State.resetDiscountState(): State = this.copy(
            offerDiscount = 0,
            discountState = UiState.Idle()
        )

        private fun State.setIdleDiscountState(): State = this.copy(
            discountState = UiState.Idle()
        )

        /**
         * The cast throws for any other event type; onTriggerEvent calls this only from the
         * DiscountCodeChanged branch.
         */
        private fun State.withDiscountCode(event: Event): State = this.copy(
            discountCode = (event as Event.DiscountCodeChanged).discountCode
        )

        /**
         * Same cast rule: this is called only from the PaymentGatewayChanged branch.
         */
        private fun State.withPaymentGateway(event: Event): State = this.copy(
            selectedPaymentGateway = (event as Event.PaymentGatewayChanged).paymentGateway
        )

        private fun State.setLoadingDiscountState(): State = this.copy(
            discountState = UiState.Loading()
        )

        /**
         * offerDiscount copies the numeric discount from the server response, and discountState
         * keeps the whole Discount.
         */
        private fun State.setSuccessDiscountState(discount: Discount): State = this.copy(
            offerDiscount = discount.discount,
            discountState = UiState.Success(discount)
        )

        private fun State.setLoadingPaymentState(): State = this.copy(
            paymentUrl = UiState.Loading()
        )

        private fun State.resetPaymentState(): State = this.copy(
            paymentUrl = UiState.Idle()
        )

        /**
         * Cleared from onFinish, which runs after both success and failure, so the canceling flag
         * never stays set after a finished request.
         */
        private fun State.clearCancelingError(): State = this.copy(
            cancelingPendingOrder = false
        )

        private fun State.setCancelingState(): State = this.copy(
            cancelingPendingOrder = true
        )

        private fun State.resetPaymentUrlState(): State = this.copy(
            paymentUrl = UiState.Idle()
        )

        private fun discountErrorEffect(error: ErrorType): SideEffect {
            return SideEffect.ShowMessage(
                message = when (error.code) {
                    // 404 and 400 both show the local invalid-code message; any other code shows
                    // the message carried by the error.
                    404, 400 -> UiText.StringResource(R.string.invalid_discount_code)
                    else -> error.message
                }
            )
        }

        private fun discountRemovedMessageEffect(): SideEffect = SideEffect.ShowMessage(
            message = UiText.StringResource(R.string.discount_removed_message)
        )

        /**
         * Payment errors always show the server message, with no mapping by code.
         */
        private fun paymentErrorEffect(error: ErrorType): SideEffect =
            SideEffect.ShowMessage(error.message)

        private fun discountSuccessMessageEffect(): SideEffect = SideEffect.ShowMessage(
            message = UiText.StringResource(R.string.success_discount_code)
        )

        private fun toUpgradeSubscriptionEffect(): SideEffect = SideEffect.Navigation.ToUpgradeSubscription

        private fun startDestinationEffect(): SideEffect = SideEffect.Navigation.ToStartDestination

        private fun startDestinationEffectAfterPayment(): SideEffect = SideEffect.Navigation.ToStartDestination

        private fun openLinkEffect(uri: Uri): SideEffect = SideEffect.OpenLink(uri)

        /**
         * A fixed web address opened from the desktop-payment message action.
         */
        private fun openSubscriptionPageEffect(): SideEffect = SideEffect.OpenLink(
            uri = "https://app.subscription-service.example/subscription".toUri()
        )

        private fun showCancelMessageEffect(message: UiText): SideEffect = SideEffect.ShowMessage(
            message = message
        )

        private fun backEffect(): SideEffect {
            return SideEffect.Navigation.Back
        }
    }

}
