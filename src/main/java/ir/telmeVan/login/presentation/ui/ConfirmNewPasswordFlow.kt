/*
 * Checks a new password and its repeat, then sends a password reset and turns the result into
 * login state changes and one-shot effects. run checks the new password's validation, then the
 * repeat's validation, then whether the two are equal. Only the first failure is shown as a
 * message. Only when all three checks pass does it call resetPassword and collect the result. On
 * success it may overwrite the stored password, sets newPasswordState to idle and navigates to
 * login. The small private builders supply the state copies and effects passed to setState and
 * setEffect.
 */
package ir.telmeVan.login.presentation.ui

import android.app.Application
import ir.telmeVan.core.R
import ir.telmeVan.core.local.SecureStorage
import ir.telmeVan.core.models.ErrorType
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.ValidationResult
import ir.telmeVan.core.utils.collectResource

internal object ConfirmNewPasswordFlow {
    fun passwordMismatchEffect() =
        LoginContract.SideEffect.ShowMessage(UiText.DynamicString("تکرار رمز عبور صحیح نیست."))

    suspend fun run(
        newPassword: String, newPasswordRepeat: String,
        newPasswordValidation: ValidationResult,
        newPasswordRepeatValidation: ValidationResult,
        model: LoginViewModel, phoneNumber: String, otp: String
    ) {
        // The first failing branch wins, so an invalid new password whose repeat also differs
        // shows only the new-password validation message.
        when {
            !newPasswordValidation.isValid ->
                model.setEffect { newPasswordErrorEffect(newPasswordValidation) }
            !newPasswordRepeatValidation.isValid ->
                model.setEffect { repeatPasswordErrorEffect(newPasswordRepeatValidation) }
            // Both validations passed but the strings differ, for example "abc123" against
            // "abc124", so the mismatch message is shown and no reset request is made.
            newPassword != newPasswordRepeat ->
                model.setEffect(::passwordMismatchEffect)
            else -> {
                val resetResult = model.loginRepository.resetPassword(
                    phoneNumber,
                    otp,
                    newPassword,
                    newPasswordRepeat
                )
                // The three lambdas handle loading, error and success, in that order, as their
                // bodies show.
                resetResult.collectResource(
                    {
                        // Every path after loading sets newPasswordState back to Idle, so the submit
                        // control is never left loading.
                        model.setState(::loadingState)
                    },
                    { errType ->
                        model.setState(::idleState)
                        // A 401 shows the fixed update-password string resource instead of the
                        // error's own message, which every other code shows.
                        if (errType.code == 401) {
                            model.setEffect(::updatePasswordFailedEffect)
                        } else {
                            model.setEffect { errorEffect(errType) }
                        }
                    },
                    {
                        // Only a remembered phone number gets its stored password replaced
                        val currentPhone = if (model.state.value.rememberMe) {
                            SecureStorage.read(model.getApplication<Application>(), "PHONE_NUMBER", "")
                        } else {
                            ""
                        }
                        // A phone number that differs from the stored one leaves the stored
                        // password unchanged.
                        if (currentPhone == phoneNumber) {
                            SecureStorage.write(model.getApplication<Application>(), "PASSWORD", newPassword)
                        }
                        // resetIdleState yields the same state as idleState.
                        model.setState(::resetIdleState)
                        model.setEffect(::navigateToLoginEffect)
                    }
                )
            }
        }
    }

    private fun newPasswordErrorEffect(result: ValidationResult) =
        LoginContract.SideEffect.ShowMessage(result.errorMessage)

    private fun repeatPasswordErrorEffect(result: ValidationResult) =
        LoginContract.SideEffect.ShowMessage(result.errorMessage)

    private fun updatePasswordFailedEffect() =
        LoginContract.SideEffect.ShowMessage(UiText.StringResource(R.string.error_update_password))

    private fun errorEffect(errType: ErrorType) =
        LoginContract.SideEffect.ShowMessage(errType.message)

    private fun loadingState(s: LoginContract.State) =
        s.copy(newPasswordState = UiState.Loading())

    private fun idleState(s: LoginContract.State) =
        s.copy(newPasswordState = UiState.Idle())

    private fun resetIdleState(s: LoginContract.State) =
        s.copy(newPasswordState = UiState.Idle())

    private fun navigateToLoginEffect() =
        LoginContract.SideEffect.Navigation.ToLogin

}
