/*
 * Defines the splash screen's contract: a single FetchSession event, a State tracking the session
 * fetch, and side effects that start the animation or route to the main, intro or auth screen.
 */
package ir.telmeVan.application.presentation.splash

import ir.telmeVan.core.base.ViewEvent
import ir.telmeVan.core.base.ViewSideEffect
import ir.telmeVan.core.base.ViewState
import ir.telmeVan.core.models.UiState

class SplashContract {

    sealed class Event : ViewEvent {
        data object FetchSession : Event()
    }

    /**
     * dataState starts as Loading before any FetchSession result is stored.
     */
    data class State(
        val dataState: UiState<Unit> = UiState.Loading()
    ) : ViewState

    sealed class SideEffect : ViewSideEffect {

        data object StartAnimation : SideEffect()

        /**
         * Being sealed under SideEffect, Navigation lets a consumer match every route as one group
         * before choosing among its three targets.
         */
        sealed class Navigation : SideEffect() {
            data object ToMain : Navigation()
            data object ToIntro : Navigation()
            data object ToAuth : Navigation()
        }
    }
}
