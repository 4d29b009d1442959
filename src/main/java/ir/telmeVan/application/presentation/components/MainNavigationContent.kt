/*
 * Builds the main app shell: a Scaffold whose bottom bar, snackbar host and navigation host all
 * work from the one NavHostController the caller passes in. Tab taps, drawer-open requests from
 * most screens and link taps from two locked placeholder screens are not handled here. Each is
 * wrapped in a MainContract event and passed up through onEventSent. The NavHost maps each Route
 * type to its screen, starts on Route.Notification and gets the Scaffold's inner padding, so
 * content sits clear of the bottom bar.
 */
package ir.telmeVan.application.presentation.components

import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import ir.telmeVan.application.model.BottomNavigationItem
import ir.telmeVan.application.presentation.main.MainContract
import ir.telmeVan.core.R
import ir.telmeVan.core.base.BaseActivity
import ir.telmeVan.core.navigation.Route
import ir.telmeVan.dideban.presentation.ui.DidebanScreenRoute
import ir.telmeVan.historicalmonitoring.presentation.ui.FullHistoricalChartScreenRoute
import ir.telmeVan.historicalmonitoring.presentation.ui.HistoricalMonitoringScreenRoute
import ir.telmeVan.instantmonitoring.presentation.ui.FullChartScreenRoute
import ir.telmeVan.instantmonitoring.presentation.ui.GridChartsScreenRoute
import ir.telmeVan.instantmonitoring.presentation.ui.InstantMonitoringScreenRoute
import ir.telmeVan.marketMap.presentation.ui.MarketMapScreenRoute
import ir.telmeVan.notification.presentation.ui.NotificationScreenRoute
import ir.telmeVan.profile.presentation.editProfile.EditProfileScreenRoute
import ir.telmeVan.profile.presentation.profile.ProfileScreenRoute
import ir.telmeVan.profile.presentation.transaction.TransactionScreenRoute
import ir.telmeVan.application.presentation.main.extension.ExtensionScreenRoute
import ir.telmeVan.subscription.presentation.confirmSubscription.ConfirmSubscriptionScreenRoute
import ir.telmeVan.subscription.presentation.orderConfirmation.OrderConfirmationRoute
import ir.telmeVan.subscription.presentation.purchasedsubScription.PurchasedSubscriptionScreenRoute
import ir.telmeVan.subscription.presentation.subscription.SubscriptionScreenRoute
import ir.telmeVan.subscription.presentation.upgradeSubscription.UpgradeSubscriptionScreenRoute

/**
 * Holds no state of its own: activity is read only for its snackBarHostState, and every navigation
 * change goes through navController or onEventSent.
 */
