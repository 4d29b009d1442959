/*
 * Extends NavController with helpers that navigate to typed route objects, mostly by comparing the
 * current route string with the route class's canonical name, and with Koin ViewModel lookups
 * scoped to a back stack entry.
 */
@file:JvmName("NavigationKt")

package ir.telmeVan.core.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import org.koin.androidx.compose.koinViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.navOptions

fun <T : Any> NavController.bottomTabNavigation(route: T) {
    // Exact match: any other route pops to the start destination, saving and restoring state.
    if (currentBackStackEntry?.destination?.route != route.javaClass.canonicalName) {
        navigate(route) {
            popUpTo(graph.findStartDestination().id) {
                saveState = true
            }
            launchSingleTop = true
            restoreState = true
        }
        return
    }
    // Already on this route: navigates again with no pop or single-top options.
    navigate(route)
}

/**
 * Pops up to and including startDeputation, then shows route as a single top entry.
 */
fun <T : Any> NavController.navigateAndClean(route: T, startDeputation: T) {
    navigate(route) {
        popUpTo(startDeputation) {
            inclusive = true
        }
        launchSingleTop = true
    }
}

// Navigates only when the current destination is known and does not already show this route
fun <T : Any> NavController.navigateSafely(route: T) {
    val currentRoute = currentBackStackEntry?.destination?.route
    val canonicalName = route.javaClass.canonicalName
    // Uses contains, so a route string with arguments after the class name still matches.
    if (canonicalName != null && currentRoute?.contains(canonicalName, false) == false) {
        navigate(route) {
            launchSingleTop = true
        }
    }
}

fun <T : Any> NavController.navigateSingle(route: T) {
    val currentRoute = currentBackStackEntry?.destination?.route
    val canonicalName = route.javaClass.canonicalName
    if (canonicalName != null && currentRoute?.contains(canonicalName, false) == false) {
        navigate(route) {
            popUpTo(graph.findStartDestination().id) {
                saveState = true
            }
            launchSingleTop = true
            // Start-destination state is saved on pop, but this destination is not restored, so it
            // opens fresh.
            restoreState = false
        }
        return
    }
    // Also reached when there is no current entry, since a null route makes the check false.
    navigate(route)
}

// Pops only while the current entry is resumed, ignoring repeated back presses during transitions
fun NavController.popBackStackSafely() {
    val entry = currentBackStackEntry ?: return
    if (entry.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        popBackStack()
    }
}

@Composable
inline fun <reified T : ViewModel> NavController.sharedViewModel(): T {
    // Scopes to the start destination's entry so screens under it share one instance.
    val navGraphRoute = graph.startDestinationRoute ?: return koinViewModel()
    val parentEntry = getBackStackEntry(navGraphRoute)
    return koinViewModel(viewModelStoreOwner = parentEntry)
}

fun NavController.toStartDestination() {
    val startRoute = graph.findStartDestination().route
    if (startRoute != null) {
        navigate(startRoute, navOptions {
            popUpTo(graph.findStartDestination().id) {}
            launchSingleTop = true
            restoreState = true
        })
    }
}

@Composable
inline fun <reified T : ViewModel> NavController.sharedViewModel(route: Route): T {
    val backStackEntry = currentBackStackEntry
    // Reruns when the top entry changes; the !! throws for classes without a canonical name, such
    // as anonymous ones.
    val parentEntry = remember(backStackEntry) {
        getBackStackEntry(route.javaClass.canonicalName!!)
    }
    return koinViewModel(viewModelStoreOwner = parentEntry)
}
