/*
 * Turns session state into navigation side effects for the auth screen: while the session is
 * loading it requests the splash screen, and once a login arrives it requests the main screen.
 */
package ir.telmeVan.application.presentation.auth

import androidx.lifecycle.viewModelScope
import ir.telmeVan.core.base.BaseViewModel
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.core.utils.collectSession
import kotlinx.coroutines.launch

class AuthViewModel(
    private val sessionManager: SessionManager,
) : BaseViewModel<AuthContract.Event, AuthContract.State, AuthContract.SideEffect>() {

    init {
        viewModelScope.launch {
            // Collection runs in viewModelScope, so it stops when this view model is cleared.
            sessionManager.state.collectSession(
                onLoading = {
                    setEffect {
                        AuthContract.SideEffect.Navigation.ToSplash
                    }
                },
                onLogin = { _ ->
                    setEffect { AuthContract.SideEffect.Navigation.ToMain }
                }
            )
        }
    }

    override fun onTriggerEvent(event: AuthContract.Event) {

    }

    override fun setInitialState(): AuthContract.State = AuthContract.State()

}
