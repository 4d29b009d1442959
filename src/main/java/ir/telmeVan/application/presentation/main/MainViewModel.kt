/*
 * MainViewModel turns UI events into one-shot side effects such as navigation, drawer changes,
 * messages and links, and keeps a state holding the current user and a loading status. When it is
 * created it starts watching the session: loading sends the UI to the splash screen, login stores
 * the user in state, and logout sends it to auth. The Rasad URL request is the only path that sets
 * uiState. It goes to Loading, returns to Idle, and then emits either a link to open or a message.
 */
package ir.telmeVan.application.presentation.main

import android.app.Application
import androidx.lifecycle.viewModelScope
import ir.telmeVan.application.data.remote.MainRepository
import ir.telmeVan.application.presentation.main.MainContract.Event
import ir.telmeVan.application.presentation.main.MainContract.SideEffect
import ir.telmeVan.application.presentation.main.MainContract.State
import ir.telmeVan.core.R
import ir.telmeVan.core.base.BaseApplicationViewModel
import ir.telmeVan.core.models.ErrorType
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.core.utils.CoreUtils
import ir.telmeVan.core.utils.collectResource
import ir.telmeVan.core.utils.collectSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel(
    application: Application,
    private val sessionManager: SessionManager,
    private val mainRepository: MainRepository
) : BaseApplicationViewModel<Event, State, SideEffect>(application) {


    /**
     * observerSession is a suspend function, so it runs in a coroutine in viewModelScope and is
     * cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            observerSession()
        }
    }

    private fun getRasadUrl() {
        viewModelScope.launch(Dispatchers.IO) {
            // Each outcome puts uiState back to Idle before emitting an effect, so the loading
            // indicator clears before a link opens or a message shows.
            mainRepository.getRasadUrl().collectResource(
                onLoading = { setState { copy(uiState = UiState.Loading()) } },
                onError = { error ->
                    setState { copy(uiState = UiState.Idle()) }
                    setEffect {
                        // A 403 with "insufficient_data" means the profile must be completed first
                        if (error.code == 403 && error.message.asString(getApplication<Application>()) == "insufficient_data") {
                            // The message's action calls setEvent with ToEditProfile, which comes
                            // back through onTriggerEvent and emits Navigation.ToEditProfile.
                            SideEffect.ShowMessage(
                                message = UiText.StringResource(R.string.rasad_url_error),
                                actionLabel = "تکمیل پروفایل",
                                onAction = { setEvent(Event.ToEditProfile) }
                            )
                        } else {
                            // Any other error shows the generic message that ErrorType.fromCode
                            // maps to its code.
                            SideEffect.ShowMessage(ErrorType.fromCode(error.code).message)
                        }
                    }
                },
                onSuccess = { link ->
                    setState { copy(uiState = UiState.Idle()) }
                    setEffect { SideEffect.OpenLink(link) }
                }
            )
        }
    }

    private suspend fun observerSession() {
        sessionManager.state.collectSession(
            onLoading = { setEffect { SideEffect.Navigation.ToSplash } },
            onLogin = { user -> setState { copy(user = user) } },
            onLogout = { setEffect { SideEffect.Navigation.ToAuth } },
        )
    }

    private fun resetGuide() {
        // The drawer close effect is emitted first, then the guide is reset through CoreUtils.
        setEffect { SideEffect.CloseDrawer }
        CoreUtils.resetGuide(getApplication<Application>())
    }

    override fun onTriggerEvent(event: Event) {
        when (event) {
            Event.OnOpenDrawer -> setEffect { SideEffect.OpenDrawer }
            Event.OnCloseDrawer -> setEffect { SideEffect.CloseDrawer }
            is Event.OnLinkClicked -> setEffect { SideEffect.OpenLink(event.link) }
            is Event.OnShareLinkClicked -> setEffect { SideEffect.ShareLink(event.link) }
            is Event.ShowMessage -> setEffect { SideEffect.ShowMessage(message = event.message) }
            Event.OnProfileClicked -> setEffect { SideEffect.Navigation.ToProfile }
            Event.OnBuySubscriptionClicked -> setEffect { SideEffect.Navigation.ToBuySubscription }
            Event.GetRasadUrl -> getRasadUrl()
            Event.ToEditProfile -> setEffect { SideEffect.Navigation.ToEditProfile }
            Event.OnShowGuide -> resetGuide()
            // No navigation effect is sent here; the move to auth happens when the session
            // observer's onLogout callback runs.
            Event.OnLogout -> sessionManager.logout()
            Event.ToSplash -> setEffect { SideEffect.Navigation.ToSplash }
            is Event.HandlePaymentIntent -> setEffect {
                SideEffect.Navigation.ToOrderConfirmation(event.uri)
            }

            is Event.TabNavigation -> setEffect { SideEffect.Navigation.TabNavigation(event.route) }
            Event.ToExtension -> setEffect { SideEffect.Navigation.ToExtension }
            Event.OnMarketMapClicked -> setEffect { SideEffect.Navigation.ToMarketMap }
            Event.OnHistoricalMonitoringClicked -> setEffect { SideEffect.Navigation.ToHistoricalMonitoring }
        }
    }

    /**
     * The user starts as State's default and is set later by the onLogin callback.
     */
    override fun setInitialState(): State = State()
}
