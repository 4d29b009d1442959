package ir.telmeVan.login.presentation.ui

import ir.telmeVan.core.models.ErrorType
import ir.telmeVan.core.models.UiState

/**
 * Sets resetOtpState back to idle before emitting the error's message. All other state fields keep
 * their values.
 */
class SendResetOtpErrorSuspend(
    private val model: LoginViewModel
) {

    private fun LoginContract.State.resetIdleState(): LoginContract.State {
        return copy(resetOtpState = UiState.Idle())
    }

    private fun errorMessageEffect(type: ErrorType): LoginContract.SideEffect {
        return LoginContract.SideEffect.ShowMessage(type.message)
    }

    suspend operator fun invoke(type: ErrorType) {
        model.setState { resetIdleState() }
        model.setEffect { errorMessageEffect(type) }
    }
}
