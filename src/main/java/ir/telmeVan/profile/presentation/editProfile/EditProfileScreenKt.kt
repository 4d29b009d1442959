/*
 * Shows the profile-editing form and connects it to its view model through a state, event and
 * side-effect pattern. EditProfileScreenRoute gets the view model from Koin, reads its state, and
 * passes that state, the effect flow and the event sink down to the private EditProfileScreen. The
 * screen turns every user action into an event and redraws from whatever state comes back. It
 * never validates or stores input itself. One-off effects from the flow become snackbar messages,
 * or go back up to the route, which pops the navigation stack.
 */
package ir.telmeVan.profile.presentation.editProfile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.R
import ir.telmeVan.core.components.CustomOutlinedTextField
import ir.telmeVan.core.components.DrawerAppBar
import ir.telmeVan.core.components.ErrorLayout
import ir.telmeVan.core.components.PullToRefresh
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.navigation.popBackStackSafely
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.localActivity
import ir.telmeVan.core.utils.rememberDebounceClick
import kotlinx.coroutines.flow.Flow
import androidx.navigation.NavHostController
import org.koin.androidx.compose.koinViewModel

/**
 * Stateless apart from the effect collector: every value drawn comes from state, and every change
 * leaves through onEventSent or onNavigationRequested, so this screen can be driven by any state
 * and event sink.
 */
