/*
 * Handles a failed phone-number check: handle writes an adjusted state into LoginViewModel, then
 * emits one side effect chosen by the error code. A 401 switches the flow to sign-up, sets a
 * preference flag and navigates to the OTP screen. A 403 or any other code shows a message.
 */
package ir.telmeVan.login.presentation.ui

import ir.telmeVan.core.R
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.models.ErrorType
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.ValidationResult
import ir.telmeVan.login.model.OtpType

class ConfirmPhoneNumberErrorHandler(
    private val viewModel: LoginViewModel
) {
    suspend fun handle(error: ErrorType) {
        viewModel.setState { setErrorState(error) }
        viewModel.setEffect { error.toPhoneErrorEffect() }
    }
    
    /**
     * Clears the repeated password and marks its validation invalid so no earlier entry survives.
     * otpType becomes SIGN_UP only for 401 and None otherwise.
     */
    private fun LoginContract.State.setErrorState(error: ErrorType): LoginContract.State {
        return copy(
            newPasswordRepeat = "",
            otpType = if (error.code == 401) OtpType.SIGN_UP else OtpType.None,
            newPasswordRepeatValidation = ValidationResult(isValid = false),
            loginState = UiState.Idle()
        )
    }
    
    private fun ErrorType.toPhoneErrorEffect(): LoginContract.SideEffect {
        return when (this.code) {
            403 -> {
                val messageText = this.message.asString(viewModel.getApplication())
                // The server message is turned into text with the application context and compared
                // exactly with two known codes. Any other text falls back to the generic
                // unable-to-login resource.
                val finalMessage = when (messageText) {
                    "NO_NEW_USER" -> UiText.DynamicString("\u0639\u062f\u0645 \u0627\u0645\u06a9\u0627\u0646 \u062b\u0628\u062a \u0646\u0627\u0645 \u0628\u0631\u0627\u06cc \u0634\u0645\u0627\u0631\u0647 \u0647\u0627\u06cc \u062c\u062f\u06cc\u062f")
                    "USER_NOT_VALID" -> UiText.DynamicString("\u0639\u062f\u0645 \u0627\u0645\u06a9\u0627\u0646 \u0648\u0631\u0648\u062f \u0628\u0631\u0627\u06cc \u0634\u0645\u0627\u0631\u0647 \u06cc \u0648\u0627\u0631\u062f \u0634\u062f\u0647")
                    else -> UiText.StringResource(R.string.error_unable_to_login)
                }
                LoginContract.SideEffect.ShowMessage(finalMessage)
            }
            401 -> {
                // This writes true, and ConfirmPhoneNumberNavigationHandler writes false once a
                // number is accepted.
                PreferencesHelper.write(
                    viewModel.getApplication(),
                    PreferencesHelper.Keys.SHOW_FREE_DIALOG_KEY, true
                )
                LoginContract.SideEffect.Navigation.ToOtp
            }
            else -> LoginContract.SideEffect.ShowMessage(this.message)
        }
    }
}
