package ir.telmeVan.login.presentation.ui

import ir.telmeVan.core.models.UiState

/**
 * Only sendOtpState becomes loading; progressState is left unchanged.
 */
class SendResetOtpLoadingSuspend(
    private val model: LoginViewModel
) {

    private fun LoginContract.State.setLoadingState(): LoginContract.State {
        return copy(sendOtpState = UiState.Loading())
    }

    suspend operator fun invoke() {
        model.setState { setLoadingState() }
    }
}
