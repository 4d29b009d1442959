/*
 * Marks a password-reset OTP request as in progress by copying the current screen state through
 * setState.
 */
package ir.telmeVan.login.presentation.ui

import ir.telmeVan.core.models.UiState

/**
 * Only resetOtpState becomes loading; signInState is left unchanged.
 */
class SendResetOtpLoadingSuspend(
    private val model: LoginViewModel
) {

    private fun LoginContract.State.setLoadingState(): LoginContract.State {
        return copy(resetOtpState = UiState.Loading())
    }

    suspend operator fun invoke() {
        model.setState { setLoadingState() }
    }
}
