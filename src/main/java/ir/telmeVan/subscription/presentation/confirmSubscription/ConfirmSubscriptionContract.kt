/*
 * Defines the contract for the subscription confirmation screen: an immutable State snapshot, the
 * Event inputs the screen sends in, and one-off SideEffect outputs such as navigation, opening a
 * Uri or showing a message. State is a data class with defaults for every field, so it can be
 * built empty and changed through copy.
 */
package ir.telmeVan.subscription.presentation.confirmSubscription

import android.net.Uri
import ir.telmeVan.core.base.ViewEvent
import ir.telmeVan.core.base.ViewSideEffect
import ir.telmeVan.core.base.ViewState
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.subscription.model.Discount
import ir.telmeVan.subscription.model.Product
import ir.telmeVan.subscription.model.payment.GatewayResponse
import ir.telmeVan.subscription.model.payment.PaymentGateway
import ir.telmeVan.subscription.utils.Utils

class ConfirmSubscriptionContract {

    data class State(
        val userRole: UserType = UserType.STANDARD,
        val role: UserType = UserType.GOLD,
        val discountCode: String = "",
        val offerDiscount: Int = 0,
        val discountState: UiState<Discount> = UiState.Idle(),
        val products: List<Product> = emptyList(),
        val paymentUrl: UiState<Unit> = UiState.Idle(),
        val paymentGateways: List<PaymentGateway> = Utils.createPaymentGateways(),
        val selectedPaymentGateway: PaymentGateway? = paymentGateways.firstOrNull(),
        val cancelingPendingOrder: Boolean = false
    ) : ViewState

    sealed class Event : ViewEvent {
        data class GetPaymentUrl(val productId: String) : Event()
        data class DiscountCodeChanged(val discountCode: String) : Event()
        data class PaymentGatewayChanged(val paymentGateway: PaymentGateway) : Event()
        data object ConfirmDiscountCode : Event()
        data object RemoveDiscountCode : Event()
        data object ToUpgradeSubscription : Event()
        data object OnBackClicked : Event()
        /**
         * Paying carries the whole GatewayResponse, while cancelling below carries only an id
         * string.
         */
        data class OnPayPendingOrderClicked(val pendingOrder: GatewayResponse) : Event()
        data class OnCancelPendingOrderClicked(val id: String) : Event()
        data object Refresh : Event()
    }

    sealed class SideEffect : ViewSideEffect {
        sealed class Navigation : SideEffect() {
            data object Back : Navigation()
            data object ToStartDestination : Navigation()
            data object ToUpgradeSubscription : Navigation()
        }

        data class OpenLink(val uri: Uri) : SideEffect()
        /**
         * Both action and onActionClick default to null, which gives a plain message with no
         * action.
         */
        data class ShowMessage(
            val message: UiText,
            val action: String? = null,
            val onActionClick: (() -> Unit)? = null,
        ) : SideEffect()
    }
}
