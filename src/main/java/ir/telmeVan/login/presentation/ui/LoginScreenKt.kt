/*
 * Builds the login screen, where the user enters a phone number and accepts the rules before
 * confirming. LoginScreenRoute resolves the LoginViewModel, reads its state and passes both state
 * and effect flow to the private LoginScreen. LoginScreen holds no login data of its own: every
 * edit, checkbox toggle and confirm is sent upward as a LoginContract.Event. Results come back as
 * new state or as side effects, which LoginEffectHandler turns into navigation callbacks that the
 * route maps to Otp or Password destinations.
 */
package ir.telmeVan.login.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import ir.telmeVan.core.R
import ir.telmeVan.core.components.CustomOutlinedTextField
import ir.telmeVan.core.components.FillSpacer
import ir.telmeVan.core.components.LoadingDialog
import ir.telmeVan.core.components.SimpleAppBar
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.navigation.Route
import ir.telmeVan.core.navigation.navigateSafely
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.localActivity
import ir.telmeVan.login.presentation.components.AppRuleDialog
import ir.telmeVan.login.presentation.components.ConfirmIconButton
import ir.telmeVan.login.presentation.components.FormContainer
import ir.telmeVan.login.presentation.components.LoginEffectHandler
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel

@Composable
fun LoginScreenRoute(navController: NavHostController) {
    // Scope the view model to the parent graph's back stack entry when the graph has a route
    val parentRoute = navController.graph.route
    // With no graph route the view model gets koinViewModel's default owner; otherwise it is keyed
    // to the graph's back stack entry, so it lives as long as that entry rather than this
    // destination alone.
    val vm: LoginViewModel = if (parentRoute == null) {
        koinViewModel()
    } else {
        // getBackStackEntry throws IllegalArgumentException when no entry with that route is on
        // the back stack.
        koinViewModel(viewModelStoreOwner = navController.getBackStackEntry(parentRoute))
    }
    // Reading through the delegate subscribes this composable, so each new state from the view
    // model recomposes the screen.
    val state by vm.state
    // Only ToOtp and ToPassword lead anywhere; any other Navigation subtype falls to the empty
    // branch and is ignored.
    LoginScreen(
        state = state,
        effect = vm.effect,
        onEventSent = { vm.setEvent(it) },
        onNavigation = { to ->
            when (to) {
                is LoginContract.SideEffect.Navigation.ToOtp -> navController.navigateSafely(Route.Otp)
                is LoginContract.SideEffect.Navigation.ToPassword -> navController.navigateSafely(Route.Password)
                else -> {}
            }
        }
    )
}

@Composable
private fun LoginScreen(
    state: LoginContract.State,
    effect: Flow<LoginContract.SideEffect>,
    onEventSent: (LoginContract.Event) -> Unit,
    onNavigation: (LoginContract.SideEffect.Navigation) -> Unit
) {
    // Back from the app bar calls finishAffinity, which finishes this activity and those below it
    // in the task, so leaving login exits instead of popping a destination.
    val activity = localActivity()
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester stays attached to the text field across recompositions and
    // the launched effect below can target it.
    val focusRequester = remember { FocusRequester() }

    // Local UI state
    var showAppRuleDialog by remember { mutableStateOf(false) }

    // Handle side effects
    LoginEffectHandler(effect, onNavigation)

    // The field shows an error only when the input is non-empty and invalid, so a blank field on
    // first display is not flagged. The keyboard Done action sends ConfirmPhoneNumber without
    // checking isValid or ruleAccepted, unlike the confirm button, which stays disabled until both
    // hold. Both paths clear focus first so the keyboard closes before the event is sent.
    FormContainer(
        topBar = {
            SimpleAppBar(
                title = stringResource(R.string.login_or_signup),
                onBack = { activity.finishAffinity() })
        },
        content = {
            val errorText =
                state.phoneNumberValidation.errorMessage?.asString()
            val hasError =
                !state.phoneNumberValidation.isValid && state.phoneNumber.isNotEmpty()

            Image(
                painter = painterResource(R.drawable.app_logo),
                contentDescription = stringResource(R.string.app_name),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp),
                contentScale = ContentScale.Fit
            )
            Text(
                stringResource(R.string.enter_phone_number),
                color = MaterialTheme.colorScheme.outlineVariant,
                style = MaterialTheme.typography.labelLarge
            )

            CustomOutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                value = state.phoneNumber,
                onValueChange = { onEventSent(LoginContract.Event.PhoneNumberChanged(it)) },
                textStyle = MaterialTheme.typography.bodyLarge.copy(textDirection = TextDirection.Ltr),
                label = stringResource(R.string.phone_number),
                onImeAction = {
                    focusManager.clearFocus()
                    onEventSent(LoginContract.Event.ConfirmPhoneNumber)
                },
                isError = hasError,
                errorMessage = errorText,
                imeAction = ImeAction.Done,
                leadingIcon = Icons.Filled.Phone,
                keyboardType = KeyboardType.Number,
                maxLength = 11
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { showAppRuleDialog = true },
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The checked mark follows state.ruleAccepted, so a toggle shows only after the
                // view model writes the new value back into state.
                Checkbox(
                    checked = state.ruleAccepted,
                    onCheckedChange = { onEventSent(LoginContract.Event.OnRuleAcceptedClicked(it)) }
                )
                // The whole sentence is one Text, so its coloured spans are not separately
                // clickable; a tap anywhere on the row other than the checkbox falls to the row's
                // clickable and opens the rules dialog.
                Text(
                    //TODO: move to "strings.xml"
                    buildAnnotatedString {
                        // Two spans get the primary colour and the plain separator and closing
                        // text between them keep the default colour.
                        withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary)) {
                            append("سیاست حریم خصوصی")
                        }
                        append("، ")
                        withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary)) {
                            append("قوانین و مقررات")
                        }
                        append(" خوانده و پذیرفته ام.")
                    },
                    style = MaterialTheme.typography.labelMedium
                )
            }

            Box(modifier = Modifier.fillMaxWidth()) {
                // The divider spans the full width and the centred box below is drawn over it.
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .align(Alignment.Center),
                    thickness = 1.dp
                )
                // Painting the background colour behind the label, plus small horizontal padding,
                // hides the divider under the text so the label appears to cut the line.
                Box(
                    modifier = Modifier
                        .wrapContentWidth()
                        .align(Alignment.Center)
                        .background(MaterialTheme.colorScheme.background)
                        .padding(horizontal = AppTheme.dimensions.paddingSmall)
                ) {
                    Text(
                        stringResource(R.string.login_or_signup),
                        modifier = Modifier.align(Alignment.Center),
                        color = MaterialTheme.colorScheme.outlineVariant,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }

            FillSpacer()

            ConfirmIconButton(
                enabled = state.phoneNumberValidation.isValid && state.ruleAccepted,
                onClick = {
                    focusManager.clearFocus()
                    onEventSent(LoginContract.Event.ConfirmPhoneNumber)
                })
        },
    )

    // Auto-focus on first composition
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once when the screen enters composition, after the field has
        // been composed and the requester attached.
        focusRequester.requestFocus()
    }

    // Dialogs
    if (showAppRuleDialog) {
        // The flag lives in remember, not rememberSaveable, so an open dialog closes after a
        // configuration change; dismissing sets it back to false.
        AppRuleDialog(
            onDismiss = { showAppRuleDialog = false }
        )
    }

    // The loading dialog is visible only while loginState is UiState.Loading and hidden for every
    // other state.
    LoadingDialog(state.loginState is UiState.Loading)
}
