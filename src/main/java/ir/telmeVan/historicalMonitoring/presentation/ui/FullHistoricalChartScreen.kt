/*
 * Shows the landscape full-screen historical chart, using the view model scoped to the navigation
 * graph's start destination. The route composable reads that view model's state and effect flow
 * and passes them to a private screen. The screen requests landscape, collects side effects
 * through FullHistoricalChartEffectCollector, and draws the chart only when both a full-screen
 * chart and a category are set. User actions become HistoricalMonitoringContract events through
 * small helpers. The back paths send Back and then pick the activity orientation from the previous
 * back-stack route, and a Navigation.Back effect pops the back stack.
 */
package ir.telmeVan.historicalmonitoring.presentation.ui

import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import ir.telmeVan.core.base.BaseActivity
import ir.telmeVan.core.components.OrientationEffect
import ir.telmeVan.core.navigation.Route
import ir.telmeVan.core.utils.localActivity
import ir.telmeVan.historicalmonitoring.models.HistoricalChart
import ir.telmeVan.historicalmonitoring.models.HistoricalChartCategory
import ir.telmeVan.historicalmonitoring.presentation.components.FullHistoricalLightWeightChart
import com.tradingview.lightweightcharts.api.series.models.TimeRange
import ir.telmeVan.lightweightcharts.models.ChartItem
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel

@Composable
private fun FullHistoricalChartScreen(
    navController: NavController,
    state: HistoricalMonitoringContract.State,
    effectFlow: Flow<HistoricalMonitoringContract.SideEffect>?,
    onEvent: (HistoricalMonitoringContract.Event) -> Unit,
    onNavigationRequested: (HistoricalMonitoringContract.SideEffect.Navigation) -> Unit
) {
    // The activity is read once here so that both the effect collector and the back helpers can
    // change orientation or show messages.
    val activity = localActivity()

    // The back helpers below set the orientation themselves before this screen is left.
    OrientationEffect(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)

    // Keyed on the flow instance, so collection restarts only when a different flow is passed in.
    // It is cancelled when the screen leaves composition, and a null flow collects nothing.
    LaunchedEffect(effectFlow) {
        effectFlow?.collect(FullHistoricalChartEffectCollector(onNavigationRequested, activity))
    }

    // Nothing in this handler pops the back stack; in the shown code, popping happens only when a
    // Navigation.Back effect reaches handleNavigationSideEffect.
    BackHandler { onFullChartBack(onEvent, navController, activity) }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both fields must be non-null, otherwise the column stays empty. The reset and range
        // callbacks are remembered on onEvent, so the chart receives the same lambdas across
        // recompositions.
        state.fullScreenChart?.let { chart ->
            state.fullScreenCategory?.let { category ->
                FullHistoricalLightWeightChart(
                    localHistoricalSymbolModels = state.data,
                    user = state.user,
                    chart = chart,
                    category = category,
                    isDottedLineDisplayEnable = state.isDottedLineDisplayEnable,
                    isLogarithmicDisplayEnable = state.isLogarithmicDisplayEnable,
                    onChartLabelClicked = { intervalEnum, item ->
                        onChartLabelClicked(onEvent, chart, intervalEnum, item)
                    },
                    onResetCategory = remember(onEvent) { { cat -> onResetDefaultChartClicked(onEvent, cat) } },
                    onRangeChanged = remember(onEvent) { { range -> onTimeRangeChanged(onEvent, range) } },
                    onBack = { onHistoricalBack(onEvent, navController, activity) }
                )
            }
        }
    }
}

@Composable
fun FullHistoricalChartScreenRoute(
    navController: NavController
) {
    // The start destination's entry is used as the owner, so this screen shares that entry's
    // HistoricalMonitoringViewModel. getBackStackEntry throws if that route is not on the back
    // stack.
    val entryId = navController.graph.startDestinationRoute
    val parentEntry: ViewModelStoreOwner = if (entryId != null) {
        navController.getBackStackEntry(entryId)
    } else {
        // When the graph has no start route, this falls back to the nearest composition owner and
        // fails fast if there is none.
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    }

    val viewModel: HistoricalMonitoringViewModel = koinViewModel(
        viewModelStoreOwner = parentEntry
    )

    // This is a delegated read, so the composable recomposes whenever the view model publishes new
    // state.
    val state by viewModel.state

    FullHistoricalChartScreen(
        navController = navController,
        state = state,
        effectFlow = viewModel.effect,
        onEvent = viewModel::setEvent,
        onNavigationRequested = { selection -> handleNavigationSideEffect(navController,selection) }
    )
}

private fun onResetDefaultChartClicked(
    onEvent: (HistoricalMonitoringContract.Event) -> Unit,
    category: HistoricalChartCategory
) {
    onEvent(HistoricalMonitoringContract.Event.OnResetDefaultChartClicked(category))
}

private fun handleNavigationSideEffect(
    navController: NavController,
    selection: HistoricalMonitoringContract.SideEffect.Navigation
) {
    // Only Back is acted on here; all other navigation effects are ignored on this screen.
    when (selection) {
        is HistoricalMonitoringContract.SideEffect.Navigation.Back -> {
            navController.popBackStack()
        }

        else -> {}
    }
}

// System back: restores portrait unless the destination being returned to is the full chart
private fun onFullChartBack(
    onEvent: (HistoricalMonitoringContract.Event) -> Unit,
    navController: NavController,
    activity: BaseActivity
) {
    // The event is sent first, and then the orientation is chosen from the entry below this one.
    // For example, if the previous route is the full chart route, landscape is kept; any other
    // route, or no previous entry, gives portrait.
    onEvent(HistoricalMonitoringContract.Event.Back)
    val destinationRoute = navController.previousBackStackEntry?.destination?.route
    if (destinationRoute !=Route.HistoricalFullChart::class.java.canonicalName ) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

}

// Chart back button: portrait when returning to the monitoring screen, landscape otherwise
private fun onHistoricalBack(
    onEvent: (HistoricalMonitoringContract.Event) -> Unit,
    navController: NavController,
    activity: BaseActivity
) {
    onEvent(HistoricalMonitoringContract.Event.Back)
    val destinationRoute = navController.previousBackStackEntry?.destination?.route
    // Unlike onFullChartBack, this path defaults to landscape: only the monitoring route gets
    // portrait, and a null previous route keeps landscape.
    activity.requestedOrientation =
        if (destinationRoute == Route.HistoricalMonitoring::class.java.canonicalName)
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
}

private fun onTimeRangeChanged(
    onEvent: (HistoricalMonitoringContract.Event) -> Unit,
    newRange: TimeRange
) {
    // Each new visible range is passed straight through as an event, with no filtering of repeated
    // ranges.
    onEvent(HistoricalMonitoringContract.Event.OnTimeRangeChanged(newRange))
}

private fun onChartLabelClicked(
    onEvent: (HistoricalMonitoringContract.Event) -> Unit,
    chart: HistoricalChart,
    intervalEnum: Int,
    item: ChartItem
) {
    // intervalEnum is sent as the event's index, together with the id of the chart currently shown
    // full screen.
    onEvent(
        HistoricalMonitoringContract.Event.OnChartLabelClicked(
            chartId = chart.id,
            index = intervalEnum,
            chartItem = item
        )
    )
}
