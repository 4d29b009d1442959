/*
 * Builds the main screen: a modal drawer around the nested navigation content, plus a share sheet,
 * a logout dialog, a loading dialog and a theme-toggle overlay. MainScreenRoute supplies view
 * model state, sends UI events through setEvent and passes in the view model's effect flow.
 * handleMainEffect carries those effects out, and navigation effects come back to
 * handleNavigationEffect, which picks the nested or the root controller. Deep links arrive through
 * the launch intent and through new-intent listeners, and handleNewIntent turns them into events.
 * Drawer items and the live-trading access check also answer only by sending events.
 */
package ir.telmeVan.application.presentation.main

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.core.util.Consumer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import ir.telmeVan.application.model.BottomNavigationItem
import ir.telmeVan.application.model.DrawerItems
import ir.telmeVan.application.presentation.components.DrawerContent
import ir.telmeVan.application.presentation.components.MainNavigationContent
import ir.telmeVan.application.presentation.components.ShareCopyBottomSheet
import ir.telmeVan.application.presentation.components.ToggleEffectBox
import ir.telmeVan.core.R
import ir.telmeVan.core.base.BaseActivity
import ir.telmeVan.core.components.AlertBottomSheetDialog
import ir.telmeVan.core.components.LoadingDialog
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.navigation.Route
import ir.telmeVan.core.navigation.bottomTabNavigation
import ir.telmeVan.core.navigation.navigateAndClean
import ir.telmeVan.core.navigation.navigateSingle
import ir.telmeVan.core.utils.CoreUtils
import ir.telmeVan.core.utils.hasAccess
import ir.telmeVan.core.utils.localActivity
import ir.telmeVan.lightweightcharts.utils.ChartCacheManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.compose.koinViewModel

/**
 * Reads state and emits events only. Local UI flags for the share sheet, the logout dialog, dark
 * mode and the toggle position live in remembered state, so they are lost when the composable
 * leaves the composition.
 */
