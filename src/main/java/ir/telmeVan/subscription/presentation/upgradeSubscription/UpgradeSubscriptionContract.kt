/*
 * Contract types for a subscription upgrade screen: the screen sends Event values, State is an
 * immutable snapshot replaced through copy, and SideEffect carries one-shot actions such as
 * navigation, messages and opening a link. Both loading flags start as true, so the initial State
 * describes a screen that is already loading, not an empty one.
 */
package ir.telmeVan.subscription.presentation.upgradeSubscription

import android.net.Uri
import ir.telmeVan.core.base.ViewEvent
import ir.telmeVan.core.base.ViewSideEffect
import ir.telmeVan.core.base.ViewState
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.UiText
import ir.telmeVan.subscription.model.CurrentSubscription
import ir.telmeVan.subscription.model.Discount
import ir.telmeVan.subscription.model.Product
import ir.telmeVan.subscription.model.payment.GatewayResponse
import ir.telmeVan.subscription.model.payment.PaymentGateway
import ir.telmeVan.subscription.utils.Utils

class UpgradeSubscriptionContract {

    /**
     * selectedPaymentGateway defaults from paymentGateways as declared above it, so it picks the
     * first gateway from Utils.createPaymentGateways(), or null if that list is empty; passing a
     * custom paymentGateways list also changes this default.
     */
    data class State(
        val discountCode: String = "",
        val offerDiscount: Int = 0,
        val discountState: UiState<Discount> = UiState.Idle(),
        val currentSubscription: CurrentSubscription? = null,
        val products: List<Product> = emptyList(),

        val isCurrentSubscriptionLoading: Boolean = true,
        val isCurrentSubscriptionError: Boolean = false,

        val isProductsLoading: Boolean = true,
        val isProductsError: Boolean = false,

        val errorMessage: UiText? = null,

        val paymentUrl: UiState<Unit> = UiState.Idle(),

        val paymentGateways: List<PaymentGateway> = Utils.createPaymentGateways(),
        val selectedPaymentGateway: PaymentGateway? = paymentGateways.firstOrNull(),
        val cancelingPendingOrder: Boolean = false,

        ) : ViewState

    sealed class Event : ViewEvent {
        data class GetPaymentUrl(val productId: String) : Event()
        data object Refresh : Event()
        data object OnBackClicked : Event()
        data class PaymentGatewayChanged(val paymentGateway: PaymentGateway) : Event()
        data class DiscountCodeChanged(val discountCode: String) : Event()
        data object RemoveDiscountCode : Event()
        data object ConfirmDiscountCode : Event()
        /**
         * Only the id is carried for cancellation, while OnPayPendingOrderClicked needs the whole
         * GatewayResponse.
         */
        data class OnCancelPendingOrderClicked(val id: String) : Event()
        data class OnPayPendingOrderClicked(val pendingOrder: GatewayResponse) : Event()
    }

    sealed class SideEffect : ViewSideEffect {
        sealed class Navigation : SideEffect() {

            data object Back : Navigation()
            data object ToStartDestination : Navigation()
        }

        /**
         * action and onActionClick default to null, giving a plain message with no action.
         */
        data class ShowMessage(
            val message: UiText,
            val action: String? = null,
            val onActionClick: (() -> Unit)? = null
        ) : SideEffect()

        data class OpenLink(val uri: Uri) : SideEffect()
    }
}
