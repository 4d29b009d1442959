/*
 * Hosts the app's Compose navigation. CreateView makes a nav controller that starts at Splash and
 * registers the Splash, Intro, Auth and Main destinations, each sharing that controller.
 * onNewIntent calls setHandleIntent(false) when the Auth screen is showing, then stores the new
 * intent.
 */
package ir.telmeVan.application.presentation

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import ir.telmeVan.application.presentation.auth.AuthScreenRoute
import ir.telmeVan.application.presentation.intro.IntroScreenRoute
import ir.telmeVan.application.presentation.main.MainScreenRoute
import ir.telmeVan.application.presentation.splash.SplashScreenRoute
import ir.telmeVan.core.base.BaseActivity
import ir.telmeVan.core.navigation.Route

class MainActivity : BaseActivity() {

    /**
     * Set inside CreateView, so it can still be unset when onNewIntent runs, hence the
     * isInitialized check there.
     */
    lateinit var navHostController: NavHostController

    private fun setupNavGraph(isDarkMode: Boolean, graphBuilder: NavGraphBuilder) {
        graphBuilder.composable<Route.Splash> {
            SplashScreenRoute(navHostController)
        }
        graphBuilder.composable<Route.Intro> {
            IntroScreenRoute(navHostController)
        }
        graphBuilder.composable<Route.Auth> {
            AuthScreenRoute(navHostController)
        }
        graphBuilder.composable<Route.Main> {
            // Only Main receives the dark-mode flag.
            MainScreenRoute(navHostController, isDarkMode)
        }
    }

    @Composable
    override fun CreateView(isDarkMode: Boolean) {
        // rememberNavController returns the same controller on recomposition, so this field keeps
        // one instance.
        navHostController = rememberNavController()
        NavHost(navHostController, Route.Splash) {
            setupNavGraph(isDarkMode, this)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (::navHostController.isInitialized &&
            (navHostController.currentBackStackEntry?.destination?.route) == (Route.Auth::class.java.canonicalName)) {
            setHandleIntent(false)
        }
        // Makes later getIntent calls return this new intent rather than the one that started the
        // activity.
        setIntent(intent)
    }
}