@Composable
private fun MainScreen(
    navController: NavHostController,
    state: MainContract.State,
    isDarkTheme: Boolean,
    effectFlow: Flow<MainContract.SideEffect>?,
    onEventSent: (event: MainContract.Event) -> Unit,
    onNavigationRequested: (MainContract.SideEffect.Navigation) -> Unit
) {
    // Starts closed, and gestures are disabled while it is closed, so a swipe cannot open it. In
    // this file it is opened only by the OpenDrawer effect in handleMainEffect.
    val drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed)
    val clipboardManager = LocalClipboardManager.current
    val activity: BaseActivity = localActivity()
    var showShareSheet by remember { mutableStateOf(false) }
    var showLogoutDialog by remember { mutableStateOf(false) }

    // Keyed on the user so the lambda checks the current user's permissions. A new user gives a
    // new lambda, and that in turn rebuilds the drawer items.
    val onLiveTradingClick: () -> Unit = remember(state.user) {
        { checkLiveTradingAccess(state.user, onEventSent) }
    }

    // The share item only flips a local flag, so the share sheet is shown from here and not
    // through the view model.
    val simpleDrawerItems: List<DrawerItems> = rememberDrawerItems(
        onLiveTradingClick = onLiveTradingClick,
        onShareClick = { showShareSheet = true },
        onEventSent = onEventSent
    )
    // Has no key, so the tab list is built once while this screen stays composed.
    val bottomNavigationItems: List<BottomNavigationItem> =
        remember { BottomNavigationItem.bottomNavigationItems() }


    // Collection restarts only when a different flow instance is passed, and a null flow collects
    // nothing. collectLatest cancels the handling of an effect that is still suspended, such as a
    // drawer animation, when the next effect arrives.
    LaunchedEffect(effectFlow) {
        effectFlow?.collectLatest { effect: MainContract.SideEffect ->
            handleMainEffect(
                effect = effect,
                drawerState = drawerState,
                activity = activity,
                onNavigationRequested = onNavigationRequested
            )
        }
    }

    // Filled on every draw of the drawer and its content by the modifier below. It is then handed
    // to ToggleEffectBox together with the dark-mode flag and the reported offset.
    val graphicsLayer = rememberGraphicsLayer()
    // Seeded once from isDarkTheme. remember has no key, so later changes to that
    // parameter do not reset it.
    var isDarkMode: Boolean by remember { mutableStateOf(isDarkTheme) }
    // Window offset reported by DrawerContent. It stays Offset.Zero until a report arrives while
    // the drawer is fully open.
    var offsetInWindow by remember { mutableStateOf(Offset.Zero) }
    // Box stacks its children in order, so ToggleEffectBox is drawn on top of the whole drawer and
    // its content.
    Box {
        ModalNavigationDrawer(
            drawerContent = {
                val isDrawerOpen = drawerState.currentValue == DrawerValue.Open && drawerState.isOpen
                DrawerContent(
                    Modifier.width(300.dp),
                    isDrawerOpen,
                    state.user?.phoneNumber ?: "",
                    state.user?.userType ?: UserType.STANDARD,
                    { onEventSent(MainContract.Event.OnProfileClicked) },
                    { isDarkMode = !isDarkMode },
                    simpleDrawerItems,
                    {
                        // Opens the logout dialog locally and asks the view model to close the
                        // drawer through an event, without touching drawerState here.
                        showLogoutDialog = true
                        onEventSent(MainContract.Event.OnCloseDrawer)
                    },
                    { offset: Offset ->
                        if (drawerState.currentValue == DrawerValue.Open && drawerState.isOpen) {
                            // Offsets reported while the drawer is closed or still animating are
                            // dropped, so ToggleEffectBox keeps the last position measured in the
                            // fully open drawer.
                            offsetInWindow = offset
                        }
                    }
                )
            },
            // The screen content is recorded into a layer that ToggleEffectBox draws from.
            modifier = Modifier.drawWithContent {
                graphicsLayer.record { this@drawWithContent.drawContent() }
                // Recording into the layer does not draw to the screen, so the layer is drawn back
                // here. Without this line the drawer and the content would not appear.
                drawLayer(graphicsLayer)
            },
            drawerState = drawerState,
            gesturesEnabled = drawerState.isOpen
        ) {
            // Gets the nested controller, so tab and inner-screen navigation happen inside this
            // drawer and the drawer stays mounted.
            MainNavigationContent(
                activity = activity,
                bottomNavigationItems = bottomNavigationItems,
                navController = navController,
                onEventSent = onEventSent
            )
        }

        ToggleEffectBox(isDarkMode, graphicsLayer, offsetInWindow)
    }

    // The else-if keeps the two sheets apart. If both flags are true, only the share sheet shows,
    // and the logout dialog appears once the share sheet is closed.
    if (showShareSheet) {
        ShareCopyBottomSheet(
            "https://store.example/products/app",
            { link: String ->
                onEventSent(MainContract.Event.OnShareLinkClicked(link))
                // Both share and copy hide the sheet. Sharing goes to the view model as an event,
                // while copying below writes the clipboard directly.
                showShareSheet = false
            },
            { link: String ->
                showShareSheet = false
                // The clipboard write happens locally, and only the confirmation message goes
                // through the view model.
                clipboardManager.setText(AnnotatedString(link))
                onEventSent(MainContract.Event.ShowMessage(UiText.StringResource(R.string.link_copied)))
            },
            { showShareSheet = false }
        )
    } else if (showLogoutDialog) {
        // Confirm sends OnLogout but leaves showLogoutDialog set; the flag is cleared only by
        // onDismiss.
        AlertBottomSheetDialog(
            title = stringResource(R.string.logout),
            description = stringResource(R.string.logout_description),
            confirmText = stringResource(R.string.logout),
            onConfirmButtonClicked = { onEventSent(MainContract.Event.OnLogout) },
            onDismiss = { showLogoutDialog = false }
        )
    }
    // Keyed on navController, which rememberNavController keeps for the route's lifetime, so the
    // listener is registered once and removed on dispose. Each intent later delivered to the
    // running activity is routed through handleNewIntent.
    DisposableEffect(navController) {
        val consumer = Consumer<Intent> { intent: Intent ->
            handleNewIntent(intent = intent, onEventSent = onEventSent)
        }
        activity.addOnNewIntentListener(consumer)
        onDispose { activity.removeOnNewIntentListener(consumer) }
    }

    // Handles the intent the activity was started with, unless it was already consumed.
    LaunchedEffect(Unit) {
        if (!activity.isIntentHandled()) {
            // activity.intent may be null, in which case no event is sent.
            activity.intent?.let { intent: Intent ->
                handleNewIntent(intent = intent, onEventSent = onEventSent)
            }
        }
    }

    // Shown while the view model's uiState is Loading and hidden for any other state.
    LoadingDialog(state.uiState is UiState.Loading)
}

