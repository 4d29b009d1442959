/*
 * Shows the step where a user enters a one-time code, and sends what they type to a LoginViewModel
 * as events. OtpScreenRoute gets the view model from the parent navigation graph's back-stack
 * entry when the graph has a route, so screens under that graph can share one instance and its
 * state. It then turns navigation side effects into NavController calls. OtpScreen holds no state
 * of its own: it reads State and sends Event.OtpChanged and Event.ConfirmOtp from the text field,
 * the confirm button or an SMS Retriever broadcast.
 */
package ir.telmeVan.login.presentation.ui

import android.content.IntentFilter
import android.os.Build
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.google.android.gms.auth.api.phone.SmsRetriever
import ir.telmeVan.core.R as ResourceIds
import ir.telmeVan.core.components.FillSpacer
import ir.telmeVan.core.components.LoadingDialog
import ir.telmeVan.core.components.OtpTextField
import ir.telmeVan.core.components.SimpleAppBar
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.navigation.Route
import ir.telmeVan.core.navigation.navigateSafely
import ir.telmeVan.core.navigation.popBackStackSafely
import ir.telmeVan.core.utils.localContext
import ir.telmeVan.login.presentation.components.ConfirmIconButton
import ir.telmeVan.login.presentation.components.FormContainer
import ir.telmeVan.login.presentation.components.LoginEffectHandler
import ir.telmeVan.login.presentation.ui.LoginContract.Event
import ir.telmeVan.login.presentation.ui.LoginContract.SideEffect
import ir.telmeVan.login.presentation.ui.LoginContract.State
import ir.telmeVan.login.utils.SMSBroadcastReceiver
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel

@Composable
private fun OtpScreen(
    state: State,
    effect: Flow<SideEffect>,
    onEventSent: (Event) -> Unit,
    onNavigation: (SideEffect.Navigation) -> Unit,
) {
    val context = localContext()
    val focusManager = LocalFocusManager.current
    LoginEffectHandler(effect, onNavigation)
    // remember keeps one SmsRetriever client across recompositions.
    val smsRetriever = remember { SmsRetriever.getClient(context) }
    // Listens for the SMS Retriever broadcast and submits a received 6-digit code automatically.
    DisposableEffect(Unit) {
        // Each start waits for one matching SMS, which is why the retriever is started again after
        // a code is used.
        smsRetriever.startSmsRetriever()
        val receiver = SMSBroadcastReceiver()

        receiver.initListener(object : SMSBroadcastReceiver.Listener {
            override fun onOtpReceived(messageText: String?) {
                if (messageText != null) {
                    // Only a non-null text of exactly 6 characters is used: "123456" fills and
                    // confirms the code, while "12345" or null is ignored and the retriever is not
                    // restarted.
                    if (messageText.length == 6) {
                        // The code is set before ConfirmOtp is sent, so the confirmation acts on
                        // the new value.
                        onEventSent(Event.OtpChanged(messageText))
                        onEventSent(Event.ConfirmOtp)
                        smsRetriever.startSmsRetriever()
                    }
                }
            }
        })
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)

        // On Android 13 and later the receiver is registered with the not-exported flag, so other
        // apps cannot send broadcasts to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(
                context, receiver,
                intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } else {
            context.registerReceiver(receiver, intentFilter)
        }
        // Unregistering pairs with the registration above; without it the receiver would outlive
        // the screen.
        onDispose {
            context.unregisterReceiver(receiver)
        }
    }
    FormContainer(
        topBar = {
            SimpleAppBar(
                onBack = {
                    onEventSent(Event.Back)
                },
                title = stringResource(ResourceIds.string.confirm_code)
            )
        }
    ) {
        val textColor = MaterialTheme.colorScheme.primary
        // Builds the text, a space, the phone number in the primary color, a space, then the
        // "sent" text.
        val description = buildAnnotatedString {
            append(stringResource(ResourceIds.string.confirm_otp_code))
            append(" ")
            withStyle(style = SpanStyle(color = textColor)) {
                append(state.phoneNumber)
            }
            append(" ")
            append(stringResource(ResourceIds.string.sent))
        }
        Text(
            description
        )
        // Each edit sends OtpChanged, and onComplete sends ConfirmOtp when the field reports a
        // full code, so no button press is needed.
        OtpTextField(
            modifier = Modifier.fillMaxWidth(),
            otpText = state.otp,
            onOtpTextChange = { value, _ ->
                onEventSent(Event.OtpChanged(value))
            },
            onComplete = {
                onEventSent(Event.ConfirmOtp)
            }
        )
        FillSpacer()
        // The button is enabled only while the view model reports the code as valid.
        val otpValidation = state.otpValidation.isValid
        ConfirmIconButton(
            enabled = otpValidation,
            onClick = {
                focusManager.clearFocus()
                onEventSent(Event.ConfirmOtp)
            }
        )
    }
    // The dialog is shown only while otpState is Loading.
    LoadingDialog(state.otpState is UiState.Loading)
}

@Composable
fun OtpScreenRoute(navController: NavController) {
    val parentRoute = navController.graph.route
    // If the graph has no route, the default owner is used and the view model is scoped to this
    // screen.
    val viewModel: LoginViewModel = if (parentRoute != null) {
        koinViewModel(viewModelStoreOwner = navController.getBackStackEntry(parentRoute))
    } else {
        koinViewModel()
    }
    val state by viewModel.state
    val effect = viewModel.effect
    // The trailing lambda is onNavigation, and navigation types not listed are ignored.
    OtpScreen(state = state, effect = effect, onEventSent = viewModel::setEvent) {
        when (it) {
            is SideEffect.Navigation.ToPassword -> navController.navigateSafely(Route.Password)
            is SideEffect.Navigation.ToForgetPassword -> navController.navigateSafely(Route.ForgetPassword)
            is SideEffect.Navigation.Back -> navController.popBackStackSafely()
            else -> {}
        }
    }
}
