/*
 * Shows the user's profile and a menu of account actions, and connects that screen to
 * ProfileViewModel. ProfileScreenRoute gets the view model from Koin and passes its state, its
 * effect flow and setEvent into the private ProfileScreen. Taps become ProfileContract events sent
 * through onEvent. Side effects coming back from the flow are either handed to the route, which
 * turns navigation effects into NavController calls, or shown as a snackbar.
 */
package ir.telmeVan.profile.presentation.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import ir.telmeVan.core.R
import ir.telmeVan.core.components.DrawerAppBar
import ir.telmeVan.core.components.FillSpacer
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.navigation.Route
import ir.telmeVan.core.navigation.popBackStackSafely
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.localActivity
import ir.telmeVan.profile.model.ProfileItem
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel

@Composable
private fun ProfileScreen(
    onDrawerClicked: () -> Unit,
    state: ProfileContract.State,
    effectFlow: Flow<ProfileContract.SideEffect>?,
    onEvent: (event: ProfileContract.Event) -> Unit,
    onNavigationRequested: (effect: ProfileContract.SideEffect.Navigation) -> Unit

) {

    val activity = localActivity()


    // Keyed on the flow instance, so collection survives recompositions and restarts only if a
    // different flow is passed in; with a null flow the effect finishes without collecting
    // anything.
    LaunchedEffect(effectFlow) {
        effectFlow?.collect { effect ->
            when (effect) {
                is ProfileContract.SideEffect.Navigation -> {
                    onNavigationRequested(effect)
                }

                is ProfileContract.SideEffect.ShowMessage -> {
                    // Messages go to the host activity found through localActivity rather than to
                    // a scaffold owned by this screen.
                    activity.showSnackBar(effect.message)

                }
            }
        }
    }


    // Remembered without keys, so the list and its click lambdas are built once and keep the
    // onEvent given on first composition.
    val items = remember {
        listOf(
            ProfileItem(R.string.edit, R.drawable.user) { onEvent(ProfileContract.Event.OnEditProfileClicked) },
            ProfileItem(R.string.upgrade_subscription, R.drawable.upload) { onEvent(ProfileContract.Event.OnUpgradeSubscriptionClicked) },
            ProfileItem(R.string.purchased_subscriptions, R.drawable.star) { onEvent(ProfileContract.Event.OnPurchasedSubscriptionClicked) },
            ProfileItem(R.string.transactions, R.drawable.folder_open) { onEvent(ProfileContract.Event.OnTransactionClicked) },
        )
    }

    Column(
        modifier = Modifier,
    ) {

        // The unnamed lambda is the back action; it only emits OnBackClicked, leaving the decision
        // to pop the stack to whoever handles the event.
        DrawerAppBar(
                modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingMedium),
                title = "${stringResource(R.string.profile)}",
                {
                    onEvent(ProfileContract.Event.OnBackClicked)
                },
                onDrawerClicked)
        Divider()
        LazyColumn() {
            // The header is a single lazy item ahead of the menu rows, so it scrolls together with
            // them instead of staying pinned.
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(AppTheme.dimensions.paddingMedium, AppTheme.dimensions.paddingExtraLarge),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        imageVector = Icons.Default.AccountCircle,
                        contentDescription = stringResource(R.string.profile),
                        modifier = Modifier.size(72.dp),
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface)
                    )

                    VerticalSpacer(height = AppTheme.dimensions.marginMedium)
                    // Falls back to an empty line when the user or the phone number is still null,
                    // for example before any user has been loaded.
                    Text(
                        text = state.user?.phoneNumber ?: "",
                        style = MaterialTheme.typography.headlineMedium
                    )
                    VerticalSpacer()
                    // The subscription name is appended only when user, userType and its res are
                    // all non-null; otherwise just the label prefix is shown.
                    Text(
                        text = "اشتراك : ".replace('ك', 'ک') + (state.user?.userType?.res?.let { stringResource(it) } ?: ""),
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                Divider()
            }
            // One row per ProfileItem; the whole row width is clickable and runs that item's
            // onClick, which sends its event.
            items(items) { item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { item.onClick() }
                        .background(MaterialTheme.colorScheme.surface)
                        .padding(AppTheme.dimensions.paddingMedium)
                ) {
                    Icon(
                        painter = painterResource(item.icon),
                        contentDescription = stringResource(item.titleRes)
                    )
                    HorizontalSpacer()
                    Text(stringResource(item.titleRes))
                    // Takes the remaining width so the chevron sits at the far end of the row.
                    FillSpacer() // Push the right_chev to the end
                    // The chevron reuses the item's title as its content description.
                    Icon(
                        imageVector = Icons.Default.ChevronRight,
                        contentDescription = stringResource(item.titleRes)
                    )
                }
                Divider()
            }

        }

    }

}

@Composable
fun ProfileScreenRoute(
    navController: NavController, onDrawerClicked: () -> Unit
) {
    val viewModel: ProfileViewModel = koinViewModel()
    // Delegating to the view model's Compose State makes this route recompose whenever the state
    // changes.
    val state by viewModel.state

    ProfileScreen(
        onDrawerClicked = onDrawerClicked,
        state = state,
        effectFlow = viewModel.effect,
        onEvent = viewModel::setEvent,
        onNavigationRequested = {
            when (it) {
                // Back goes through popBackStackSafely, while every other navigation effect pushes
                // a Route destination.
                ProfileContract.SideEffect.Navigation.Back -> navController.popBackStackSafely()
                ProfileContract.SideEffect.Navigation.ToEditProfile -> navController.navigate(Route.EditProfile)

                // PurchasedSubscription is constructed with no arguments here, unlike the other
                // routes, which are used as they stand.
                ProfileContract.SideEffect.Navigation.ToPurchasedSubscription -> navController.navigate(Route.PurchasedSubscription())
                ProfileContract.SideEffect.Navigation.ToUpgradeSubscription -> navController.navigate(Route.UpgradeSubscription)
                ProfileContract.SideEffect.Navigation.ToTransaction -> navController.navigate(Route.Transaction)
            }
        })
}
