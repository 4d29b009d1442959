/*
 * Drives the login, sign-up and password-reset screen: onTriggerEvent either reduces the state
 * through the companion's reducers or starts a repository flow on Dispatchers.IO. Each flow's
 * loading, error and success results go to helper objects that receive this view model and update
 * its state and side effects. The OTP confirmation and the reset-code request share otpJob, so
 * starting either one cancels whichever OTP call is still running. ToOtp must come first: it sets
 * otpType, which later decides between signUp and signIn and is sent with the OTP confirmation.
 */
package ir.telmeVan.login.presentation.ui

import android.app.Application
import androidx.lifecycle.viewModelScope
import ir.telmeVan.core.R
import ir.telmeVan.core.base.BaseApplicationViewModel
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.local.SecureStorage
import ir.telmeVan.core.models.Resource
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.ValidationResult
import ir.telmeVan.core.models.user.UserResponse
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.core.usecase.ValidatePasswordUseCase
import ir.telmeVan.core.usecase.ValidatePhoneNumberUseCase
import ir.telmeVan.core.utils.collectResource
import ir.telmeVan.login.data.repository.LoginRepository
import ir.telmeVan.login.model.OtpType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * The dependencies are internal rather than private, so code in the same module, such as the
 * helpers handed this view model, can reach them.
 */
