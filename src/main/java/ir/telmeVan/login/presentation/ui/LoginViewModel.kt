package ir.telmeVan.login.presentation.ui

import android.app.Application
import androidx.lifecycle.viewModelScope
import d9.S_2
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
import kotlinx.coroutines.withContext

/**
 * Drives the phone, OTP, password and new-password login steps. UI input comes in as events, and
 * navigation and messages go out as side effects.
 */
class LoginViewModel(
    application: Application,
    private val loginRepository: LoginRepository,
    private val sessionManager: SessionManager,
    private val validatePhoneNumberUseCase :ValidatePhoneNumberUseCase,
    private val validatePasswordUseCase: ValidatePasswordUseCase
) : BaseApplicationViewModel<LoginContract.Event, LoginContract.State, LoginContract.SideEffect>(application) {
    /**
     * Shared by confirmOtp and sendResetPasswordOtp, so starting either one cancels whichever OTP
     * request is still running. At most one OTP call is in flight at a time.
     */
    private var otpJob: Job? = null

    init {
        // Runs once per view model. Navigation happens only when remember-me is stored as true and
        // restoreSession reports success; otherwise the login screen stays as it is.
        viewModelScope.launch(Dispatchers.IO) {
            val rememberMe =
                PreferencesHelper.read(application, PreferencesHelper.Keys.REMEMBER_ME_KEY, false)

            if (rememberMe) {
                val tokenRestored = sessionManager.restoreSession()
                if (tokenRestored) {
                    setEffect { LoginContract.SideEffect.Navigation.ToHomeFromInit }
                }
            }
        }

    }

    private fun confirmNewPassword() {
        val phoneNumber = state.value.phoneNumber
        val code = state.value.otp
        val newPassword = state.value.newPassword
        val newPasswordRepeat = state.value.newPasswordRepeat
        // Both fields are validated before the launch. Checks then run in order (new password,
        // repeat, equality), and only the first failure is shown.
        val passwordValidationResult = validatePasswordUseCase.invoke(newPassword)
        val passwordRepeatValidationResult = validatePasswordUseCase.invoke(newPasswordRepeat)
        viewModelScope.launch(Dispatchers.IO) {
            if (!passwordValidationResult.isValid)
                setEffect { LoginContract.SideEffect.ShowMessage(passwordValidationResult.errorMessage) }
            else
                if (!passwordRepeatValidationResult.isValid)
                    setEffect { LoginContract.SideEffect.ShowMessage(passwordRepeatValidationResult.errorMessage) }
                else
                    if (newPassword != newPasswordRepeat)
                        setEffect { LoginContract.SideEffect.ShowMessage(UiText.StringResource(R.string.invalid_new_password_repeat)) }
                    else {
                        // Sends the OTP code already in state together with the new password. On
                        // success the screen navigates Back.
                        loginRepository.confirmNewPassword(phoneNumber, code, newPassword)
                            .also { flow ->
                                collectResource(
                                    flow = flow,
                                    onLoading = {
                                        setState { confirmNewPasswordLoading() }
                                    },
                                    onError = {
                                        setState { confirmNewPasswordError() }
                                        setEffect { LoginContract.SideEffect.ShowMessage(it) }
                                    },
                                    onSuccess = {
                                        setState { confirmNewPasswordSuccess() }
                                        setEffect { LoginContract.SideEffect.Navigation.Back }
                                    }
                                )
                            }
                    }
        }
    }

    private fun confirmOtp() {
        val phoneNumber = state.value.phoneNumber
        val code = state.value.otp
        val otpType = state.value.otpType
        // A request goes out only at exactly 6 characters. A 5- or 7-character code is silently
        // ignored, with no message.
        if (code.length == 6) {
            // Cancel first, so a repeated confirm or a pending resend cannot deliver its result
            // after this one.
            otpJob?.cancel()
            otpJob = viewModelScope.launch(Dispatchers.IO) {
                loginRepository.confirmOtp(otpType.type, phoneNumber, code)
                    .also { flow ->
                        collectResource(
                            flow = flow,
                            onLoading = {
                                setState { confirmOtpLoading() }
                            },
                            onError = {
                                setState { confirmOtpError() }
                            },
                            onSuccess = {
                                setState { confirmOtpSuccess() }
                                if (otpType == OtpType.RESET_PASSWORD)
                                    setEffect {
                                        LoginContract.SideEffect.Navigation.ToNewPassword
                                    }
                                if (otpType == OtpType.SIGN_UP)
                                setEffect {
                                    LoginContract.SideEffect.Navigation.ToPassword
                                }
                            }
                        )
                    }
            }
        }
    }

    private fun confirmPassword() {
        val phoneNumber = state.value.phoneNumber
        val password = state.value.password
        val passwordValidationResult = validatePasswordUseCase.invoke(password)
        if (passwordValidationResult.isValid) {
            viewModelScope.launch(Dispatchers.IO) {
                // SIGN_UP registers using the OTP code already in state. Every other otpType signs
                // in with the phone number and password.
                if (state.value.otpType == OtpType.SIGN_UP) {
                    loginRepository.signUp(state.value.otp, phoneNumber, password)
                        .collect {
                            when (it) {
                                is Resource.Success -> {
                                    // The session is started before success state and ToHome, so
                                    // the home screen sees a live session. This call suspends
                                    // while it switches to Main.
                                    handleSignResponse(it)
                                    setState { confirmPasswordSuccess() }
                                    setEffect { LoginContract.SideEffect.Navigation.ToHome }
                                }

                                is Resource.Loading -> {
                                    setState { confirmPasswordLoading() }
                                }

                                is Resource.Error -> {
                                    setState { confirmPasswordError() }
                                    setEffect { LoginContract.SideEffect.ShowMessage(it.errorMessage) }
                                }
                            }
                        }
                } else {
                    loginRepository.signIn(phoneNumber, password)
                        .collect {
                            when (it) {
                                is Resource.Success -> {
                                    handleSignResponse(it)
                                    setState { confirmPasswordSuccess() }
                                    setEffect { LoginContract.SideEffect.Navigation.ToHome }
                                }

                                is Resource.Loading -> {
                                    setState { confirmPasswordLoading() }
                                }

                                is Resource.Error -> {
                                    setState { confirmPasswordError() }
                                    setEffect { LoginContract.SideEffect.ShowMessage(it.errorMessage) }
                                }
                            }
                        }
                }
            }
        } else {
            // An invalid password shows its message and makes no network call.
            setEffect { LoginContract.SideEffect.ShowMessage(passwordValidationResult.errorMessage) }
        }
    }

    private fun confirmPhoneNumber() {
        val phoneNumber = state.value.phoneNumber
        val phoneValidationResult = validatePhoneNumberUseCase.invoke(phoneNumber)
        if (phoneValidationResult.isValid)
            viewModelScope.launch(Dispatchers.IO) {
                loginRepository.checkPhoneNumber(phoneNumber)
                    .also { flow ->
                        collectResource(
                            flow = flow,
                            onLoading = {
                                setState { confirmPhoneNumberLoading() }
                            },
                            onError = {
                                setState { confirmPhoneNumberError() }
                                setEffect { LoginContract.SideEffect.ShowMessage(it) }
                            },
                            onSuccess = {
                                setState { confirmPhoneNumberSuccess() }
                                if (it) setEffect { LoginContract.SideEffect.Navigation.ToOtp(phoneNumber, OtpType.RESET_PASSWORD) }
                                else setEffect { LoginContract.SideEffect.Navigation.ToOtp(phoneNumber, OtpType.SIGN_UP) }
                            }
                        )
                    }
            }
        else
            setEffect { LoginContract.SideEffect.ShowMessage(phoneValidationResult.errorMessage) }
    }

    private suspend fun handleSignResponse(
        it: Resource<S_2<UserResponse>>
    ) {
        withContext(Dispatchers.Main) {
            if (it is Resource.Success) {
                sessionManager.setPhoneNumber(it.data.phone)
                // The phone number is stored whatever happens, but the session starts only if an
                // expiry can be read from the access token. If that yields null, navigation to
                // home still happens with no session started.
                JwtUtil.parseExpiration(it.data.accessToken)
                    ?.let { expiryTime ->
                        sessionManager.startSession(
                            accessToken = it.data.accessToken,
                            refreshToken = it.data.refreshToken,
                            accessTokenExpiryMillis = expiryTime,
                            accessTokenExpiryStr = it.data.accessTokenExpiryTime,
                            refreshTokenExpiryStr = it.data.refreshTokenExpiryTime
                        )
                    }
            }
        }
    }

    private fun sendResetPasswordOtp() {
        val phoneNumber = state.value.phoneNumber
        otpJob?.cancel()
        otpJob = viewModelScope.launch(Dispatchers.IO) {
            loginRepository.sendResetPasswordOtp(phoneNumber)
                .also { flow ->
                    collectResource(
                        flow = flow,
                        onLoading = {
                            setState { sendResetPasswordOtpLoading() }
                        },
                        onError = {
                            setState { sendResetPasswordOtpError() }
                            setEffect { LoginContract.SideEffect.ShowMessage(it) }
                        },
                        onSuccess = {
                            setState { sendResetPasswordOtpSuccess() }
                        }
                    )
                }
        }
    }

    override fun setInitialState() = LoginContract.State()

    /**
     * Cancels any OTP request and drops the reference before the scope is torn down.
     */
    override fun onCleared() {
        otpJob?.cancel()
        otpJob = null
        super.onCleared()
    }

    /**
     * Field-change events only reduce state. Confirm events start validation and network work.
     */
    override fun onTriggerEvent(event: LoginContract.Event) {
        when (event) {
            is LoginContract.Event.PhoneNumberChanged -> setState { reducePhoneNumberChanged(event, this@LoginViewModel) }
            is LoginContract.Event.PasswordChanged -> setState { reducePasswordChanged(event, this@LoginViewModel) }
            is LoginContract.Event.OtpChanged -> setState { reduceOtpChanged(event) }
            is LoginContract.Event.NewPasswordChanged -> {
                // isMatch compares the incoming value with the stored repeat, before the reducer
                // replaces newPassword.
                val isMatch = state.value.newPasswordRepeat == event.password
                setState { reduceNewPasswordChanged(event, this@LoginViewModel, isMatch) }
            }
            is LoginContract.Event.NewPasswordRepeatChanged -> {
                // Compares the incoming repeat with the current newPassword. For example, "abc1"
                // against "abc1" is a match, and "abc1" against "abc" is not.
                val isMatch = state.value.newPassword == event.password
                setState { reduceNewPasswordRepeat(event, isMatch) }
            }
            is LoginContract.Event.ConfirmPhoneNumber -> confirmPhoneNumber()
            is LoginContract.Event.ConfirmPassword -> confirmPassword()
            LoginContract.Event.ConfirmNewPassword -> confirmNewPassword()
            LoginContract.Event.ConfirmOtp -> confirmOtp()
            LoginContract.Event.Back -> setEffect { LoginContract.SideEffect.Navigation.Back }
            is LoginContract.Event.ToOtp -> {
                // otpType is recorded before anything else, because confirmOtp and confirmPassword
                // later read it from state.
                setState { reduceToOtp(event) }

                // Only the reset-password flow sends its OTP from here. SIGN_UP just updates
                // otpType.
                if (event.otpType == OtpType.RESET_PASSWORD) {
                    sendResetPasswordOtp()
                }
            }

            is LoginContract.Event.OnRememberMeClicked -> {
                // The preference is written synchronously, before the stored values are removed
                // and before state changes.
                PreferencesHelper.write(getApplication(), PreferencesHelper.Keys.REMEMBER_ME_KEY, event.isChecked)
                // Forget stored credentials once "remember me" is turned off
                if (!event.isChecked)
                    // viewModelScope runs on the main dispatcher here, not on IO as in the other
                    // launches.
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

    private companion object {
        /**
         * Each reducer casts to the one event type it handles. onTriggerEvent passes only the
         * matching subtype; any other would throw ClassCastException. The model is passed in so
         * the reducer can reach the private validators.
         */
        private fun LoginContract.State.reducePhoneNumberChanged(event: LoginContract.Event, model: LoginViewModel): LoginContract.State {
            val event = (event as LoginContract.Event.PhoneNumberChanged)
            return copy(
                phoneNumber = event.phoneNumber,
                phoneNumberValidationResult = model.validatePhoneNumberUseCase.invoke(event.phoneNumber)
            )
        }
        private fun LoginContract.State.reducePasswordChanged(event: LoginContract.Event, model: LoginViewModel): LoginContract.State {
            val event = (event as LoginContract.Event.PasswordChanged)
            return copy(
                password = event.password,
                passwordValidationResult = model.validatePasswordUseCase.invoke(event.password)
            )
        }
        private fun LoginContract.State.reduceOtpChanged(event: LoginContract.Event): LoginContract.State {
            val event = (event as LoginContract.Event.OtpChanged)
            return copy(
                otp = event.otp,
                otpValidationResult = ValidationResult(
                    event.otp.isNotEmpty() && event.otp.length == 6
                )
            )
        }
        /**
         * Re-validates the new password and also refreshes the repeat result, so changing either
         * field updates the mismatch error.
         */
        private fun LoginContract.State.reduceNewPasswordChanged(event: LoginContract.Event, model: LoginViewModel, isMatch: Boolean): LoginContract.State {
            val event = (event as LoginContract.Event.NewPasswordChanged)
            return copy(
                newPassword = event.password,
                newPasswordValidationResult = model.validatePasswordUseCase.invoke(event.password),
                newPasswordRepeatValidationResult = ValidationResult(
                    isValid = isMatch,
                    errorMessage = if (!isMatch) UiText.StringResource(R.string.invalid_new_password_repeat) else null
                )
            )
        }
        private fun LoginContract.State.reduceNewPasswordRepeat(event: LoginContract.Event, isMatch: Boolean): LoginContract.State {
            val event = (event as LoginContract.Event.NewPasswordRepeatChanged)
            return copy(
                newPasswordRepeat = event.password,
                newPasswordRepeatValidationResult = ValidationResult(
                    isValid = isMatch,
                    errorMessage = if (!isMatch) UiText.StringResource(R.string.invalid_new_password_repeat) else null
                )
            )
        }
        private fun LoginContract.State.reduceToOtp(event: LoginContract.Event): LoginContract.State {
            val event = (event as LoginContract.Event.ToOtp)
            return copy(
                otpType = event.otpType,
            )
        }
        private fun LoginContract.State.reduceRememberMe(event: LoginContract.Event): LoginContract.State {
            val event = (event as LoginContract.Event.OnRememberMeClicked)
            return copy(
                isRememberMeChecked = event.isChecked
            )
        }
        private fun LoginContract.State.reduceRuleAccepted(event: LoginContract.Event): LoginContract.State {
            val event = (event as LoginContract.Event.OnRuleAcceptedClicked)
            return copy(
                isRuleAccepted = event.ruleAccepted
            )
        }
    }
}
