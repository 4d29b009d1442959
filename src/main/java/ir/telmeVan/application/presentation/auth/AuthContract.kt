/*
 * Declares the auth screen's contract: it has no events and no state fields, and its only side
 * effects ask to navigate to the main or splash destination.
 */
package ir.telmeVan.application.presentation.auth

import ir.telmeVan.core.base.ViewEvent
import ir.telmeVan.core.base.ViewSideEffect
import ir.telmeVan.core.base.ViewState

class AuthContract {

    sealed class Event : ViewEvent

    sealed class SideEffect : ViewSideEffect {

        sealed class Navigation : SideEffect() {

            data object ToMain : Navigation()

            data object ToSplash : Navigation()
        }
    }

    class State : ViewState
}