class LoginViewModel(
    application: Application,
    internal val loginRepository: LoginRepository,
    internal val sessionManager: SessionManager,
    internal val validatePhoneNumberUseCase :ValidatePhoneNumberUseCase,
    internal val validatePasswordUseCase: ValidatePasswordUseCase
) : BaseApplicationViewModel<LoginContract.Event, LoginContract.State, LoginContract.SideEffect>(application) {
    /**
     * Holds the latest OTP confirmation or reset-code request; it is cancelled before a new one
     * starts and again in onCleared.
     */
    private var otpJob: Job? = null

    init {
        // Runs once per view model: with remember-me on, the stored phone number is filled in;
        // with it off, stored credentials are removed.
        viewModelScope.launch(Dispatchers.IO) {
            InitialRememberMeCheck.run(application, this@LoginViewModel)
        }

    }

    /**
     * Reads and validates both fields on the calling thread before launching, so the coroutine
     * works on a snapshot even if the user keeps typing; whether to send anything is left to
     * ConfirmNewPasswordFlow.
     */
    private fun confirmNewPassword() {
        val phoneNumber = state.value.phoneNumber
        val code = state.value.otp
        val newPassword = state.value.newPassword
        val newPasswordRepeat = state.value.newPasswordRepeat
        // Both fields are checked with the same password rules; whether they match is tracked
        // separately in newPasswordRepeatValidation by the reducers.
        val passwordValidationResult = validatePasswordUseCase.invoke(newPassword)
        val passwordRepeatValidationResult = validatePasswordUseCase.invoke(newPasswordRepeat)
        viewModelScope.launch(Dispatchers.IO) {
            ConfirmNewPasswordFlow.run(
                newPassword, newPasswordRepeat,
                passwordValidationResult, passwordRepeatValidationResult,
                this@LoginViewModel, phoneNumber, code
            )
        }
    }

    private fun confirmOtp() {
        val phoneNumber = state.value.phoneNumber
        val code = state.value.otp
        val otpType = state.value.otpType
        // Only a six-character code is sent; "12345" does nothing at all, with no message shown.
        if (code.length == 6) {
            // Cancelling first means a second tap replaces the pending request instead of running
            // two collectors.
            otpJob?.cancel()
            otpJob = viewModelScope.launch(Dispatchers.IO) {
                // The same otpType that is sent here is handed to the navigation handler, so
                // success leads to the screen for that flow.
                loginRepository.confirmOtp(otpType.type, phoneNumber, code)
                    .collectResource(
                        onLoading = { ConfirmOtpLoading.run(this@LoginViewModel) },
                        onError = { ConfirmOtpErrorHandler(this@LoginViewModel).handle(it) },
                        onSuccess = { ConfirmOtpNavigationHandler(this@LoginViewModel, otpType).handle() }
                    )
            }
        }
    }

    private fun confirmPassword() {
        val phoneNumber = state.value.phoneNumber
        val password = state.value.password
        // Validation happens before any network call; an invalid password only produces a message
        // side effect.
        val passwordValidationResult = validatePasswordUseCase.invoke(password)
        if (passwordValidationResult.isValid) {
            viewModelScope.launch(Dispatchers.IO) {
                // SIGN_UP sends the stored OTP code together with the password through signUp;
                // every other otpType signs in with the phone number and password only.
                if (state.value.otpType == OtpType.SIGN_UP) {
                    loginRepository.signUp(state.value.otp, phoneNumber, password)
                        .collect(ConfirmPasswordFirstEmitter<Unit>(this@LoginViewModel))
                } else {
                    loginRepository.signIn(phoneNumber, password)
                        .collect(ConfirmPasswordSecondEmitter<Unit>(this@LoginViewModel))
                }
            }
        } else {
            setEffect { LoginContract.SideEffect.ShowMessage(passwordValidationResult.errorMessage) }
        }
    }

    private fun confirmPhoneNumber() {
        val phoneNumber = state.value.phoneNumber
        // The phone number is validated locally first, and only a valid one is checked with the
        // server.
        val phoneValidationResult = validatePhoneNumberUseCase.invoke(phoneNumber)
        if (phoneValidationResult.isValid)
            viewModelScope.launch(Dispatchers.IO) {
                loginRepository.checkPhoneNumber(phoneNumber)
                    .collectResource(
                        onLoading = { ConfirmPhoneNumberLoadingState(this@LoginViewModel).handle() },
                        onError = { ConfirmPhoneNumberErrorHandler(this@LoginViewModel).handle(it) },
                        onSuccess = { ConfirmPhoneNumberNavigationHandler(this@LoginViewModel, phoneNumber).handle() }
                    )
            }
        else
            setEffect { LoginContract.SideEffect.ShowMessage(phoneValidationResult.errorMessage) }
    }

    /**
     * One sign-in or sign-up result: error messages, or the stored credentials and the session.
     */
    suspend fun handleSignResponse(
        it: Resource<Response<UserResponse>>
    ) {
        // The handler receives viewModelScope, so anything it launches is tied to this view model
        // and is cancelled when it is cleared.
        HandleSignResponseSuspend(it, this).invoke(viewModelScope)
    }

    /**
     * The user may be null; how that case is handled is up to HandleSignResponseSession.
     */
    suspend fun handleUser(user: UserResponse?) {
        HandleSignResponseSession(this, user).handle()
    }

    private fun sendResetPasswordOtp() {
        val phoneNumber = state.value.phoneNumber
        // Shares otpJob with confirmOtp, so requesting a new reset code cancels any confirmation
        // still in flight, and the reverse.
        otpJob?.cancel()
        otpJob = viewModelScope.launch(Dispatchers.IO) {
            loginRepository.sendResetPasswordOtp(phoneNumber)
                .collectResource(
                    onLoading = { SendResetOtpLoadingSuspend(this@LoginViewModel)() },
                    onError = { SendResetOtpErrorSuspend(this@LoginViewModel)(it) },
                    onSuccess = { SendResetOtpNavigateSuspend(this@LoginViewModel)(it) }
                )
        }
    }

    /**
     * The base class uses a default State, with empty fields and no otpType chosen yet.
     */
    override fun setInitialState() = LoginContract.State()

    /**
     * The job is cancelled and cleared before the base class tears down the scope.
     */
    override fun onCleared() {
        otpJob?.cancel()
        otpJob = null
        super.onCleared()
    }

    override fun onTriggerEvent(event: LoginContract.Event) {
        when (event) {
            is LoginContract.Event.PhoneNumberChanged -> setState { reducePhoneNumberChanged(event, this@LoginViewModel) }
            is LoginContract.Event.PasswordChanged -> setState { reducePasswordChanged(event, this@LoginViewModel) }
            is LoginContract.Event.OtpChanged -> setState { reduceOtpChanged(event) }
            is LoginContract.Event.NewPasswordChanged -> {
                // The new value is compared with the other field's current value; with a repeat of
                // "abc12345", typing "abc12345" gives a match, while "abc1234" gives the
                // invalid_new_password_repeat error.
                val isMatch = state.value.newPasswordRepeat == event.password
                setState { reduceNewPasswordChanged(event, this@LoginViewModel, isMatch) }
            }
            is LoginContract.Event.NewPasswordRepeatChanged -> {
                val isMatch = state.value.newPassword == event.password
                setState { reduceNewPasswordRepeat(event, isMatch) }
            }
            is LoginContract.Event.ConfirmPhoneNumber -> confirmPhoneNumber()
            is LoginContract.Event.ConfirmPassword -> confirmPassword()
            LoginContract.Event.ConfirmNewPassword -> confirmNewPassword()
            LoginContract.Event.ConfirmOtp -> confirmOtp()
            LoginContract.Event.Back -> setEffect { LoginContract.SideEffect.Navigation.Back }
            is LoginContract.Event.ToOtp -> {
                setState { reduceToOtp(event) }

                // The state is updated first, so otpType is already RESET_PASSWORD when the code
                // is requested; other OTP types send nothing at this point.
                if (event.otpType == OtpType.RESET_PASSWORD) {
                    sendResetPasswordOtp()
                }
            }

            is LoginContract.Event.OnRememberMeClicked -> {
                // The preference is written at once; the credential removal below runs in its own
                // coroutine, so setState does not wait for it.
                PreferencesHelper.write(getApplication(), PreferencesHelper.Keys.REMEMBER_ME_KEY, event.isChecked)
                // Forget stored credentials once "remember me" is turned off
                if (!event.isChecked)
                    viewModelScope.launch {
                    SecureStorage.remove(getApplication(),"PHONE_NUMBER")
                    SecureStorage.remove(getApplication(),"PASSWORD")
                }
                setState { reduceRememberMe(event) }
            }
            is LoginContract.Event.OnRuleAcceptedClicked -> {
                setState { reduceRuleAccepted(event) }
            }
        }
    }

    /**
     * The reducers are extensions on State and take the general Event, casting it to the one
     * subtype they handle; onTriggerEvent passes only the matching subtype, and any other subtype
     * would throw ClassCastException.
     */
    private companion object {
        private fun LoginContract.State.reducePhoneNumberChanged(event: LoginContract.Event, model: LoginViewModel): LoginContract.State {
            val event = (event as LoginContract.Event.PhoneNumberChanged)
            return copy(
                phoneNumber = event.phoneNumber,
                phoneNumberValidation = model.validatePhoneNumberUseCase.invoke(event.phoneNumber)
            )
        }
        private fun LoginContract.State.reducePasswordChanged(event: LoginContract.Event, model: LoginViewModel): LoginContract.State {
            val event = (event as LoginContract.Event.PasswordChanged)
            return copy(
                password = event.password,
                passwordValidation = model.validatePasswordUseCase.invoke(event.password)
            )
        }
        private fun LoginContract.State.reduceOtpChanged(event: LoginContract.Event): LoginContract.State {
            val event = (event as LoginContract.Event.OtpChanged)
            // The code counts as valid only at exactly six characters, the same length that
            // confirmOtp requires before sending.
            return copy(
                otp = event.otp,
                otpValidation = ValidationResult(
                    event.otp.isNotEmpty() && event.otp.length == 6
                )
            )
        }
        private fun LoginContract.State.reduceNewPasswordChanged(event: LoginContract.Event, model: LoginViewModel, isMatch: Boolean): LoginContract.State {
            val event = (event as LoginContract.Event.NewPasswordChanged)
            // Changing the new password updates its own validation and also the repeat field's
            // match result, so the mismatch error follows edits to either field.
            return copy(
                newPassword = event.password,
                newPasswordValidation = model.validatePasswordUseCase.invoke(event.password),
                newPasswordRepeatValidation = ValidationResult(
                    isValid = isMatch,
                    errorMessage = if (!isMatch) UiText.StringResource(R.string.invalid_new_password_repeat) else null
                )
            )
        }
        private fun LoginContract.State.reduceNewPasswordRepeat(event: LoginContract.Event, isMatch: Boolean): LoginContract.State {
            val event = (event as LoginContract.Event.NewPasswordRepeatChanged)
            return copy(
                newPasswordRepeat = event.password,
                newPasswordRepeatValidation = ValidationResult(
                    isValid = isMatch,
                    errorMessage = if (!isMatch) UiText.StringResource(R.string.invalid_new_password_repeat) else null
                )
            )
        }
        /**
         * Only otpType changes; the entered code and passwords carry over into the next step.
         */
        private fun LoginContract.State.reduceToOtp(event: LoginContract.Event): LoginContract.State {
            val event = (event as LoginContract.Event.ToOtp)
            return copy(
                otpType = event.otpType,
            )
        }
        /**
         * Mirrors the checkbox into the state after the preference has been written in
         * onTriggerEvent.
         */
        private fun LoginContract.State.reduceRememberMe(event: LoginContract.Event): LoginContract.State {
            val event = (event as LoginContract.Event.OnRememberMeClicked)
            return copy(
                rememberMe = event.isChecked
            )
        }
        private fun LoginContract.State.reduceRuleAccepted(event: LoginContract.Event): LoginContract.State {
            val event = (event as LoginContract.Event.OnRuleAcceptedClicked)
            return copy(
                ruleAccepted = event.ruleAccepted
            )
        }
    }
}