/**
 * Looks up the minimum user type of the MAIN access level under the ONLINE_TRADE permission. A
 * null user, null permissions or a missing MAIN entry all fall back to STANDARD. hasAccess on the
 * possibly null user then decides: with access, GetRasadUrl is sent; without it, a message built
 * by CoreUtils.lockText for that minimum type is sent.
 */
internal fun checkLiveTradingAccess(user: User?, onEventSent: (MainContract.Event) -> Unit) {
    val minimumUserType: UserType =
        user?.permissions?.ONLINE_TRADE?.accessLevels?.get("MAIN")?.minimumUserType
            ?: UserType.STANDARD
    if (user.hasAccess(minimumUserType)) {
        onEventSent(MainContract.Event.GetRasadUrl)
    } else {
        onEventSent(
            MainContract.Event.ShowMessage(
                UiText.DynamicString(CoreUtils.lockText(minimumUserType))
            )
        )
    }
}

internal fun handleNewIntent(
    intent: Intent,
    onEventSent: (MainContract.Event) -> Unit
) {
    // A null dataString gives a null uri, and then both checks below fail, so the intent is
    // ignored.
    val uri: Uri? = intent.dataString?.toUri()
    when {
        // Checked first. A URI whose last path segment equals the simple class name of
        // Route.Notification, such as a path ending in /Notification, opens that tab even if the
        // path also contains /payment.
        uri?.lastPathSegment == Route.Notification::class.java.simpleName ->
            onEventSent(MainContract.Event.TabNavigation(Route.Notification))

        // A substring match on the path, so /payment/verify and /payments both qualify. The whole
        // URI string, query included, is passed on.
        uri?.path?.contains("/payment") == true ->
            onEventSent(MainContract.Event.HandlePaymentIntent(uri.toString()))
    }
}

/**
 * Every navigation first forces portrait and drops the landscape chart cache, then routes. Splash
 * and Auth go through the root controller with Route.Main as the second argument of
 * navigateAndClean. All other destinations use the nested controller, through navigateSingle or,
 * for tabs, bottomTabNavigation.
 */
private fun handleNavigationEffect(
    activity: BaseActivity,
    navController: NavHostController,
    rootNavController: NavController,
    navigation: MainContract.SideEffect.Navigation
) {
    // Done before the route switch, so a screen left in landscape does not carry that orientation
    // into the next destination.
    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    ChartCacheManager.removeLandScapeCache()
    when (navigation) {
        is MainContract.SideEffect.Navigation.ToOrderConfirmation ->
            navController.navigateSingle(Route.OrderConfirmation(navigation.uri))

        MainContract.SideEffect.Navigation.ToSplash ->
            rootNavController.navigateAndClean(Route.Splash, Route.Main)

        MainContract.SideEffect.Navigation.ToBuySubscription ->
            navController.navigateSingle(Route.BuySubscription)

        MainContract.SideEffect.Navigation.ToAuth ->
            rootNavController.navigateAndClean(Route.Auth, Route.Main)

        MainContract.SideEffect.Navigation.ToHistoricalMonitoring ->
            navController.navigateSingle(Route.HistoricalMonitoring)

        is MainContract.SideEffect.Navigation.TabNavigation ->
            navController.bottomTabNavigation(navigation.route)

        MainContract.SideEffect.Navigation.ToProfile ->
            navController.navigateSingle(Route.Profile)

        MainContract.SideEffect.Navigation.ToEditProfile ->
            navController.navigateSingle(Route.EditProfile)

        MainContract.SideEffect.Navigation.ToExtension ->
            navController.navigateSingle(Route.Extension)

        MainContract.SideEffect.Navigation.ToMarketMap ->
            navController.navigateSingle(Route.MarketMap)
    }
}

