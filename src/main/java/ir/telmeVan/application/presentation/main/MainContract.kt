/*
 * Groups the main screen's three message kinds under the shared base types: Event subclasses
 * (ViewEvent), a single State (ViewState) and SideEffect subclasses (ViewSideEffect). Several pair
 * up by name. For example, Event.TabNavigation and SideEffect.Navigation.TabNavigation both carry
 * a Route, and Event.HandlePaymentIntent and Navigation.ToOrderConfirmation both carry a uri
 * string.
 */
package ir.telmeVan.application.presentation.main

import ir.telmeVan.core.base.ViewEvent
import ir.telmeVan.core.base.ViewSideEffect
import ir.telmeVan.core.base.ViewState
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.navigation.Route

class MainContract {

    sealed class Event : ViewEvent {
        /**
         * Events without data are data objects, so each is a singleton that equals itself and
         * prints by its name.
         */
        data object OnOpenDrawer : Event()
        data object OnCloseDrawer : Event()
        data class OnLinkClicked(val link: String) : Event()
        data class OnShareLinkClicked(val link: String) : Event()
        /**
         * This event carries only the text; SideEffect.ShowMessage below can also carry an action
         * label and callback.
         */
        data class ShowMessage(val message: UiText) : Event()
        data object OnProfileClicked : Event()
        data object OnBuySubscriptionClicked : Event()
        data object GetRasadUrl : Event()
        data object ToEditProfile : Event()
        data object OnShowGuide : Event()
        data object OnLogout : Event()
        data object ToSplash : Event()
        data class HandlePaymentIntent(val uri: String) : Event()
        data class TabNavigation(val route: Route) : Event()
        data object ToExtension : Event()
        data object OnMarketMapClicked : Event()
        data object OnHistoricalMonitoringClicked : Event()
    }

    /**
     * uiState follows the live-trading link request (Loading while it runs, Idle otherwise).
     */
    data class State(
        val user: User? = null,
        val uiState: UiState<String> = UiState.Idle()
    ) : ViewState

    sealed class SideEffect : ViewSideEffect {
        data object OpenDrawer : SideEffect()
        data object CloseDrawer : SideEffect()
        data class OpenLink(val link: String) : SideEffect()
        data class ShareLink(val link: String) : SideEffect()
        /**
         * onAction is a lambda, so data-class equality compares it by reference: two messages with
         * the same text but separately created lambdas are not equal.
         */
        data class ShowMessage(
            val message: UiText,
            val actionLabel: String? = null,
            val onAction: (() -> Unit)? = null
        ) : SideEffect()

        /**
         * Navigation is a sealed subtype of SideEffect, so a when over side effects can take every
         * navigation in one branch and still be exhaustive.
         */
        sealed class Navigation : SideEffect() {
            data object ToSplash : Navigation()
            data object ToAuth : Navigation()
            data object ToProfile : Navigation()
            data object ToEditProfile : Navigation()
            data object ToBuySubscription : Navigation()
            data object ToExtension : Navigation()
            data object ToMarketMap : Navigation()
            data object ToHistoricalMonitoring : Navigation()
            data class ToOrderConfirmation(val uri: String) : Navigation()
            data class TabNavigation(val route: Route) : Navigation()
        }
    }
}
