/*
 * Reacts to a successful reset-OTP request by preparing a fresh OTP entry in state, then emitting
 * navigation to the OTP screen.
 */
package ir.telmeVan.login.presentation.ui

import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.ValidationResult
import ir.telmeVan.login.model.OtpType
import okhttp3.ResponseBody

class SendResetOtpNavigateSuspend(private val model: LoginViewModel) {
    /**
     * Clears the typed OTP and its validation, and records RESET_PASSWORD as the OTP
     * type.
     */
    private fun LoginContract.State.setOtpState(): LoginContract.State {
        // resetOtpState returns to idle here too, ending the loading set by
        // SendResetOtpLoadingSuspend.
        return copy(
            resetOtpState = UiState.Idle(),
            otpValidation = ValidationResult(false, null),
            otp = "",
            otpType = OtpType.RESET_PASSWORD
        )
    }

    private fun toOtpNavigationEffect(): LoginContract.SideEffect {
        return LoginContract.SideEffect.Navigation.ToOtp
    }


    suspend operator fun invoke(responseBody: ResponseBody) {
        model.setState { setOtpState() }
        model.setEffect { toOtpNavigationEffect() }
    }
}