/**
 * Wires the view model into MainScreen with two controllers. The caller's root controller is used
 * for leaving the main area, and a nested one for screens inside it.
 */
@Composable
fun MainScreenRoute(
    navController: NavController,
    isDarkTheme: Boolean
) {
    // Remembered, so the nested back stack survives recomposition of this route.
    val nestedNavController = rememberNavController()
    val viewModel: MainViewModel = koinViewModel()
    // Reading value during composition subscribes this route, so each new state recomposes
    // MainScreen.
    val currentState: State<MainContract.State> = viewModel.state
    val activity: BaseActivity = localActivity()

    // A navigation effect travels from the effect flow through handleMainEffect into this lambda
    // and on to handleNavigationEffect.
    MainScreen(
        navController = nestedNavController,
        state = currentState.value,
        isDarkTheme = isDarkTheme,
        effectFlow = viewModel.effect,
        onEventSent = viewModel::setEvent,
        onNavigationRequested = { navigation ->
            handleNavigationEffect(
                activity = activity,
                navController = nestedNavController,
                rootNavController = navController,
                navigation = navigation
            )
        }
    )
}

/**
 * Returns the drawer entries in display order. Most entries only send an event: TabNavigation for
 * screens of the nested graph, or OnLinkClicked with a fixed address for web pages. The last entry
 * sends OnCloseDrawer and then calls onShareClick, which opens the local share sheet.
 */
