package ir.telmeVan.login.presentation.ui

import ir.telmeVan.core.models.UiState

class ConfirmPhoneNumberLoadingState(
    private val viewModel: LoginViewModel
) {
    suspend fun handle() {
        viewModel.setState { resetLoadingState() }
    }
    
    /**
     * Sets loginState to Loading. Every other field of the state is kept.
     */
    private fun LoginContract.State.resetLoadingState(): LoginContract.State {
        return copy(loginState = UiState.Loading())
    }
}
