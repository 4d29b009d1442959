/*
 * Declares the order confirmation screen's contract: the state it renders, the events it receives,
 * and one-off side effects that carry messages and navigation.
 */
package ir.telmeVan.subscription.presentation.orderConfirmation

import ir.telmeVan.core.base.ViewEvent
import ir.telmeVan.core.base.ViewSideEffect
import ir.telmeVan.core.base.ViewState
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.UiText
import ir.telmeVan.subscription.model.OrdersConfirmation

class OrderConfirmationContract {
    data class State(
        val ordersConfirmation: UiState<OrdersConfirmation> = UiState.Idle(),
        val fetchingOrdersConfirmation: Boolean = false,
    ) : ViewState

    sealed class SideEffect : ViewSideEffect {
        /**
         * The action label and its click handler both default to null, giving a plain message.
         */
        data class ShowMessage(
            val message: UiText,
            val action: String? = null,
            val onActionClick: (() -> Unit)? = null
        ) : SideEffect()

        sealed class Navigation : SideEffect() {
            data class Back(val forceBack: Boolean = false) : Navigation()
            data object ToStartDestination : Navigation()
        }
    }

    sealed class Event : ViewEvent {
        data object Back : Event()
        data object Refresh : Event()
        data object ToStartDestination : Event()
    }
}
