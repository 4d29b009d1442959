/*
 * Turns one sign-in result into login screen state changes and one-shot side effects through the
 * view model's setState and setEffect. Error and Loading only change signInState, and Error also
 * shows the error's own message. A Success wrapping a non-2xx HTTP reply resets signInState to
 * idle and shows a message picked from the status code. A 2xx reply removes the
 * ACTIVE_ABLE_TIME_KEY preference and passes the body to handleUser on the IO dispatcher, leaving
 * signInState as it is here.
 */
package ir.telmeVan.login.presentation.ui

import android.app.Application
import ir.telmeVan.core.R
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.models.ErrorType
import ir.telmeVan.core.models.Resource
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.user.UserResponse
import ir.telmeVan.core.network.convertErrorBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

class HandleSignResponseSuspend(
    private val resource: Resource<Response<UserResponse>>,
    private val model: LoginViewModel
) {

    private fun clearLoadingState(state: LoginContract.State): LoginContract.State {
        return state.copy(
            signInState = UiState.Idle()
        )
    }

    private fun errorMessageEffect(resource: Resource<*>): LoginContract.SideEffect {
        // The cast holds only because invoke calls this from its Error branch; any other Resource
        // would throw ClassCastException.
        resource as Resource.Error
        return LoginContract.SideEffect.ShowMessage(resource.error.message)
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        when (resource) {
            is Resource.Error -> {
                model.setState { clearLoadingState(this) }
                model.setEffect { errorMessageEffect(resource) }
            }

            is Resource.Loading -> {
                model.setState {setLoadingState()}
            }

            is Resource.Success -> {
                val signUpResponse = resource.data

                // isSuccessful is true only for codes 200 to 299, so a 401 reply still arrives as
                // Resource.Success and is handled here.
                if (!signUpResponse.isSuccessful) {
                    model.setState { resetIdleState() }
                    model.setEffect { signErrorEffect(resource, model) }
                    // Returning here skips the preference removal and handleUser, so a refused
                    // sign-in keeps the stored value.
                    return
                }
                PreferencesHelper.remove(
                    model.getApplication<Application>(),
                    PreferencesHelper.Keys.ACTIVE_ABLE_TIME_KEY
                )

                // body() may be null even on a 2xx reply, and it is passed on unchecked.
                val user = signUpResponse.body()

                // launch does not wait, so invoke returns before handleUser finishes.
                scope.launch(Dispatchers.IO) {
                    model.handleUser(user)
                }
            }
        }
    }

    private fun LoginContract.State.setLoadingState(): LoginContract.State {
        return copy(signInState = UiState.Loading())
    }

    private fun LoginContract.State.resetIdleState(): LoginContract.State {
        return copy(signInState = UiState.Idle())
    }

    private fun signErrorEffect(
        resource: Resource<*>,
        model: LoginViewModel
    ): LoginContract.SideEffect {

        // Safe only because invoke calls this after a Success whose reply was not 2xx.
        resource as Resource.Success<Response<UserResponse>>

        // For example, 422 and 401 give fixed messages, 403 inspects the error body, and any other
        // code such as 500 uses ErrorType.fromCode(500).message.
        val responseMessage = when (resource.data.code()) {
            422 -> UiText.DynamicString("توکن منقضی شده است. مجددا تلاش کنید")
            401 -> UiText.StringResource(R.string.signup_incorrect_info_error)
            403 -> {
                // The error body carries a code telling why the sign in was refused
                when (convertErrorBody(
                    resource.data.code(),
                    resource.data.errorBody()?.string()
                ).asString(model.getApplication<Application>())) {
                    "USER_NOT_VALID" -> UiText.DynamicString("عدم امکان ورود برای شماره ی وارد شده")
                    "NO_NEW_USER" -> UiText.DynamicString("عدم امکان ثبت نام برای شماره های جدید")
                    else -> UiText.StringResource(R.string.signup_error)
                }
            }

            else -> ErrorType.fromCode(resource.data.code()).message
        }
        return LoginContract.SideEffect.ShowMessage(responseMessage)
    }
}
