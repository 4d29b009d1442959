/*
 * Models the purchased-subscriptions screen as immutable state holding three subscription lists,
 * the user events the screen accepts, and one-off side effects for paging, messages and back
 * navigation.
 */
package ir.telmeVan.subscription.presentation.purchasedsubScription

import ir.telmeVan.core.base.ViewEvent
import ir.telmeVan.core.base.ViewSideEffect
import ir.telmeVan.core.base.ViewState
import ir.telmeVan.core.models.UiText
import ir.telmeVan.subscription.model.PurchasedSubscription

class PurchasedSubscriptionContract {
    /**
     * Defaults give an empty, idle screen: no subscriptions, not loading, and no error or message.
     */
    data class State(
        val activeSubscriptions: List<PurchasedSubscription> = emptyList(),
        val inactiveSubscriptions: List<PurchasedSubscription> = emptyList(),
        val expiredSubscriptions: List<PurchasedSubscription> = emptyList(),
        val isError: Boolean = false,
        val isLoading: Boolean = false,
        val errorMessage: UiText? = null,
        val activationSubscription: Boolean = false,
    ) : ViewState

    sealed class Event : ViewEvent {
        data class ActivateSubscription(val subscriptionId: String) : Event()
        data object Refresh : Event()
        /**
         * The requested page index is carried unchanged, and SideEffect.ScrollToPage has the same
         * shape.
         */
        data class ScrollToPage(val page: Int) : Event()
        data object OnBackClicked : Event()
    }

    sealed class SideEffect : ViewSideEffect {
        data class ScrollToPage(val page: Int) : SideEffect()
        /**
         * The action label and its click callback are both optional and default to null.
         */
        data class ShowMessage(
            val message: UiText,
            val action: String? = null,
            val onActionClick: (() -> Unit)? = null
        ) : SideEffect()

        sealed class Navigation : SideEffect() {
            data object Back : Navigation()
        }
    }
}
