/*
 * Builds the forgot-password screen. The route function gets a LoginViewModel, reads its state and
 * passes that state, the effect flow and setEvent to a screen function that keeps no state of its
 * own. Each edit to the two password fields is sent as an event. The confirm button and the Done
 * key both clear focus and send ConfirmNewPassword. Side effects return to the route through
 * LoginEffectHandler, which turns Back into a pop and ToLogin into a move to the phone-number
 * route, while a loading dialog covers the form as the request runs.
 */
package ir.telmeVan.login.presentation.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.navigation.NavController
import ir.telmeVan.core.R
import ir.telmeVan.core.components.LoadingDialog
import ir.telmeVan.core.components.FillSpacer
import ir.telmeVan.core.components.PasswordTextFiled
import ir.telmeVan.core.components.SimpleAppBar
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.navigation.Route
import ir.telmeVan.core.navigation.popBackStackSafely
import ir.telmeVan.login.presentation.components.ConfirmIconButton
import ir.telmeVan.login.presentation.components.FormContainer
import ir.telmeVan.login.presentation.components.LoginEffectHandler
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel

/**
 * Takes no view model. Every change leaves through onEventSent and comes back only as a new state
 * argument.
 */
@Composable
private fun ForgetPasswordScreen(
    state: LoginContract.State,
    effectFlow: Flow<LoginContract.SideEffect>?,
    onEventSent: (event: LoginContract.Event) -> Unit,
    onNavigationRequested: (navigationEffect: LoginContract.SideEffect.Navigation) -> Unit
) {
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester lasts through recomposition. It is tied to the new-password
    // field and used by the effect below.
    val focusRequester = remember { FocusRequester() }

    LoginEffectHandler(
        effectFlow = effectFlow,
        onNavigationRequested = onNavigationRequested
    )

    // A field is marked as an error only when it is invalid and not empty, so an untouched empty
    // field is not shown red. The button is enabled only when both fields are valid, but the Done
    // key sends ConfirmNewPassword without checking either one.
    FormContainer (
        topBar = {
            SimpleAppBar(
                title = stringResource(R.string.new_password),
                onBack = { onEventSent(LoginContract.Event.Back) }
            )
        },
        content = {
            Text(
                text = stringResource(id = R.string.forget_password),
                color = MaterialTheme.colorScheme.outlineVariant,
                style = MaterialTheme.typography.labelLarge
            )

            // New password
            PasswordTextFiled(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                value = state.newPassword,
                onValueChange = { onEventSent(LoginContract.Event.NewPasswordChanged(it)) },
                label = stringResource(R.string.new_password),
                isError = !state.newPasswordValidation.isValid && state.newPassword.isNotEmpty(),
                errorText = state.newPasswordValidation.errorMessage?.asString(),
            )

            // New password repeat
            PasswordTextFiled(
                modifier = Modifier.fillMaxWidth(),
                value = state.newPasswordRepeat,
                onImeAction = {
                    focusManager.clearFocus()
                    onEventSent(LoginContract.Event.ConfirmNewPassword)
                },
                onValueChange = { onEventSent(LoginContract.Event.NewPasswordRepeatChanged(it)) },
                label = stringResource(R.string.new_password_repeat),
                isError = !state.newPasswordRepeatValidation.isValid && state.newPasswordRepeat.isNotEmpty(),
                errorText = state.newPasswordRepeatValidation.errorMessage?.asString(),
                imeAction = ImeAction.Done,
            )


            FillSpacer()

            ConfirmIconButton(
                enabled = state.newPasswordValidation.isValid && state.newPasswordRepeatValidation.isValid,
                onClick = {
                    focusManager.clearFocus()
                    onEventSent(LoginContract.Event.ConfirmNewPassword)
                }
            )
        }
    )
    // Keyed on Unit, so it runs once when the screen enters composition. It focuses the
    // new-password field, and by then the focusRequester modifier is attached.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    // Shown only for UiState.Loading, and every other newPasswordState value hides it.
    LoadingDialog(visible = state.newPasswordState is UiState.Loading)
}

@Composable
fun ForgetPasswordScreenRoute(
    navController: NavController
) {
    // Share the view model with the enclosing navigation graph when it has a route
    val graphRoute = navController.graph.route
    // With no graph route, the view model is scoped to the default store owner. Otherwise it is
    // scoped to the graph's back stack entry, which getBackStackEntry requires to be on the back
    // stack or it throws.
    val viewModel = if (graphRoute == null) {
        koinViewModel<LoginViewModel>()
    } else {
        koinViewModel<LoginViewModel>(
            viewModelStoreOwner = navController.getBackStackEntry(graphRoute)
        )
    }


    // A delegated read of a Compose State, so a state change recomposes the screen.
    val state by viewModel.state
    // Only Back and ToLogin are handled, and all other navigation effects are ignored.
    ForgetPasswordScreen(
        state = state,
        effectFlow = viewModel.effect,
        onEventSent = viewModel::setEvent,
        onNavigationRequested = { effect ->
            when (effect) {
                is LoginContract.SideEffect.Navigation.Back -> {
                    navController.popBackStackSafely()
                }

                is LoginContract.SideEffect.Navigation.ToLogin -> {
                    // popUpTo without inclusive removes everything above the existing PhoneNumber
                    // entry and keeps that entry. For example, PhoneNumber, X, ForgetPassword
                    // becomes just PhoneNumber. launchSingleTop reuses that entry instead of
                    // adding a copy, and restoreState brings back any state saved for it.
                    navController.navigate(Route.PhoneNumber) {
                        popUpTo(Route.PhoneNumber) {
                            inclusive = false
                        }
                        launchSingleTop = true
                        this.restoreState = true
                    }
                }

                else -> {}
            }
        },
    )
}
