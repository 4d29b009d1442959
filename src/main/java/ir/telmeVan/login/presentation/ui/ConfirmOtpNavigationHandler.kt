/*
 * Runs after a successful OTP check: it puts otpState back to Idle, then emits a navigation effect
 * based on the otpType given at construction.
 */
package ir.telmeVan.login.presentation.ui

import ir.telmeVan.core.models.UiState
import ir.telmeVan.login.model.OtpType

class ConfirmOtpNavigationHandler(
    private val viewModel: LoginViewModel,
    private val otpType: OtpType
) {
    suspend fun handle() {
        viewModel.setState { resetState() }
        viewModel.setEffect { navigateToDestination() }
    }
    
    private fun LoginContract.State.resetState(): LoginContract.State {
        return copy(otpState = UiState.Idle())
    }
    
    private fun navigateToDestination(): LoginContract.SideEffect {
        // Only RESET_PASSWORD goes to ToForgetPassword. Every other type, None and SIGN_UP
        // included, goes to ToPassword.
        return when {
            otpType != OtpType.RESET_PASSWORD -> LoginContract.SideEffect.Navigation.ToPassword
            else -> LoginContract.SideEffect.Navigation.ToForgetPassword
        }
    }
}
