/*
 * Defines the transaction screen's contract: two user events, a state that holds the load status
 * of the transaction list, and side effects for showing a message or navigating back.
 */
package ir.telmeVan.profile.presentation.transaction

import ir.telmeVan.core.base.ViewEvent
import ir.telmeVan.core.base.ViewSideEffect
import ir.telmeVan.core.base.ViewState
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.UiText
import ir.telmeVan.profile.model.Transaction

class TransactionContract {

    sealed class Event : ViewEvent {
        data object OnBackClicked : Event()
        data object Refresh : Event()
    }

    /**
     * The state starts as Loading, so the screen shows progress before the first fetch result
     * arrives.
     */
    data class State(val transactions: UiState<List<Transaction>> = UiState.Loading()) :
        ViewState

    sealed class SideEffect : ViewSideEffect {
        data class ShowMessage(val message: UiText) : SideEffect()

        sealed class Navigation : SideEffect() {
            data object Back : Navigation()
        }
    }
}
