/*
 * Describes the profile screen's contract: a state holding a possibly absent user, the clicks the
 * screen reports, and the one-off effects sent back, which are either a navigation target or a
 * message to show.
 */
package ir.telmeVan.profile.presentation.profile

import ir.telmeVan.core.base.ViewEvent
import ir.telmeVan.core.base.ViewSideEffect
import ir.telmeVan.core.base.ViewState
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.user.User

class ProfileContract {

     /**
      * The user starts as null, so the screen must render before any session value arrives.
      */
     data class State(
          val user: User? = null
     ) : ViewState

     sealed class Event : ViewEvent {
          data object OnEditProfileClicked : Event()

          data object OnPurchasedSubscriptionClicked : Event()

          data object OnUpgradeSubscriptionClicked : Event()

          data object OnTransactionClicked : Event()

          data object OnBackClicked : Event()
     }

     sealed class SideEffect : ViewSideEffect {
          /**
           * Each of the five click events maps to exactly one of these five targets in
           * ProfileViewModel.onTriggerEvent.
           */
          sealed class Navigation : SideEffect() {
               data object ToEditProfile : Navigation()
               data object ToPurchasedSubscription : Navigation()
               data object ToUpgradeSubscription : Navigation()
               data object ToTransaction : Navigation()
               data object Back : Navigation()
          }

          data class ShowMessage(val message: UiText) : SideEffect()
     }
}
