/*
 * Shows the charts of the current selection in a three-column landscape grid. It shares one view
 * model with the other monitoring routes, so it reads the same state as the list. The screen
 * forces landscape on entry. The system back and each card's grid button both run one lambda,
 * which requests portrait and sends BackGridView. Navigation happens only when the view model
 * answers through its effect flow: Back pops this route and ToFullScreen opens the full chart
 * route.
 */
package ir.telmeVan.instantmonitoring.presentation.ui

import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import ir.telmeVan.core.components.OrientationEffect
import ir.telmeVan.core.navigation.Route
import ir.telmeVan.core.utils.localActivity
import ir.telmeVan.instantmonitoring.model.RasadChart
import ir.telmeVan.instantmonitoring.presentation.components.GridLightWeightChart
import ir.telmeVan.instantmonitoring.presentation.ui.InstantMonitoringContract.Event
import ir.telmeVan.instantmonitoring.presentation.ui.InstantMonitoringContract.SideEffect
import org.koin.androidx.compose.koinViewModel

/**
 * The charts of one category side by side, three a row, in landscape. "list_view" and back return
 * to the list in portrait.
 */
@Composable
fun GridChartsScreenRoute(navController: NavController) {
    // The same owner as the list and full-screen routes, so the grid sees the list's charts.
    val startRoute = navController.graph.startDestinationRoute
    // With no start route the view model falls back to koinViewModel's default owner. That gives a
    // separate instance, which does not hold the list's charts.
    val viewModel: InstantMonitoringViewModel = if (startRoute == null) koinViewModel()
    else koinViewModel(viewModelStoreOwner = navController.getBackStackEntry(startRoute))
    // Reading .value during composition subscribes this composable, so each new state recomposes
    // the grid.
    val state = viewModel.state.value
    val activity = localActivity()

    OrientationEffect(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
    // Portrait is requested at once, even though the pop itself waits for the view model's Back
    // effect to come back through the flow.
    val backToList = {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        viewModel.setEvent(Event.BackGridView)
    }
    BackHandler(onBack = backToList)

    // Keyed on the flow object, so collection starts once and survives recompositions. It stops
    // when the screen leaves composition.
    LaunchedEffect(viewModel.effect) {
        viewModel.effect.collect { effect ->
            when (effect) {
                SideEffect.Navigation.Back -> navController.popBackStack()
                SideEffect.Navigation.ToFullScreen -> navController.navigate(Route.RasadFullChart)
                is SideEffect.ShowMessage -> activity.showSnackBar(effect.message)
                else -> {}
            }
        }
    }

    LazyVerticalGrid(columns = GridCells.Fixed(3)) {
        // filterIsInstance drops any gridCharts entry that is not a RasadChart. Keys give each
        // chart a stable cell, and two charts with the same id would make the lazy grid throw.
        items(state.gridCharts.filterIsInstance<RasadChart>(), key = { it.id }) { chart ->
            GridLightWeightChart(
                data = state.rasadData,
                user = state.user,
                chart = chart,
                timeRange = state.selectedTime,
                onLabelsClicked = { index, series -> viewModel.setEvent(Event.OnChartLabelClicked(index, series)) },
                onFullScreenClicked = { viewModel.setEvent(Event.OnFullScreenClicked(chart)) },
                onGridViewClicked = backToList,
            )
        }
    }
}
