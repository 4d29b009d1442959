/*
 * Shows the splash screen and turns the view model's state and one-shot effects into UI and
 * navigation. SplashScreenRoute gets the view model from Koin, reads its state, and hands the
 * effect flow, event sender and a navigation callback to SplashScreen. SplashScreen collects
 * effects: StartAnimation reveals the logo and slogan and then sends FetchSession, while a
 * navigation effect dismisses any visible snackbar and is passed back to the route. The session
 * state then drives the bottom area, which shows a loading indicator, a retry control, or nothing.
 */
package ir.telmeVan.application.presentation.splash

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.R
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController
import ir.telmeVan.core.base.BaseActivity
import ir.telmeVan.core.components.Loading
import ir.telmeVan.core.components.Refresh
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.navigation.Route
import ir.telmeVan.core.navigation.navigateAndClean
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.theme.darkOnSurface
import ir.telmeVan.core.utils.localActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel

@Composable
fun SplashScreenRoute(navController: NavHostController) {
    val viewmodel: SplashViewModel = koinViewModel()
    // State is read by delegation, so the route recomposes whenever the view model's state value
    // changes.
    val state by viewmodel.state

    SplashScreen(
        state = state,
        effectFlow = viewmodel.effect,
        onEventSent = viewmodel::setEvent,
        onNavigationRequested = {
            when (it) {
                SplashContract.SideEffect.Navigation.ToIntro -> {
                    // Every branch calls navigateAndClean with its own destination and
                    // Route.Splash as the second argument.
                    navController.navigateAndClean(Route.Intro, Route.Splash)
                }
                SplashContract.SideEffect.Navigation.ToMain -> {
                    navController.navigateAndClean(Route.Main, Route.Splash)
                }
                SplashContract.SideEffect.Navigation.ToAuth -> {
                    navController.navigateAndClean(Route.Auth, Route.Splash)
                }
            }
        }
    )
}

@Composable
private fun SplashScreen(
    state: SplashContract.State,
    effectFlow: Flow<SplashContract.SideEffect>?,
    onEventSent: (event: SplashContract.Event) -> Unit,
    onNavigationRequested: (navigationEffect: SplashContract.SideEffect.Navigation) -> Unit
) {
    val activity = localActivity()

    // Starts false, so the logo is hidden on first composition. Only StartAnimation sets it, which
    // starts the AnimatedVisibility enter transition.
    var showSplashIcon by remember { mutableStateOf(false) }

    // Keyed on effectFlow, so collection restarts if a different flow instance is passed in. A
    // null flow means no effects are handled. The delays suspend this collector, so later effects
    // wait until a StartAnimation branch finishes.
    LaunchedEffect(effectFlow) {
        effectFlow?.collect { effect ->
            when (effect) {
                SplashContract.SideEffect.StartAnimation -> {
                    // Timing trace: the icon appears at 50 ms and its 500 ms slide and fade end
                    // near 550 ms. FetchSession is sent at about 1050 ms, just after the slogan's
                    // 1000 ms fade, which starts at about 50 ms.
                    delay(50)
                    showSplashIcon = true
                    delay(1000)
                    onEventSent(SplashContract.Event.FetchSession)
                }

                is SplashContract.SideEffect.Navigation -> {
                    // Dismisses whatever snackbar the activity's host is showing, if any, before
                    // the navigation callback runs.
                    activity.snackBarHostState.currentSnackbarData?.dismiss()
                    onNavigationRequested(effect)
                }
            }
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = MaterialTheme.colorScheme.primary
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = AppTheme.dimensions.paddingMedium, vertical = AppTheme.dimensions.paddingSmall),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives this column all height left after the bottom status area, so
            // Loading or Refresh stay at the bottom under Arrangement.Bottom.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                AnimatedVisibility(
                    modifier = Modifier.fillMaxSize(),
                    visible = showSplashIcon,
                    enter = slideInVertically(animationSpec = tween(500)) { it / 2 } +
                            fadeIn(animationSpec = tween(500))
                ) {
                    Column(verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.marginMedium,
                        Alignment.CenterVertically), horizontalAlignment = Alignment.CenterHorizontally) {
                      Image(painter = painterResource(R.drawable.app_logo), contentDescription = null, modifier = Modifier
                          .size(108.dp), contentScale = ContentScale.Fit, colorFilter = ColorFilter.tint(darkOnSurface))
                      Text(text = stringResource(R.string.slogan), fontWeight = FontWeight.Bold, color = darkOnSurface,
                          modifier = Modifier.animateEnterExit(enter = fadeIn(tween(durationMillis = 1000)) +
                          expandHorizontally(tween(durationMillis = 1000), expandFrom = Alignment.CenterHorizontally), exit =
                          fadeOut()), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelMedium)
                    }
                }
            }

            // Only Error and Loading draw anything here; any other state leaves the bottom area
            // empty.
            when (val session = state.dataState) {
                is UiState.Error -> {
                    Refresh {
                        // Retry sends the same FetchSession event that the animation sends.
                        onEventSent(SplashContract.Event.FetchSession)
                    }
                    // The range is inclusive. A 404 shows its message under the retry control,
                    // while a 500 shows the retry control alone.
                    if (session.error.code in 400..499) {
                        Text(
                            text = session.error.message.asString(),
                            color = darkOnSurface,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }

                is UiState.Loading -> {
                    Loading(color = darkOnSurface)
                }

                else -> {}
            }
        }
    }
}
