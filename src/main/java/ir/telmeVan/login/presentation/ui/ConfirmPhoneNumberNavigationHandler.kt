/*
 * Prepares the password step once the phone number is accepted. It clears the free-dialog flag,
 * picks a password to prefill, updates the state, then emits navigation to the password screen.
 * The stored password is read from secure storage only when rememberMe is on.
 */
package ir.telmeVan.login.presentation.ui

import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.local.SecureStorage
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.ValidationResult
import ir.telmeVan.login.model.OtpType

class ConfirmPhoneNumberNavigationHandler(
    private val viewModel: LoginViewModel,
    private val phoneNumber: String
) {
    suspend fun handle() {
        PreferencesHelper.write(
            viewModel.getApplication(),
            PreferencesHelper.Keys.SHOW_FREE_DIALOG_KEY, false
        )
        
        val savedPhone = if (viewModel.state.value.rememberMe) 
            SecureStorage.read(viewModel.getApplication(), "PHONE_NUMBER", "") else ""
        
        // Example: with rememberMe on and a stored phone equal to phoneNumber, the stored password
        // is used. If the numbers differ or rememberMe is off, the password already in state is
        // kept.
        val savedPassword = if (viewModel.state.value.rememberMe && savedPhone == phoneNumber)
            SecureStorage.read(viewModel.getApplication(), "PASSWORD", "")
        else
            viewModel.state.value.password
        
        viewModel.setState { updatePasswordState(viewModel, savedPassword) }
        viewModel.setEffect { navigateToPassword() }
    }
    
    private fun LoginContract.State.updatePasswordState(
        viewModel: LoginViewModel,
        savedPassword: String
    ): LoginContract.State {
        // Validation runs again on the chosen password so passwordValidation matches the prefilled
        // value, not an earlier one.
        val passwordValidation = viewModel.validatePasswordUseCase(savedPassword)
        return copy(
            password = savedPassword,
            newPasswordRepeat = "",
            otpType = OtpType.None,
            passwordValidation = passwordValidation,
            newPasswordRepeatValidation = ValidationResult(isValid = false, errorMessage = null),
            loginState = UiState.Idle()
        )
    }
    
    private fun navigateToPassword(): LoginContract.SideEffect {
        return LoginContract.SideEffect.Navigation.ToPassword
    }
}
