/*
 * Saves a successful sign-in. When rememberMe is set, it stores the flag in preferences and the
 * phone number and password in secure storage, under the keys ConfirmPhoneNumberNavigationHandler
 * reads back. It then logs the user into the session manager.
 */
package ir.telmeVan.login.presentation.ui

import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.local.SecureStorage
import ir.telmeVan.core.models.user.UserResponse
import ir.telmeVan.core.models.user.toUser

class HandleSignResponseSession(
    private val viewModel: LoginViewModel,
    private val responseBody: UserResponse?
) {
    suspend fun handle() {
        if (viewModel.state.value.rememberMe) {
            PreferencesHelper.write(
                viewModel.getApplication(),
                PreferencesHelper.Keys.REMEMBER_ME_KEY, true
            )
            SecureStorage.write(
                viewModel.getApplication(),
                "PHONE_NUMBER", viewModel.state.value.phoneNumber
            )
            SecureStorage.write(
                viewModel.getApplication(),
                "PASSWORD", viewModel.state.value.password
            )
        }
        
        // A null body skips the session login, but the rememberMe data above has already been
        // written.
        responseBody?.let { body ->
            viewModel.sessionManager.login(body.toUser(viewModel.state.value.phoneNumber))
        }
    }
}
