/*
 * Reads the remember-me preference and either restores the remembered phone number into login
 * state or deletes the stored phone number and password and clears rememberMe. Storage reads run
 * on the caller's dispatcher, while state updates and the deletions run on Main.
 */
package ir.telmeVan.login.presentation.ui

import android.app.Application
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.local.SecureStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object InitialRememberMeCheck {
    suspend fun run(application: Application, model: LoginViewModel) {
        if (PreferencesHelper.read(application, PreferencesHelper.Keys.REMEMBER_ME_KEY, false)) {
            // The number is read before switching to Main, so only the state update runs there.
            val phoneNumber = SecureStorage.read(application, "PHONE_NUMBER", "")
            withContext(Dispatchers.Main) {
                model.setState { withPhoneNumber(model, phoneNumber, this) }
            }
        } else {
            withContext(Dispatchers.Main) {
                SecureStorage.remove(model.getApplication<Application>(), "PHONE_NUMBER")
                SecureStorage.remove(model.getApplication<Application>(), "PASSWORD")
                // Only rememberMe is reset; any phone number already in state is kept.
                model.setState(::clearState)
            }
        }
    }

    private fun clearState(s: LoginContract.State) = s.copy(
        rememberMe = false
    )

    /**
     * Re-runs phone validation so the restored number's validation matches its value.
     */
    fun withPhoneNumber(model: LoginViewModel, number: String, state: LoginContract.State) = state.copy(
        phoneNumber = number,
        phoneNumberValidation = model.validatePhoneNumberUseCase(number),
        rememberMe = true
    )
}