@Composable
private fun EditProfileScreen(
    onDrawerClicked: () -> Unit,
    state: EditProfileContract.State,
    effectFlow: Flow<EditProfileContract.SideEffect>?,
    onEventSent: (EditProfileContract.Event) -> Unit,
    onNavigationRequested: (EditProfileContract.SideEffect.Navigation) -> Unit,
) {
    // The activity is captured here, outside the effect, because showSnackBar is called on it from
    // inside the collector coroutine.
    val context = localActivity()
    // Keyed on effectFlow, so state-driven recompositions do not restart collection; only a
    // different flow instance does. A null flow means no effects are handled, and collect suspends
    // for as long as the screen stays composed.
    LaunchedEffect(key1 = effectFlow) {
        effectFlow?.collect { effect ->
            when (effect) {
                is EditProfileContract.SideEffect.Navigation -> onNavigationRequested(effect)
                is EditProfileContract.SideEffect.ShowMessage -> context.showSnackBar(effect.message)
            }
        }
    }

    Column(
        modifier = Modifier
    ) {
        DrawerAppBar(
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingMedium),
            title = stringResource(id = R.string.edit),
            navigationIcon = { onEventSent(EditProfileContract.Event.OnBackClicked) },
            onDrawerClicked = onDrawerClicked,
        )
        HorizontalDivider()
        VerticalSpacer()
        // Pull-to-refresh shows its indicator on exactly the same condition that draws the dimmed
        // loading overlay further down, so both appear and clear together.
        val isRefreshing = state.userProfile is UiState.Loading
        PullToRefresh({ onEventSent(EditProfileContract.Event.Refresh) }, isRefreshing) {
            // Only Error replaces the form. Loading, Success and any other state all draw the
            // form, and Loading adds the overlay on top, so fields keep their last values while a
            // refresh runs.
            when (val userProfile = state.userProfile) {
                is UiState.Error -> {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        // Retry sends the same Refresh event as the pull gesture, so both paths
                        // reload the same way.
                        ErrorLayout(userProfile.error.message) {
                            onEventSent(EditProfileContract.Event.Refresh)
                        }
                    }
                }

                else -> {
                    Box(Modifier) {
                        LazyColumn(
                            Modifier
                                .padding(horizontal = AppTheme.dimensions.paddingMedium)
                                .imePadding()
                        ) {
                            item {
                                // A null firstname is shown as an empty field. The typed text is
                                // not kept here, only sent as an event, so the field shows a
                                // change only after the view model writes it back into state.
                                CustomOutlinedTextField(
                                    modifier = Modifier.fillMaxWidth(),
                                    value = state.firstname ?: "",
                                    onValueChange = { onEventSent(EditProfileContract.Event.FistNameChanged(it)) },
                                    label = stringResource(id = R.string.firstname),
                                    isError = !state.firstnameValidation.isValid,
                                    errorMessage = state.firstnameValidation.errorMessage?.asString(),
                                    imeAction = ImeAction.Next,
                                    leadingIcon = Icons.Default.Edit,
                                    keyboardType = KeyboardType.Text,
                                )
                            }
                            item {

                                CustomOutlinedTextField(
                                    modifier = Modifier.fillMaxWidth(),
                                    value = state.lastname ?: "",
                                    onValueChange = { onEventSent(EditProfileContract.Event.LastNameChanged(it)) },
                                    label = stringResource(id = R.string.lastname),
                                    isError = !state.lastnameValidation.isValid,
                                    errorMessage = state.lastnameValidation.errorMessage?.asString(),
                                    imeAction = ImeAction.Next,
                                    leadingIcon = Icons.Default.Edit,
                                    keyboardType = KeyboardType.Text,
                                )
                            }
                            item {

                                // The last field uses ImeAction.Done and a numeric keyboard, and
                                // maxLength 10 is handed to CustomOutlinedTextField. Whether the
                                // tenth digit is checked further is left to nationalCodeValidation
                                // in state.
                                CustomOutlinedTextField(
                                    modifier = Modifier.fillMaxWidth(),
                                    value = state.nationalCode ?: "",
                                    onValueChange = { onEventSent(EditProfileContract.Event.NationalCodeChanged(it)) },
                                    label = stringResource(id = R.string.national_code),
                                    isError = !state.nationalCodeValidation.isValid,
                                    errorMessage = state.nationalCodeValidation.errorMessage?.asString(),
                                    imeAction = ImeAction.Done,
                                    leadingIcon = Icons.Default.Edit,
                                    keyboardType = KeyboardType.Number,
                                    maxLength = 10,
                                )
                            }
                            item {

                                // Confirm goes through rememberDebounceClick instead of calling
                                // onEventSent directly. Enabled needs all three validations valid
                                // and the profile to be Success. For example, valid fields while
                                // the profile is Loading still leave the button disabled.
                                Button(
                                    onClick = rememberDebounceClick { onEventSent(EditProfileContract.Event.OnConfirmClicked) },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(AppTheme.dimensions.buttonHeight),
                                    enabled = state.firstnameValidation.isValid && state.lastnameValidation.isValid && state.nationalCodeValidation.isValid && state.userProfile is UiState.Success,
                                    shape = MaterialTheme.shapes.small,
                                ) {
                                    Text(stringResource(id = R.string.confirm))
                                }
                            }
                        }
                    }
                    // The tap detector has an empty handler, so taps end here instead of reaching
                    // the fields beneath while the overlay is shown.
                    if (state.userProfile is UiState.Loading) {
                        // Dimmed overlay that swallows taps while the profile is loading
                        Box(
                            Modifier
                                .fillMaxSize()
                                .background(MaterialTheme.colorScheme.background.copy(alpha = 0.5f))
                                .pointerInput(Unit) { detectTapGestures { } }
                        ) {
                            // Inner card centred in the overlay: its background and border share
                            // MaterialTheme.shapes.medium so the outline follows the rounded
                            // corners.
                            Box(
                                Modifier
                                    .background(MaterialTheme.colorScheme.background, MaterialTheme.shapes.medium)
                                    .border(1.dp, MaterialTheme.colorScheme.outlineVariant, MaterialTheme.shapes.medium)
                                    .padding(AppTheme.dimensions.paddingMedium)
                                    .align(Alignment.Center),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator()
                            }
                        }
                    }
                }
            }
        }
    }

}

@Composable
fun EditProfileScreenRoute(
    navController: NavHostController,
    onDrawerClicked: () -> Unit,
) {
    // koinViewModel resolves the view model in the current ViewModelStoreOwner, so it and its
    // state survive recomposition and configuration changes within that owner.
    val viewModel: EditProfileViewModel = koinViewModel()
    // The state property delegate means this route recomposes whenever the view model replaces its
    // state, which pushes the new state into EditProfileScreen.
    val state by viewModel.state

    EditProfileScreen(
        onDrawerClicked = onDrawerClicked,
        state = state,
        effectFlow = viewModel.effect,
        onEventSent = viewModel::setEvent,
        onNavigationRequested = { navigationEffect ->
            when (navigationEffect) {
                // Back is the only navigation effect handled; a new Navigation subtype would need
                // its own branch here to be acted on.
                EditProfileContract.SideEffect.Navigation.Back -> navController.popBackStackSafely()
            }
        }
    )
}
