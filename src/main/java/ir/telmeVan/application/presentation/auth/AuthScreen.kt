/*
 * Runs the authentication flow. The public route gets AuthViewModel from Koin and turns its
 * navigation side effects into moves on the outer nav controller. The private screen collects
 * those effects and hosts a nested NavHost with phone-number, password, OTP and forget-password
 * steps. The inner steps receive only the nested controller, so moving to main or splash goes
 * through the effect flow. A scaffold around the graph shows snackbars above the keyboard and the
 * system bar.
 */
package ir.telmeVan.application.presentation.auth

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import ir.telmeVan.application.presentation.auth.AuthContract.SideEffect
import ir.telmeVan.application.presentation.auth.AuthContract.SideEffect.Navigation
import ir.telmeVan.application.presentation.components.CustomSnackbarHost
import ir.telmeVan.core.navigation.Route
import ir.telmeVan.core.navigation.navigateAndClean
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.localActivity
import ir.telmeVan.login.presentation.ui.ForgetPasswordScreenRoute
import ir.telmeVan.login.presentation.ui.LoginScreenRoute
import ir.telmeVan.login.presentation.ui.OtpScreenRoute
import ir.telmeVan.login.presentation.ui.PasswordScreenRoute
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel

@Composable
fun AuthScreenRoute(navController: NavController) {

    // @formatter:off
    AuthScreen(
        effectFlow = koinViewModel<AuthViewModel>().effect,
        onNavigationRequested = {
            when (it) {
                // Both branches pass Route.Auth as the second argument of navigateAndClean, so if
                // the auth route changes, both branches must change with it.
                Navigation.ToMain -> navController.navigateAndClean(Route.Main, Route.Auth)
                Navigation.ToSplash -> navController.navigateAndClean(Route.Splash, Route.Auth)
            }
        }
    )
    // @formatter:on
}

/**
 * effectFlow may be null; in that case no effects are collected and only the nested graph is
 * shown.
 */
@Composable
private fun AuthScreen(effectFlow: Flow<SideEffect>?, onNavigationRequested: (Navigation) -> Unit) {

    // @formatter:off
    val authNavController = rememberNavController()
    // Supplies the snackbar host state that the scaffold below uses, instead of a state created by
    // this screen.
    val activity = localActivity()
    // The effect is keyed on the flow instance: a new flow cancels the old collector and starts a
    // new one, and collection stops when this composable leaves composition.
    LaunchedEffect(effectFlow) {
        // Navigation is the only effect type, and each one is passed unchanged to the caller's
        // handler.
        effectFlow?.collect { effect ->
            when (effect) {
                is Navigation -> onNavigationRequested(effect)
            }
        }
    }
    // The snackbar's bottom padding adds the keyboard and system-bar bottom insets to
    // paddingMedium. For example, a 300.dp keyboard and a 48.dp bar give 348.dp plus
    // paddingMedium, which keeps the snackbar visible above both. In the nested graph, forward
    // navigation slides screens toward End and back navigation slides toward Start, each over 500
    // ms.
    Scaffold(snackbarHost = {
        val insets = WindowInsets.ime.asPaddingValues().calculateBottomPadding() + WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
        CustomSnackbarHost(
            Modifier.padding(bottom = AppTheme.dimensions.paddingMedium + insets),
            activity.snackBarHostState
        )
    }) { innerPadding ->
        NavHost(
            authNavController,
            startDestination = Route.PhoneNumber,
            modifier = Modifier.padding(innerPadding),
            // The login screens share one view model, scoped to this graph's entry by its route.
            route = Route.Auth::class,
            enterTransition = {
                slideIntoContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.End,
                    animationSpec = tween(500)
                )
            },
            exitTransition = {
                slideOutOfContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.End,
                    animationSpec = tween(500)
                )
            },
            popEnterTransition = {
                slideIntoContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Start,
                    animationSpec = tween(500)
                )
            },
            popExitTransition = {
                slideOutOfContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Start,
                    animationSpec = tween(500)
                )
            },
            builder = {
                composable<Route.PhoneNumber> { LoginScreenRoute(authNavController) }
                composable<Route.Password> { PasswordScreenRoute(authNavController) }
                composable<Route.Otp> { OtpScreenRoute(authNavController) }
                composable<Route.ForgetPassword> { ForgetPasswordScreenRoute(authNavController) }
            }
        )
    }
    // @formatter:on
}
