/*
 * Loads transactions from the profile repository and maps each emitted resource into the screen
 * state. A fetch runs once at creation and again on each Refresh event. A back click becomes a
 * navigation side effect instead.
 */
package ir.telmeVan.profile.presentation.transaction

import androidx.lifecycle.viewModelScope
import ir.telmeVan.core.base.BaseViewModel
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.utils.collectResource
import ir.telmeVan.profile.data.repository.ProfileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TransactionViewModel(private val profileRepository: ProfileRepository) :
    BaseViewModel<TransactionContract.Event, TransactionContract.State, TransactionContract.SideEffect>() {

    private var fetchTransactionsJob: Job? = null

    init {
        fetchTransactions()
    }

    override fun setInitialState(): TransactionContract.State = TransactionContract.State()

    override fun onTriggerEvent(event: TransactionContract.Event) {
        when (event) {
            TransactionContract.Event.OnBackClicked -> setEffect { TransactionContract.SideEffect.Navigation.Back }
            TransactionContract.Event.Refresh -> fetchTransactions()
        }
    }

    private fun fetchTransactions() {
        // Cancelling the earlier collection first stops a stale fetch from overwriting state
        // written by the newer one.
        fetchTransactionsJob?.cancel()
        fetchTransactionsJob = viewModelScope.launch(Dispatchers.IO) {
            profileRepository.getTransactions().collectResource(
                { setState { copy(transactions = UiState.Loading()) } },
                { error ->
                    setState { copy(transactions = UiState.Error(error)) }
                },
                { data ->
                    setState {
                        // An empty result maps to Idle rather than Success, so zero transactions
                        // stays distinct from a list with rows.
                        copy(transactions = if (data.isEmpty()) UiState.Idle() else UiState.Success(data))
                    }
                },
            )
        }
    }

    override fun onCleared() {
        // The job is cancelled and its reference cleared before the base class finishes clearing.
        fetchTransactionsJob?.cancel()
        fetchTransactionsJob = null
        super.onCleared()
    }
}