@Composable
internal fun rememberDrawerItems(
    onLiveTradingClick: () -> Unit,
    onShareClick: () -> Unit,
    onEventSent: (MainContract.Event) -> Unit
): List<DrawerItems> {
    // Kept across recompositions and rebuilt when the live-trading click changes (it is keyed on
    // the user). LineItem entries act as separators between groups.
    return remember(onLiveTradingClick) {
        // Course and blogs are dropdowns whose children carry only a title and a link event. Blogs
        // passes expanded = false explicitly, while course uses the default.
        listOf(
            DrawerItems.SimpleDrawerItem(
                title = R.string.buy_subscription,
                icon = R.drawable.cart,
                click = { onEventSent(MainContract.Event.OnBuySubscriptionClicked) }
            ),
            DrawerItems.LineItem,
            DrawerItems.SimpleDrawerItem(
                title = R.string.live_trading,
                icon = R.drawable.chat,
                click = onLiveTradingClick
            ),
            // Symbol monitoring, dideban and technical are routes of the nested NavHost with no tab
            DrawerItems.SimpleDrawerItem(
                title = R.string.symbol_monitoring,
                icon = R.drawable.symbol_monitoring,
                click = { onEventSent(MainContract.Event.TabNavigation(Route.SymbolMonitoring)) }
            ),
            DrawerItems.SimpleDrawerItem(
                title = R.string.dideban,
                icon = R.drawable.dideban_icon,
                click = { onEventSent(MainContract.Event.TabNavigation(Route.Dideban)) }
            ),
            DrawerItems.SimpleDrawerItem(
                title = R.string.technical,
                icon = R.drawable.technical_icon,
                click = { onEventSent(MainContract.Event.TabNavigation(Route.Technical)) }
            ),
            DrawerItems.LineItem,
            DrawerItems.SimpleDrawerItem(
                title = R.string.show_guide,
                description = R.string.show_guide_suffix,
                icon = R.drawable.baseline_help_outline_24,
                click = { onEventSent(MainContract.Event.OnShowGuide) }
            ),
            DrawerItems.DropDownDrawerItem(
                title = R.string.course,
                icon = R.drawable.open_book,
                list = listOf(
                    DrawerItems.SimpleDrawerItem(
                        title = R.string.full_website_training,
                        click = { onEventSent(MainContract.Event.OnLinkClicked("https://site.example/workshop/")) }
                    ),
                    DrawerItems.SimpleDrawerItem(
                        title = R.string.roadmap,
                        click = { onEventSent(MainContract.Event.OnLinkClicked("https://site.example/road-map/")) }
                    ),
                    DrawerItems.SimpleDrawerItem(
                        title = R.string.free_signal,
                        click = { onEventSent(MainContract.Event.OnLinkClicked("https://site.example/free-signal-bourse/")) }
                    )
                )
            ),
            DrawerItems.DropDownDrawerItem(
                title = R.string.blogs,
                icon = R.drawable.blog,
                expanded = false,
                list = listOf(
                    DrawerItems.SimpleDrawerItem(
                        title = R.string.all_content,
                        click = { onEventSent(MainContract.Event.OnLinkClicked("https://site.example/blog/")) }
                    ),
                    DrawerItems.SimpleDrawerItem(
                        title = R.string.chart_reading_training,
                        click = { onEventSent(MainContract.Event.OnLinkClicked("https://site.example/category/tablokhani/")) }
                    ),
                    DrawerItems.SimpleDrawerItem(
                        title = R.string.technical_training,
                        click = { onEventSent(MainContract.Event.OnLinkClicked("https://site.example/category/technical/")) }
                    ),
                    DrawerItems.SimpleDrawerItem(
                        title = R.string.filter_writing_training,
                        click = { onEventSent(MainContract.Event.OnLinkClicked("https://site.example/category/filternevisi/")) }
                    ),
                    DrawerItems.SimpleDrawerItem(
                        title = R.string.website_training,
                        click = { onEventSent(MainContract.Event.OnLinkClicked("https://site.example/category/website-learning/")) }
                    ),
                    DrawerItems.SimpleDrawerItem(
                        title = R.string.market_reporting,
                        click = { onEventSent(MainContract.Event.OnLinkClicked("https://site.example/category/market-report/")) }
                    ),
                    DrawerItems.SimpleDrawerItem(
                        title = R.string.trading_psychology,
                        click = { onEventSent(MainContract.Event.OnLinkClicked("https://site.example/category/psychology-of-trading/")) }
                    ),
                    DrawerItems.SimpleDrawerItem(
                        title = R.string.news,
                        click = { onEventSent(MainContract.Event.OnLinkClicked("https://site.example/category/news/")) }
                    ),
                )
            ),
            DrawerItems.LineItem,
            DrawerItems.SimpleDrawerItem(
                title = R.string.install_extension,
                icon = R.drawable.extension_logo,
                click = { onEventSent(MainContract.Event.ToExtension) }
            ),
            DrawerItems.SimpleDrawerItem(
                title = R.string.stock_mart,
                description = R.string.stock_mart_suffix,
                icon = R.drawable.stock_mart_logo,
                click = { onEventSent(MainContract.Event.OnLinkClicked("https://stockmart.example/")) }
            ),
            DrawerItems.SimpleDrawerItem(
                title = R.string.journal,
                icon = R.drawable.baseline_event_note_24,
                click = { onEventSent(MainContract.Event.OnLinkClicked("https://store.example/products/journal")) }
            ),
            DrawerItems.LineItem,
            DrawerItems.SimpleDrawerItem(
                title = R.string.call_us,
                icon = R.drawable.phone,
                click = { onEventSent(MainContract.Event.OnLinkClicked("https://site.example/contact/")) }
            ),
            DrawerItems.SimpleDrawerItem(
                title = R.string.about_us,
                icon = R.drawable.info_circle,
                click = {
                    onEventSent(MainContract.Event.OnCloseDrawer)
                    onShareClick()
                }
            )
        )
    }
}
