/*
 * Loads the user's purchased subscriptions, splits them into active, not-activated and expired
 * lists, and handles activating one of them. Screen events arrive through onTriggerEvent and
 * become either one-shot side effects or repository calls whose results are collected through
 * collectResource callbacks into State. Each kind of request keeps its own Job field, so a newer
 * request cancels the older one. A successful activation refreshes the session, removes the item
 * from the inactive list, and then silently refetches all the lists.
 */
package ir.telmeVan.subscription.presentation.purchasedsubScription

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.google.gson.JsonParser
import ir.telmeVan.core.base.BaseApplicationViewModel
import ir.telmeVan.core.models.ErrorType
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.navigation.Route
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.core.utils.collectResource
import ir.telmeVan.subscription.data.repository.SubscriptionRepository
import ir.telmeVan.subscription.model.PurchasedSubscriptionStatus
import ir.telmeVan.subscription.presentation.purchasedsubScription.PurchasedSubscriptionContract.Event
import ir.telmeVan.subscription.presentation.purchasedsubScription.PurchasedSubscriptionContract.SideEffect
import ir.telmeVan.subscription.presentation.purchasedsubScription.PurchasedSubscriptionContract.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PurchasedSubscriptionViewModel(
    savedStateHandle: SavedStateHandle,
    application: Application,
    private val sessionManager: SessionManager,
    private val subscriptionRepository: SubscriptionRepository
) :
    BaseApplicationViewModel<Event, State, SideEffect>(application) {

    /**
     * Read once at construction from the navigation route arguments held by the SavedStateHandle,
     * and exposed publicly.
     */
    val tabIndex = savedStateHandle.toRoute<Route.PurchasedSubscription>().tabIndex

    private var fetchPurchasedSubscriptionJob: Job? = null
    private var fetchActivateSubscriptionJob: Job? = null
    /**
     * Cancels the list fetch and clears its reference before the base class's clearing runs.
     */
    override fun onCleared() {
        fetchPurchasedSubscriptionJob?.cancel()
        fetchPurchasedSubscriptionJob = null
        super.onCleared()
    }


    /**
     * Back and ScrollToPage only emit side effects and leave State unchanged; Refresh reloads with
     * the loading flag shown.
     */
    override fun onTriggerEvent(event: Event) {
        when (event) {
            Event.OnBackClicked -> {
                setEffect { SideEffect.Navigation.Back }

            }

            is Event.ScrollToPage -> setEffect {
                SideEffect.ScrollToPage(event.page)
            }

            Event.Refresh -> getPurchasedSubscription()
            is Event.ActivateSubscription -> activateSubscription(event.subscriptionId)
        }
    }

    /**
     * This block must stay below the Job field declarations, because Kotlin runs initializers in
     * source order and an earlier init would have its new job reference overwritten by the fields'
     * null initializers.
     */
    init {
        getPurchasedSubscription()
    }

    /**
     * A new activation request cancels the previous one, so only the latest request's callbacks
     * change activationSubscription or emit messages.
     */
    private fun activateSubscription(subscriptionId: String) {
        fetchActivateSubscriptionJob?.cancel()
        fetchActivateSubscriptionJob = viewModelScope.launch {
            subscriptionRepository.activateSubscription(subscriptionId).collectResource(
                onLoading = { setState { copy(activationSubscription = true) } },
                onError = {
                    setState { copy(activationSubscription = false) }

                    if (it.code == ErrorType.Forbidden.code) {
                        // The message is resolved to a plain string with the application context
                        // so it can be matched against server codes, for example "early_activate"
                        // gets its own text, while any unlisted code is shown as received.
                        val message = it.message.asString(getApplication<Application>())
                        // Translate the server's error codes into user-facing messages
                        setEffect {
                            SideEffect.ShowMessage(
                                UiText.DynamicString(
                                    when (message) {
                                        "already_activated" -> "\u0628\u0633\u062a\u0647 \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647 \u0642\u0628\u0644\u0627 \u0641\u0639\u0627\u0644 \u06af\u0631\u062f\u06cc\u062f\u0647 \u0627\u0633\u062a!"
                                        "early_activate" -> "\u0627\u0645\u06a9\u0627\u0646 \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u062f\u0631 \u0627\u06cc\u0646 \u062a\u0627\u0631\u06cc\u062e \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f!"
                                        "has_subscription" -> "\u0634\u0645\u0627 \u062f\u0627\u0631\u0627\u06cc \u0627\u0634\u062a\u0631\u0627\u06a9 \u0641\u0639\u0627\u0644 \u0645\u06cc \u0628\u0627\u0634\u06cc\u062f \u0648 \u0646\u06cc\u0627\u0632\u06cc \u0628\u0647 \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0628\u0633\u062a\u0647 \u06cc \u062f\u06cc\u06af\u0631\u06cc \u0646\u062f\u0627\u0631\u06cc\u062f."
                                        else -> message
                                    }
                                )
                            )
                        }
                    } else
                        setEffect { SideEffect.ShowMessage(it.message) }

                },
                onSuccess = {
                    val message = JsonParser.parseString(it.string()).asJsonObject.get("msg")
                    if (message?.asString == "successfull") {
                        // Reached only when the body's msg field equals "successfull".
                        // activationSubscription stays true until refreshSession clears it, while
                        // any other or missing msg takes the else branch and clears it here.
                        refreshSession(subscriptionId)
                    } else
                        setState { copy(activationSubscription = false) }
                }
            )
        }
    }

    /**
     * showLoading is false only for the refetch after an activation, so the lists reload without
     * the loading flag, though an error still sets isError and errorMessage.
     */
    private fun getPurchasedSubscription(
        showLoading: Boolean = true
    ) {
        // Cancelling first means that when Refresh is pressed repeatedly, only the latest fetch
        // writes to State.
        fetchPurchasedSubscriptionJob?.cancel()
        fetchPurchasedSubscriptionJob =
            viewModelScope.launch(Dispatchers.IO) {
                subscriptionRepository.getPurchasedSubscription().collectResource(
                    onLoading = { setState { copy(isError = false, isLoading = showLoading, errorMessage = null) } },
                    onError = {
                        setState { copy(isError = true, isLoading = false, errorMessage = it.message) }
                    },
                    onSuccess = { data ->

                        val groupedByStatus = data.groupBy { it.status }

                        setState {
                            // Items are bucketed by status; for example, two active and one
                            // expired item give lists of sizes 2, 0 and 1, and a status missing
                            // from the data becomes an empty list rather than null. Statuses other
                            // than these three appear in no list.
                            copy(
                                activeSubscriptions = groupedByStatus[PurchasedSubscriptionStatus.active] ?: emptyList(),
                                inactiveSubscriptions = groupedByStatus[PurchasedSubscriptionStatus.not_activated] ?: emptyList(),
                                expiredSubscriptions = groupedByStatus[PurchasedSubscriptionStatus.expired] ?: emptyList(),
                                isError = false,
                                isLoading = false,
                                errorMessage = null
                            )

                        }
                    }
                )
            }
    }


    /**
     * The session refresh runs on the IO dispatcher, and its result is applied on Main.
     */
    private fun refreshSession(
        subscriptionId:String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = sessionManager.refreshSession()
            withContext(Dispatchers.Main) {
                // The activated item is removed from the inactive list at once, using the first
                // match on _id (an unknown id leaves the list unchanged), and the activating flag
                // is cleared whatever the refresh returned.
                setState {
                    copy(
                        inactiveSubscriptions = inactiveSubscriptions.toMutableList().also { list ->
                            list.firstOrNull { it._id == subscriptionId }?.let { list.remove(it) }
                        },
                        activationSubscription = false
                    )
                }
                // A non-null session response counts as success and shows a confirmation message.
                if (response != null) {
                    setEffect {
                        SideEffect.ShowMessage(
                            UiText.DynamicString("اشتراک فعال شد.")
                        )
                    }

                    // The refetch replaces all three lists with server data without showing the
                    // loading flag.
                    getPurchasedSubscription(false)

                } else {
                    // A null response skips both the message and the refetch and calls
                    // sessionManager.loading() instead.
                    sessionManager.loading()
                }
            }
        }
    }

    /**
     * The screen starts from State's default values until the init fetch updates it.
     */
    override fun setInitialState(): State {
        return State()
    }


}