@Composable fun MainNavigationContent(
	activity: BaseActivity,
	bottomNavigationItems: List<BottomNavigationItem>,
	navController: NavHostController,
	onEventSent: (event: MainContract.Event) -> Unit,
) {
	// navigationBarsPadding here lifts the whole layout, bottom bar included, above the system
	// navigation bar.
	Scaffold(
		modifier = Modifier
			.fillMaxSize()
			.navigationBarsPadding(),
		bottomBar = {
			BottomNavigationBar(
				navController = navController,
				onNavigate = {
					onEventSent(
						MainContract.Event.TabNavigation(it),
					)
				},
				bottomNavigationItems = bottomNavigationItems,
			)
		},
		snackbarHost = {
			// Keeps the snackbar above the system navigation bar and the bottom bar
			CustomSnackbarHost(
				modifier = Modifier.padding(
					bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 56.dp,
				),
				hostState = activity.snackBarHostState,
			)
		},
		content = { paddingValues ->
			NavHost(
				navController = navController,
				startDestination = Route.Notification,
				modifier = Modifier
					.padding(paddingValues = paddingValues),
			) {
				// Only MarketMap sets its own transitions, and the other destinations keep the
				// NavHost defaults. The lambda argument is the content's full width, so with 1080
				// px a push starts MarketMap at x = 1080 and slides it to 0 while the old screen
				// leaves toward -1080. A pop runs both directions in reverse.
				composable<Route.MarketMap>(
					enterTransition = {
						slideInHorizontally(initialOffsetX = { it })
					},
					exitTransition = {
						slideOutHorizontally(targetOffsetX = { -it })
					},
					popEnterTransition = {
						slideInHorizontally(initialOffsetX = { -it })
					},
					popExitTransition = {
						slideOutHorizontally(targetOffsetX = { it })
					},
				) {
					MarketMapScreenRoute(navController)
				}
				// Destinations like this one receive only navController and have no way to ask for
				// the drawer.
				composable<Route.OrderConfirmation> {
					OrderConfirmationRoute(navController)
				}
				composable<Route.HistoricalFullChart> {
					FullHistoricalChartScreenRoute(navController)
				}
				// The second argument lets the screen ask for the drawer; it only sends
				// OnOpenDrawer, and opening the drawer is left to whoever handles the event.
				composable<Route.HistoricalMonitoring> {
					HistoricalMonitoringScreenRoute(
						navController,
						{
							onEventSent(MainContract.Event.OnOpenDrawer)
						},
					)
				}
				composable<Route.Extension> {
					ExtensionScreenRoute(
						navController,
						{
							onEventSent(MainContract.Event.OnOpenDrawer)
						},
					)
				}
				composable<Route.InstantMonitoring> {
					InstantMonitoringScreenRoute(
						navController,
						{
							onEventSent(MainContract.Event.OnOpenDrawer)
						},
					)
				}
				composable<Route.RasadFullChart> {
					FullChartScreenRoute(navController)
				}
				composable<Route.RasadGridView> {
					GridChartsScreenRoute(navController)
				}
				// SymbolMonitoring has no feature screen here, only a BlurWidget with an image, a
				// label and a link. The trailing lambda forwards whatever value the widget passes
				// as OnLinkClicked, so opening the link is the event handler's job.
				composable<Route.SymbolMonitoring> {
					BlurWidget(
						painter = painterResource(R.drawable.symbol_monitoring_image),
						label = stringResource(id = R.string.symbol_monitoring),
						link = "https://app.example/symbol/",
					) {
						onEventSent(MainContract.Event.OnLinkClicked(it))
					}
				}
				composable<Route.Notification> {
					NotificationScreenRoute(
						navController,
						{
							onEventSent(MainContract.Event.OnOpenDrawer)
						},
					)
				}
				composable<Route.Dideban> {
					DidebanScreenRoute(
						navController,
						{
							onEventSent(MainContract.Event.OnOpenDrawer)
						},
					)
				}
				// Same placeholder pattern as SymbolMonitoring, with its own image, label and
				// link.
				composable<Route.Technical> {
					BlurWidget(
						painter = painterResource(R.drawable.technical_image),
						label = stringResource(id = R.string.technical),
						link = "https://app.example/technical/",
					) {
						onEventSent(MainContract.Event.OnLinkClicked(it))
					}
				}
				composable<Route.Profile> {
					ProfileScreenRoute(
						navController,
						{
							onEventSent(MainContract.Event.OnOpenDrawer)
						},
					)
				}
				composable<Route.EditProfile> {
					EditProfileScreenRoute(
						navController,
						{
							onEventSent(MainContract.Event.OnOpenDrawer)
						},
					)
				}
				// The subscription screens (buy, confirm, purchased, upgrade), like
				// OrderConfirmation above, are separate destinations on the shared navController,
				// so moving between them builds up the one back stack.
				composable<Route.BuySubscription> {
					SubscriptionScreenRoute(
						navController,
						{
							onEventSent(MainContract.Event.OnOpenDrawer)
						},
					)
				}
				composable<Route.ConfirmSubscription> {
					ConfirmSubscriptionScreenRoute(
						navController,
						{
							onEventSent(MainContract.Event.OnOpenDrawer)
						},
					)
				}
				composable<Route.PurchasedSubscription> {
					PurchasedSubscriptionScreenRoute(
						navController,
						{
							onEventSent(MainContract.Event.OnOpenDrawer)
						},
					)
				}
				composable<Route.UpgradeSubscription> {
					UpgradeSubscriptionScreenRoute(
						navController,
						{
							onEventSent(MainContract.Event.OnOpenDrawer)
						},
					)
				}
				// Every Route navigated to must have an entry in this builder, since navigating to
				// an unregistered destination throws.
				composable<Route.Transaction> {
					TransactionScreenRoute(
						navController,
						{
							onEventSent(MainContract.Event.OnOpenDrawer)
						},
					)
				}
			}
		},
	)
}
