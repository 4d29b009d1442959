/*
 * Renders the password step of the login flow and wires it to a LoginViewModel. The private
 * PasswordScreen holds no state of its own: it reads LoginContract.State, sends every user action
 * as an Event through onEventSent, and hands the side-effect flow to LoginEffectHandler.
 * PasswordScreenRoute resolves the view model, collects its state, and turns navigation effects
 * into NavHostController calls.
 */
package ir.telmeVan.login.presentation.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.Flow
import ir.telmeVan.core.R
import ir.telmeVan.core.components.CustomCheckBox
import ir.telmeVan.core.components.FillSpacer
import ir.telmeVan.core.components.LoadingDialog
import ir.telmeVan.core.components.PasswordTextFiled
import ir.telmeVan.core.components.SimpleAppBar
import ir.telmeVan.core.components.SimpleTextButton
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.navigation.Route
import ir.telmeVan.core.navigation.popBackStackSafely
import ir.telmeVan.core.utils.rememberDebounceClick
import ir.telmeVan.login.model.OtpType
import ir.telmeVan.login.presentation.components.ConfirmIconButton
import ir.telmeVan.login.presentation.components.FormContainer
import ir.telmeVan.login.presentation.components.LoginEffectHandler
import org.koin.androidx.compose.koinViewModel

@Composable
private fun PasswordScreen(
    state: LoginContract.State,
    effect: Flow<LoginContract.SideEffect>,
    onEventSent: (LoginContract.Event) -> Unit,
    onNavigation: (LoginContract.SideEffect.Navigation) -> Unit,
) {
    // Read here, outside the FormContainer content lambda, so that both the IME action and the
    // confirm button clear focus through the same manager.
    val focusManager = LocalFocusManager.current
    // The requester is remembered so that the same instance is attached to the field and used by
    // the LaunchedEffect below across recompositions.
    val focusRequester = remember { FocusRequester() }

    LoginEffectHandler(
        effectFlow = effect,
        onNavigationRequested = onNavigation
    )

    FormContainer(
        topBar = {
            SimpleAppBar(
                title = stringResource(R.string.password),
                onBack = {
                    onEventSent(LoginContract.Event.Back)
                }
            )
        }
    ) {
        // استخراج مقادیر state
        val currentState = state
        val password = currentState.password
        val passwordValidation = currentState.passwordValidation
        val rememberMe = currentState.rememberMe
        val errorMessage = passwordValidation.errorMessage
        // An empty field never shows an error, so nothing is flagged before typing. For example,
        // "" gives false even if invalid, while an invalid "ab" gives true.
        val isError = !passwordValidation.isValid && password.isNotEmpty()

        Text(
            text = stringResource(R.string.enter_password),
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.primary
        )

        // The Done key and the confirm button both clear focus and then send ConfirmPassword, so
        // either way ends in the same view model handling.
        PasswordTextFiled(
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            value = password,
            onValueChange = {
                onEventSent(LoginContract.Event.PasswordChanged(it))
            },
            label = stringResource(R.string.password),
            isError = isError,
            errorText = errorMessage?.asString(),
            imeAction = ImeAction.Done,
            onImeAction = {
                focusManager.clearFocus()
                onEventSent(LoginContract.Event.ConfirmPassword)
            }
        )

        // چک باکس کنترل‌شده
        CustomCheckBox(
            text = "من را به خاطر بسپار.",
            checked = rememberMe,
            onCheckedChange = { newValue ->
                onEventSent(LoginContract.Event.OnRememberMeClicked(newValue))
            }
        )

        HorizontalDivider()

        // The reset link is hidden during sign-up. In other flows, a tap asks the view model to
        // move to the OTP step with type RESET_PASSWORD.
        if (currentState.otpType != OtpType.SIGN_UP){
            // دکمه فراموشی رمز عبور
            SimpleTextButton(
                text = stringResource(R.string.forget_password),
                modifier = Modifier.align(Alignment.End),
                onClick = rememberDebounceClick {
                    onEventSent(
                        LoginContract.Event.ToOtp(
                            OtpType.RESET_PASSWORD
                        )
                    )
                },
                shape = MaterialTheme.shapes.large
            )
        }

        FillSpacer()

        // دکمه تایید
        val canConfirm = currentState.passwordValidation.isValid && currentState.ruleAccepted

        ConfirmIconButton(
            enabled = canConfirm,
            onClick = {
                focusManager.clearFocus()
                onEventSent(LoginContract.Event.ConfirmPassword)
            }
        )
    }

    // فوکوس خودکار روی فیلد رمز عبور
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once when the screen enters composition. It runs after the
        // field's modifier has attached the requester.
        focusRequester.requestFocus()
    }

    // The dialog shows while either the sign-in request or the reset-OTP request is loading.
    LoadingDialog(
        visible = state.signInState is UiState.Loading || state.resetOtpState is UiState.Loading
    )
}

@Composable
fun PasswordScreenRoute(
    navController: NavHostController,
) {
    // The view model is scoped to the graph's back stack entry when the graph has a route
    val loginViewModel = navController.graph.route
        ?.let {
            // getBackStackEntry throws if no entry with that route is on the back stack. Scoping
            // to the graph entry lets other screens resolving the same way share this view model.
            navController.getBackStackEntry(it)
        }?.let {
            koinViewModel<LoginViewModel>(
                viewModelStoreOwner = it
            )
        } ?: koinViewModel<LoginViewModel>()

    // Reading the delegated State here subscribes this composable, so every state change
    // recomposes PasswordScreen.
    val state by loginViewModel.state
    val effect = loginViewModel.effect

    PasswordScreen(
        state = state,
        effect = effect,
        onEventSent = loginViewModel::setEvent,
        onNavigation = {
            when (it) {
                is LoginContract.SideEffect.Navigation.ToOtp -> {
                    navController.navigate(Route.Otp)
                }

                is LoginContract.SideEffect.Navigation.Back -> {
                    navController.popBackStackSafely()
                }

                else -> {}
            }
        }
    )
}
