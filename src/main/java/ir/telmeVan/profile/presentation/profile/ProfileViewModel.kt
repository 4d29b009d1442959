/*
 * Drives the profile screen by copying the session's logged-in user into state and turning each
 * click into a one-off navigation effect. Session collection starts in init on viewModelScope, so
 * it runs for the view model's lifetime. Until a login value arrives, state keeps the null user
 * from setInitialState.
 */
package ir.telmeVan.profile.presentation.profile

import androidx.lifecycle.viewModelScope
import ir.telmeVan.core.base.BaseViewModel
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.core.utils.collectSession
import kotlinx.coroutines.launch

class ProfileViewModel(
     private val sessionManager: SessionManager
) : BaseViewModel<ProfileContract.Event, ProfileContract.State, ProfileContract.SideEffect>() {

     init {
          viewModelScope.launch {
               // Only the logged-in user callback is supplied; the other session callbacks keep their defaults
               sessionManager.state.collectSession(onLogin = { user ->
                    setState { copy(user = user) }
               })
          }
     }

     override fun setInitialState(): ProfileContract.State = ProfileContract.State()

     override fun onTriggerEvent(event: ProfileContract.Event) {
          // This when covers every subclass of the sealed Event, so adding an event without a
          // branch here fails to compile.
          when (event) {
               ProfileContract.Event.OnEditProfileClicked -> setEffect { ProfileContract.SideEffect.Navigation.ToEditProfile }
               ProfileContract.Event.OnPurchasedSubscriptionClicked -> setEffect { ProfileContract.SideEffect.Navigation.ToPurchasedSubscription }
               ProfileContract.Event.OnTransactionClicked -> setEffect { ProfileContract.SideEffect.Navigation.ToTransaction }
               ProfileContract.Event.OnUpgradeSubscriptionClicked -> setEffect { ProfileContract.SideEffect.Navigation.ToUpgradeSubscription }
               ProfileContract.Event.OnBackClicked -> setEffect { ProfileContract.SideEffect.Navigation.Back }
          }
     }
}
