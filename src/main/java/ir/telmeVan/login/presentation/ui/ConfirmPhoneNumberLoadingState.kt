package ir.telmeVan.login.presentation.ui

import ir.telmeVan.core.models.UiState

class ConfirmPhoneNumberLoadingState(
    private val viewModel: LoginViewModel
) {
    suspend fun handle() {
        viewModel.setState { resetLoadingState() }
    }
    
    /**
     * Sets uiState to Loading. Every other field of the state is kept.
     */
    private fun LoginContract.State.resetLoadingState(): LoginContract.State {
        return copy(uiState = UiState.Loading())
    }
}
