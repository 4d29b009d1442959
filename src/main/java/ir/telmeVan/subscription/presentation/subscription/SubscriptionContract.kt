/*
 * Defines the state, events and side effects passed between the subscription screen and its view
 * model. The screen sends Event values up and renders State. It collects SideEffect values one at
 * a time. Navigation subtypes go to the route's navigation callback, while ShowMessage and
 * OpenLink are handled by the screen itself.
 */
package ir.telmeVan.subscription.presentation.subscription

import android.net.Uri
import ir.telmeVan.core.base.ViewEvent
import ir.telmeVan.core.base.ViewSideEffect
import ir.telmeVan.core.base.ViewState
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.subscription.model.SubscriptionFeature
import ir.telmeVan.subscription.model.payment.GatewayResponse

class SubscriptionContract {

    data class State(
        val features: List<SubscriptionFeature> = emptyList(),
        val cancelingPendingOrder: Boolean = false,
    ) : ViewState

    sealed class Event : ViewEvent {
        data class OnPlanClicked(val role: UserType) : Event()
        data object OnBackClicked : Event()
        data class OnCancelPendingOrderClicked(val id: String) : Event()
        data class OnPayPendingOrderClicked(val pendingOrder: GatewayResponse) : Event()
        data object Refresh : Event()
    }

    sealed class SideEffect : ViewSideEffect {
        data class OpenLink(val uri: Uri) : SideEffect()
        /**
         * action and onActionClick go straight to the snack bar; both default to null for a
         * message with no button.
         */
        data class ShowMessage(
            val message: UiText,
            val action: String? = null,
            val onActionClick: (() -> Unit)? = null,
        ) : SideEffect()

        sealed class Navigation : SideEffect() {
            data object Back : Navigation()
            data class ToConfirmSubscription(val role: UserType) : Navigation()
        }
    }
}
