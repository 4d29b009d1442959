/*
 * Groups the three message types of a login screen: one immutable State snapshot, the Event values
 * sent in from the UI, and the SideEffect values sent out for one-off actions. Events split into
 * field edits, which carry the new text or flag, and argumentless Confirm steps for the phone
 * number, password, one-time code and new password. Side effects are either navigation targets or
 * a message.
 */
package ir.telmeVan.login.presentation.ui

import ir.telmeVan.core.base.ViewEvent
import ir.telmeVan.core.base.ViewSideEffect
import ir.telmeVan.core.base.ViewState
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.ValidationResult
import ir.telmeVan.login.model.OtpType

class LoginContract {


    /**
     * Every field has a default, so State() is the starting screen: empty inputs, OtpType.None,
     * every request UiState Idle, rememberMe false but ruleAccepted true. Each input string has
     * its own ValidationResult, and each request has its own UiState.
     */
    data class State(
        val phoneNumber: String = "",
        val password: String = "",
        val otp: String = "",
        val newPassword: String = "",
        val newPasswordRepeat: String = "",
        val otpType: OtpType = OtpType.None,
        val resetOtpState: UiState<Unit> = UiState.Idle(),
        val phoneNumberValidation: ValidationResult = ValidationResult(),
        val passwordValidation: ValidationResult = ValidationResult(),
        val otpValidation: ValidationResult = ValidationResult(),
        val newPasswordValidation: ValidationResult = ValidationResult(),
        val newPasswordRepeatValidation: ValidationResult = ValidationResult(),
        val loginState: UiState<Unit> = UiState.Idle(),
        val otpState: UiState<String> = UiState.Idle(),
        val signInState: UiState<String> = UiState.Idle(),
        val newPasswordState: UiState<String> = UiState.Idle(),
        val rememberMe: Boolean = false,
        val ruleAccepted: Boolean = true
    ) : ViewState

    sealed class Event : ViewEvent {
        data class PhoneNumberChanged(val phoneNumber: String) : Event()
        data class PasswordChanged(val password: String) : Event()
        data class OtpChanged(val otp: String) : Event()
        data class NewPasswordChanged(val password: String) : Event()
        data class NewPasswordRepeatChanged(val password: String) : Event()
        data object ConfirmPhoneNumber : Event()
        data object ConfirmPassword : Event()
        data object ConfirmOtp : Event()
        data object ConfirmNewPassword : Event()
        data object Back : Event()
        data class OnRememberMeClicked(val isChecked: Boolean) : Event()
        data class OnRuleAcceptedClicked(val ruleAccepted: Boolean) : Event()
        /**
         * Carries an OtpType, the same type that State keeps in otpType.
         */
        data class ToOtp(val otpType: OtpType) : Event()
    }

    sealed class SideEffect : ViewSideEffect {
        sealed class Navigation : SideEffect() {
            data object ToForgetPassword : Navigation()
            data object Back : Navigation()
            data object ToPassword : Navigation()
            data object ToOtp : Navigation()
            data object ToLogin : Navigation()
        }

        /**
         * The message is nullable, so a ShowMessage may carry no text.
         */
        data class ShowMessage(val message: UiText?) : SideEffect()
    }



}
