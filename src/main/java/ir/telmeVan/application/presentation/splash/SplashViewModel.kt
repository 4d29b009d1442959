/*
 * Runs the splash screen: on creation it marks the session as loading, starts the splash
 * animation, then watches session state and emits one navigation effect per login or logout it
 * sees. A FetchSession event runs fetchSession on the IO dispatcher, which either checks the
 * stored access token with the server or refreshes the session. Failures in that work are shown
 * through dataState instead of navigation.
 */
package ir.telmeVan.application.presentation.splash

import android.app.Application
import androidx.lifecycle.viewModelScope
import ir.telmeVan.application.data.remote.MainRepository
import ir.telmeVan.core.base.BaseApplicationViewModel
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.local.SecureStorage
import ir.telmeVan.core.models.ErrorType
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.user.toUser
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.core.utils.collectResource
import ir.telmeVan.core.utils.collectSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Response

class SplashViewModel(application: Application, val sessionManager: SessionManager, val mainRepository: MainRepository) : BaseApplicationViewModel<SplashContract.Event, SplashContract.State, SplashContract.SideEffect>(application) {

    /**
     * Lets a repeated FetchSession cancel the previous fetch before starting a new one, so at most
     * one fetch runs at a time.
     */
    private var fetchJob: Job? = null

    init {
        viewModelScope.launch {
            sessionManager.loading()

            setEffect { SplashContract.SideEffect.StartAnimation }

           // Login always goes to Main; logout reads INTRO_KEY with a default of false, so if the
           // flag was never stored the user goes to Intro, otherwise to Auth.
           sessionManager.state.collectSession(
               onLogin = { _ ->
                   setEffect { SplashContract.SideEffect.Navigation.ToMain }
               },
               onLogout = {
                   val intro = PreferencesHelper.read(
                       getApplication<Application>(),
                       PreferencesHelper.Keys.INTRO_KEY,
                       false
                   )
                   setEffect { if (intro) SplashContract.SideEffect.Navigation.ToAuth else SplashContract.SideEffect.Navigation.ToIntro }
               }
           )
        }
    }

    private fun fetchSession() {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(Dispatchers.IO) {
            // After a successful refresh, validate the stored token against the server
            if (SecureStorage.read(getApplication<Application>(), "LAST_REFRESH_SUCCESS", true)) {
                val phoneNumber = sessionManager.phoneNumber
                val token = sessionManager.accessToken

                // A missing or blank token can't be checked, so the user is logged out after a 500
                // ms pause.
                if (token.isNullOrBlank()) {
                    delay(500L)
                    sessionManager.logout()
                } else {
                    mainRepository.authCurrent().collectResource(
                        onLoading = { setState { copy(dataState = UiState.Loading()) } },
                        onError = { errorType -> setState { copy(dataState = UiState.Error(errorType)) } },
                        onSuccess = { result: Response<*> ->
                            if (result.isSuccessful) {
                                // A successful response with a null body changes neither the
                                // session nor the state.
                                result.body()?.let { response ->
                                    val user = (response as ir.telmeVan.core.models.user.UserResponse).toUser(phoneNumber)
                                    sessionManager.login(user)
                                }
                            } else {
                                // Only an Unauthorized status logs out; any other failing status
                                // keeps the session and shows an error mapped from its code.
                                if (result.code() == ErrorType.Unauthorized.code) {
                                    sessionManager.logout()
                                } else {
                                    setState { copy(dataState = UiState.Error(ErrorType.fromCode(result.code()))) }
                                }
                            }
                        }
                    )
                }
            } else {
                // Reached when LAST_REFRESH_SUCCESS is false (it defaults to true when absent); a
                // null refresh result is reported as a connection error.
                setState { copy(dataState = UiState.Loading()) }
                val session = sessionManager.refreshSession()
                if (session == null) setState { copy(dataState = UiState.Error(ErrorType.Connection)) }
            }
        }
    }


    override fun setInitialState() = SplashContract.State()

    override fun onTriggerEvent(event: SplashContract.Event) {
        when (event) {
            // fetchSession is started only through this event.
            SplashContract.Event.FetchSession -> fetchSession()
        }
    }

}
