/*
 * Shows one chart full screen in landscape, using the instant monitoring view model shared with
 * the graph's start destination. The route builds the view model and passes its current state and
 * effect flow to the private screen. It maps Navigation.Back effects to popping the back stack.
 * The screen draws a Rasad or Sanaye chart from state.fullScreenChart and forwards label clicks as
 * events. Every kind of back sends Event.Back and then picks the orientation from the previous
 * back stack entry's route.
 */
package ir.telmeVan.instantmonitoring.presentation.ui

import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import ir.telmeVan.core.base.BaseActivity
import ir.telmeVan.core.components.OrientationEffect
import ir.telmeVan.core.navigation.Route
import ir.telmeVan.core.utils.localActivity
import ir.telmeVan.instantmonitoring.model.RasadChart
import ir.telmeVan.instantmonitoring.model.SanayeChart
import ir.telmeVan.instantmonitoring.model.SanayeChartSeries
import ir.telmeVan.instantmonitoring.presentation.components.FullLightWeightChart
import ir.telmeVan.instantmonitoring.presentation.components.FullSanayeLightWeightChart
import ir.telmeVan.instantmonitoring.presentation.ui.InstantMonitoringContract.Event
import ir.telmeVan.instantmonitoring.presentation.ui.InstantMonitoringContract.SideEffect
import ir.telmeVan.instantmonitoring.presentation.ui.InstantMonitoringContract.State
import ir.telmeVan.lightweightcharts.models.BaseChartSeries
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel

@Composable
private fun FullChartScreen(
    navController: NavController,
    state: State,
    effect: Flow<SideEffect>?,
    onEvent: (Event) -> Unit,
    onNavigationRequested: (SideEffect.Navigation) -> Unit,
) {
    val activity = localActivity()
    // Landscape is requested while this screen is shown. The back handlers below set the
    // orientation for the screen returned to.
    OrientationEffect(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
    // Collection restarts when the effect flow instance changes and does nothing while it is null.
    // ShowMessage goes to the activity's snackbar, and any other effect type is ignored.
    LaunchedEffect(effect) {
        effect?.collect { sideEffect ->
            when (sideEffect) {
                is SideEffect.Navigation -> onNavigationRequested(sideEffect)

                is SideEffect.ShowMessage -> activity.showSnackBar(sideEffect.message)

                else -> {}
            }
        }
    }

    BackHandler(onBack = { onBackNavigated(onEvent, navController, activity) })

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Nothing is drawn when fullScreenChart is null or of another type. Each branch remembers
        // its label lambda keyed on onEvent, so the lambda is kept across recompositions unless
        // onEvent changes.
        state.fullScreenChart?.let { item ->
            when (item) {
                is RasadChart -> FullLightWeightChart(
                    data = state.rasadData,
                    user = state.user,
                    chart = item,
                    timeRange = state.selectedTime,
                    onLabelsClicked = remember(onEvent) { { index: Int, series: BaseChartSeries ->
                        onRasadLabelClicked(onEvent, index, series)
                    } },
                    onFullScreenClicked = { onRasadBackClicked(onEvent, navController, activity) }
                )

                is SanayeChart -> FullSanayeLightWeightChart(
                    user = state.user,
                    data = state.sanayeData,
                    chart = item,
                    timeRange = state.selectedTime,
                    onLabelsClicked = remember(onEvent) { { index: Int, series: SanayeChartSeries ->
                        onSanayeLabelClicked(onEvent, index, series)
                    } },
                    onFullScreenClicked = { onSanayeBackClicked(onEvent, navController, activity) }
                )

                else -> {}
            }
        }
    }
}

@Composable
fun FullChartScreenRoute(navController: NavController) {
    // The view model is scoped to the graph's start destination when it has a route.
    val startRoute = navController.graph.startDestinationRoute
    // When the start destination has no route, the view model comes from koinViewModel's default
    // owner and is not shared with the start destination.
    val model: InstantMonitoringViewModel = if (startRoute == null) {
        koinViewModel()
    } else {
        // getBackStackEntry throws if startRoute is not on the back stack, so this screen must be
        // reached from inside that graph.
        koinViewModel(viewModelStoreOwner = navController.getBackStackEntry(startRoute))
    }
    FullChartScreen(
        navController = navController,
        state = model.state.value,
        effect = model.effect,
        onEvent = model::setEvent,
        onNavigationRequested = { onNavigationEffect(navController, it) },
    )
}

/**
 * Rasad and Sanaye label clicks both become Event.OnChartLabelClicked with the tapped index and
 * series.
 */
private fun onRasadLabelClicked(onEvent: (Event) -> Unit, index: Int, item: BaseChartSeries) {
    onEvent(Event.OnChartLabelClicked(index, item))
}

private fun onBackNavigated(
    onEvent: (Event) -> Unit,
    navController: NavController,
    activity: BaseActivity,
) {
    // Event.Back is sent first, so the view model gets it even when no orientation change follows.
    onEvent(Event.Back)
    val route = navController.previousBackStackEntry?.destination?.route
    // Compares against the canonical class name. Portrait is forced unless the previous route is
    // exactly that string. Otherwise the orientation is left as it is, unlike the on-screen back
    // buttons.
    if (route != Route.RasadGridView::class.java.canonicalName)
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}

private fun onRasadBackClicked(
    onEvent: (Event) -> Unit,
    navController: NavController,
    activity: BaseActivity,
) {
    onEvent(Event.Back)
    // Example: if there is no previous entry, route is null, which differs from the class name, so
    // portrait is set.
    val route = navController.previousBackStackEntry?.destination?.route
    // The previous route is read right after Event.Back is sent. RasadGridView gets landscape back; any
    // other route gets portrait.
    activity.requestedOrientation =
        if (route != Route.RasadGridView::class.java.canonicalName)
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
}

/**
 * Makes the same orientation choice as onRasadBackClicked: landscape only when the previous route
 * equals RasadGridView's canonical class name.
 */
private fun onSanayeBackClicked(
    onEvent: (Event) -> Unit,
    navController: NavController,
    activity: BaseActivity,
) {
    onEvent(Event.Back)
    val route = navController.previousBackStackEntry?.destination?.route
    activity.requestedOrientation =
        if (route != Route.RasadGridView::class.java.canonicalName)
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
}

private fun onSanayeLabelClicked(onEvent: (Event) -> Unit, index: Int, item: SanayeChartSeries) {
    onEvent(Event.OnChartLabelClicked(index, item))
}

private fun onNavigationEffect(
    navController: NavController,
    navigation: SideEffect.Navigation,
) {
    // Only Back pops the stack. Any other Navigation value does nothing here.
    if (navigation is SideEffect.Navigation.Back) {
        navController.popBackStack()
    }
}
