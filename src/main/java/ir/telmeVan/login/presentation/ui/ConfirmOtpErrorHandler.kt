/*
 * Turns a failed OTP confirmation into a state change and a message for LoginViewModel. handle
 * first puts otpState back to Idle, then emits a ShowMessage side effect chosen by the error code.
 */
package ir.telmeVan.login.presentation.ui

import ir.telmeVan.core.R
import ir.telmeVan.core.models.ErrorType
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.UiText

class ConfirmOtpErrorHandler(
    private val viewModel: LoginViewModel
) {
    suspend fun handle(error: ErrorType) {
        viewModel.setState { resetState() }
        viewModel.setEffect { error.toErrorEffect() }
    }
    
    private fun LoginContract.State.resetState(): LoginContract.State {
        return copy(otpState = UiState.Idle())
    }
    
    private fun ErrorType.toErrorEffect(): LoginContract.SideEffect {
        // A 401 shows a string resource and a 422 shows fixed inline text. Any other code, for
        // example 500, shows the error's own message.
        return when (this.code) {
            401 -> LoginContract.SideEffect.ShowMessage(UiText.StringResource(R.string.invalid_otp_code))
            422 -> LoginContract.SideEffect.ShowMessage(UiText.DynamicString("\u062a\u0648\u06a9\u0646 \u0645\u0646\u0642\u0636\u06cc \u0634\u062f\u0647 \u0627\u0633\u062a. \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f"))
            else -> LoginContract.SideEffect.ShowMessage(this.message)
        }
    }
}
