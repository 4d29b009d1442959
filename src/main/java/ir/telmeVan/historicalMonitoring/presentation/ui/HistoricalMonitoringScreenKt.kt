/*
 * Shows two stacked, linked market charts from a view model's state and turns user actions into
 * contract events. The route composable finds the view model, reads its state and passes the
 * effect flow and setEvent to the private screen. The screen routes navigation side effects back
 * to the route and shows message side effects as snackbars. It picks both charts from state.charts
 * by the two selected categories and links their crosshair and zoom. A local flag, separate from
 * the view model state, controls the settings sheet.
 */
package ir.telmeVan.historicalmonitoring.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import ir.telmeVan.core.components.OrientationEffect
import ir.telmeVan.core.components.PullToRefresh
import ir.telmeVan.core.components.ShowcaseLayout
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.navigation.Route
import ir.telmeVan.core.navigation.popBackStackSafely
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.localActivity
import ir.telmeVan.historicalmonitoring.presentation.components.HistoricalLightWeightChart
import ir.telmeVan.historicalmonitoring.presentation.components.HistoricalTopBar
import ir.telmeVan.historicalmonitoring.presentation.components.SettingsBottomSheet
import ir.telmeVan.historicalmonitoring.presentation.components.SyncCrosshair
import ir.telmeVan.historicalmonitoring.presentation.components.SyncZoomEffect
import ir.telmeVan.historicalmonitoring.presentation.components.rememberChartAccess
import ir.telmeVan.historicalmonitoring.presentation.components.rememberHistoricalChart
import ir.telmeVan.historicalmonitoring.presentation.ui.HistoricalMonitoringContract.Event
import ir.telmeVan.historicalmonitoring.presentation.ui.HistoricalMonitoringContract.Event.OnChartLabelClicked
import ir.telmeVan.historicalmonitoring.presentation.ui.HistoricalMonitoringContract.Event.OnDefaultSettingsClicked
import ir.telmeVan.historicalmonitoring.presentation.ui.HistoricalMonitoringContract.Event.OnDottedLinesDisplayClicked
import ir.telmeVan.historicalmonitoring.presentation.ui.HistoricalMonitoringContract.Event.OnFirstCategorySelected
import ir.telmeVan.historicalmonitoring.presentation.ui.HistoricalMonitoringContract.Event.OnFullScreenClicked
import ir.telmeVan.historicalmonitoring.presentation.ui.HistoricalMonitoringContract.Event.OnLogarithmicDisplayClicked
import ir.telmeVan.historicalmonitoring.presentation.ui.HistoricalMonitoringContract.Event.OnResetDefaultChartClicked
import ir.telmeVan.historicalmonitoring.presentation.ui.HistoricalMonitoringContract.Event.OnSecondCategorySelected
import ir.telmeVan.historicalmonitoring.presentation.ui.HistoricalMonitoringContract.Event.OnTimeRangeChanged
import ir.telmeVan.historicalmonitoring.presentation.ui.HistoricalMonitoringContract.Event.Reload
import ir.telmeVan.historicalmonitoring.presentation.ui.HistoricalMonitoringContract.SideEffect
import ir.telmeVan.historicalmonitoring.presentation.ui.HistoricalMonitoringContract.SideEffect.Navigation
import ir.telmeVan.historicalmonitoring.presentation.ui.HistoricalMonitoringContract.State
import ir.telmeVan.historicalmonitoring.utils.Utils
import ir.telmeVan.lightweightcharts.view.ChartShimmer
import ir.telmeVan.lightweightcharts.api.series.models.MouseEventParams
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel

/**
 * Stateless screen body: it reads everything from state and reports changes only through
 * onEventSent, onNavigationRequested and onDrawerClicked, so it holds no logic of its own beyond
 * how the charts are laid out and linked.
 */
@Composable
private fun HistoricalMonitoringScreen(
  onDrawerClicked: () -> Unit,
  state: State,
  effectFlow: Flow<SideEffect>?,
  onEventSent: (event: Event) -> Unit,
  onNavigationRequested: (navigationEffect: Navigation) -> Unit,
) {
  // The activity is used as the chart context, for reading preferences in the default-zoom
  // handler, and to show snackbars for ShowMessage effects.
  val activity = localActivity()
  var showSettingsBottomSheet by remember { mutableStateOf(false) }

  // Keyed on the flow instance, so collection restarts if a different flow is passed; a null flow
  // collects nothing, and neither navigation nor messages are delivered.
  LaunchedEffect(effectFlow) {
    effectFlow?.collect { effect ->
      when (effect) {
        is Navigation -> onNavigationRequested(effect)
        is SideEffect.ShowMessage -> activity.showSnackBar(effect.message)
      }
    }
  }

  OrientationEffect()

  // The showcase lambda supplies isShowCasing and currentIndex, which the scroll effect at the
  // bottom uses; lastIndex 3 matches the currentIndex < 3 check there.
  ShowcaseLayout(
    key = PreferencesHelper.Keys.HISTORICAL_SHOWCASE_KEY,
    lastIndex = 3,
  ) { isShowCasing, currentIndex ->
    val scrollState = rememberScrollState()
    // onRefresh is remembered against onEventSent, so the same lambda instance is reused across
    // recompositions until the callback changes.
    PullToRefresh(
      isRefreshing = state.isRefreshing,
      onRefresh = remember(onEventSent) { { onEventSent(Reload) } },
      content = {
        Column(
          Modifier.padding(horizontal = AppTheme.dimensions.paddingMedium),
          Arrangement.spacedBy(AppTheme.dimensions.marginExtraSmall),
          Alignment.CenterHorizontally
        ) {
          // The settings click only flips the local showSettingsBottomSheet flag; the sheet itself
          // is composed further down, inside the chart branch.
          HistoricalTopBar(
            onDrawerClicked = onDrawerClicked,
            onSettingsClicked = remember { {
              showSettingsBottomSheet =
                true
            } }
          )
          // The charts scroll inside this column with the shared scrollState, while the top bar
          // above it stays fixed.
          Column(
            Modifier.fillMaxWidth().verticalScroll(scrollState),
            Arrangement.Top,
            Alignment.CenterHorizontally,
          ) {
            // Charts appear only once a user is present and at least one chart is loaded;
            // otherwise the outer else shows a shimmer.
            if (state.user != null && state.charts.isNotEmpty()) {
              // state.charts is looked up by the selected category, and the result is remembered
              // until that category or the charts collection changes, so either lookup can return
              // null for an unknown category.
              val firstChart =
                remember(state.selectedFirstCategory, state.charts) { state.charts[state.selectedFirstCategory] }
              val secondChart =
                remember(state.selectedSecondCategory, state.charts) { state.charts[state.selectedSecondCategory] }
              // Both charts are needed and must differ before anything is drawn
              if (firstChart == null || secondChart == null || firstChart == secondChart) {
                ChartShimmer()
                // This returns from the inner scrolling Column's lambda, so the chart views, sync
                // effects and settings sheet are all skipped for this composition.
                return@Column
              }
              // Each chart's access is worked out from the user and that chart's own permission,
              // and the result is passed to both the chart builder and the chart composable.
              val chartAccessFirst = rememberChartAccess(state.user, firstChart.permission)
              val chartAccessSecond = rememberChartAccess(state.user, secondChart.permission)

              // Hover state is keyed to the chart id, so switching a category to a different chart
              // starts with no crosshair parameters.
              var mouseParams1 by remember(firstChart.id) { mutableStateOf<MouseEventParams?>(null) }
              var mouseParams2 by remember(secondChart.id) { mutableStateOf<MouseEventParams?>(null) }

              // The builder returns a pair: a chart view, which is later handed to the sync
              // effects and the default-zoom handler, and a function that applies the initial
              // data, which the chart composable receives.
              val (chartsView1, applyData1) = rememberHistoricalChart(
                context = activity,
                chart = firstChart,
                user = state.user,
                chartAccess = chartAccessFirst,
                isDottedLineDisplayEnable = state.isDottedLineDisplayEnable,
                isLogarithmicDisplayEnable = state.isLogarithmicDisplayEnable
              )
              // This is built like the first chart, except that timeframe "s" is passed
              // explicitly.
              val (chartsView2, applyData2) = rememberHistoricalChart(
                context = activity,
                chart = secondChart,
                user = state.user,
                chartAccess = chartAccessSecond,
                timeframe = "s",
                isDottedLineDisplayEnable = state.isDottedLineDisplayEnable,
                isLogarithmicDisplayEnable = state.isLogarithmicDisplayEnable
              )
              val marketData = state.data
              // HistoricalLightWeightChart is called with the ShowcaseLayout scope as its
              // receiver, because the nested Column scopes would otherwise shadow it. Only this
              // chart passes hasGuide = true; the second one uses the parameter's default.
              this@ShowcaseLayout.HistoricalLightWeightChart(
                data = marketData,
                view = chartsView1,
                chart = firstChart,
                categories = state.charts,
                selectedCategory = state.selectedFirstCategory,
                otherSelectedCategory = state.selectedSecondCategory,
                params = mouseParams1,
                chartAccess = chartAccessFirst,
                applyInitialData = applyData1,
                dotted = state.isDottedLineDisplayEnable,
                logScale = state.isLogarithmicDisplayEnable,
                onCategoryClicked = { category -> onEventSent(OnFirstCategorySelected(category)) },
                onLabelsClicked = { index, series ->
                  onEventSent(
                    OnChartLabelClicked(
                      firstChart.id,
                      index,
                      series
                    )
                  )
                },
                onFullScreenClicked = { category -> onEventSent(OnFullScreenClicked(category)) },
                onResetToDefault = { category ->
                  onEventSent(
                    OnResetDefaultChartClicked(
                      category
                    )
                  )
                },
                hasGuide = true,
              )
              // The category arguments are swapped relative to the first chart, so each chart sees
              // the other's selection as otherSelectedCategory.
              this@ShowcaseLayout.HistoricalLightWeightChart(
                data = state.data,
                view = chartsView2,
                chart = secondChart,
                categories = state.charts,
                selectedCategory = state.selectedSecondCategory,
                otherSelectedCategory = state.selectedFirstCategory,
                params = mouseParams2,
                chartAccess = chartAccessSecond,
                applyInitialData = applyData2,
                dotted = state.isDottedLineDisplayEnable,
                logScale = state.isLogarithmicDisplayEnable,
                onCategoryClicked = { category -> onEventSent(OnSecondCategorySelected(category)) },
                onLabelsClicked = { index, series ->
                  onEventSent(
                    OnChartLabelClicked(
                      secondChart.id,
                      index,
                      series
                    )
                  )
                },
                onFullScreenClicked = { category ->
                  onEventSent(
                    OnFullScreenClicked(
                      category
                    )
                  )
                },
                onResetToDefault = { category ->
                  onEventSent(
                    OnResetDefaultChartClicked(
                      category
                    )
                  )
                },
              )
              // SyncCrosshair writes hover parameters into mouseParams1 and mouseParams2, which
              // feed back into the two charts as their params on the next recomposition.
              SyncCrosshair(
                firstChartView = chartsView1,
                secondChartView = chartsView2,
                firstChart = firstChart,
                secondChart = secondChart,
                onHover1 = { mouseParams1 = it },
                onHover2 = { mouseParams2 = it },
              )
              // Visible-range changes from the linked charts are reported to the view model as
              // OnTimeRangeChanged events.
              SyncZoomEffect(
                firstChartView = chartsView1,
                secondChartView = chartsView2,
                onTimeRangeChanged = { onEventSent(OnTimeRangeChanged(it)) }
              )
              // The sheet lives inside the chart branch, so it can only show while both charts are
              // valid; onDismiss clears the flag to close it.
              if (showSettingsBottomSheet) {
                SettingsBottomSheet(
                  isLogarithmicDisplayEnable = state.isLogarithmicDisplayEnable,
                  isDottedLineDisplayEnable = state.isDottedLineDisplayEnable,
                  onLogarithmicDisplayClicked = { onEventSent(OnLogarithmicDisplayClicked(it)) },
                  onDottedLineDisplayClicked = { onEventSent(OnDottedLinesDisplayClicked(it)) },
                  onDefaultSettingsClicked = { onEventSent(OnDefaultSettingsClicked) },
                  onDefaultZoomClicked = {
                    val timeRange = Utils.createTimeRange()
                    val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    val from = formatter.format(timeRange.from.date)
                    val to = formatter.format(timeRange.to.date)
                    val oldTimeRangeString =
                      PreferencesHelper.read(activity, PreferencesHelper.Keys.HISTORICAL_TIME_RANGE_KEY) as String? ?: ""
                    val oldTimeRange = Utils.convertStringToTimeRange(oldTimeRangeString)
                    val oldFrom = formatter.format(oldTimeRange.from.date)
                    val oldTo = formatter.format(oldTimeRange.to.date)
                    // Already at the default zoom: only inform the user
                    if (from + "_" + to == oldFrom + "_" + oldTo) {
                      // The message goes out as an event through onEventSent rather than being
                      // shown directly by the screen.
                      onEventSent(Event.ShowMessage(UiText.DynamicString("زوم در حالت پیشفرض می باشد.")))
                    } else {
                      // The safe calls skip any view or api that is null. Both charts are moved
                      // directly, and the new range is also sent as an event so the view model
                      // sees the same range the charts now show. Ranges are compared only as
                      // yyyy-MM-dd strings, so a stored range that differs from the default only
                      // in time of day counts as already at default.
                      chartsView1?.api?.timeScale?.setVisibleRange(range = timeRange)
                      chartsView2?.api?.timeScale?.setVisibleRange(range = timeRange)
                      onEventSent(OnTimeRangeChanged(timeRange))
                    }
                  },
                  onDismiss = { showSettingsBottomSheet = false },
                )
              }
            } else ChartShimmer()
          }
        }
        // Scroll back to the top while the first showcase steps are shown
        LaunchedEffect(currentIndex) {
          if (isShowCasing && currentIndex < 3) scrollState.animateScrollTo(0 - scrollState.maxValue)
        }
      }
    )
  }
}

/**
 * Public entry point: it connects the view model's state, effects and setEvent to the screen and
 * maps navigation effects onto the NavController.
 */
@Composable
fun HistoricalMonitoringScreenRoute(
  navController: NavController,
  onDrawerClicked: () -> Unit,
) {
  // The view model is scoped to the back stack entry of the graph's start destination, as the
  // full-screen route is, so both share one instance. A graph without one falls back to the default owner.
  val viewModel = navController.graph.startDestinationRoute?.let {
    koinViewModel<HistoricalMonitoringViewModel>(viewModelStoreOwner = navController.getBackStackEntry(route = it))
  } ?: koinViewModel()
  // Delegating to the view model's Compose state makes the route recompose whenever the view model
  // publishes a new State.
  val state by viewModel.state

  HistoricalMonitoringScreen(
    onDrawerClicked = onDrawerClicked,
    state = state,
    effectFlow = viewModel.effect,
    onEventSent = viewModel::setEvent,
    onNavigationRequested = {
      when (it) {
        // Back navigation goes through popBackStackSafely, not a plain popBackStack.
        Navigation.Back -> navController.popBackStackSafely()
        // The full-screen chart is a separate route that reuses the shared view model described
        // above.
        Navigation.ToFullScreen -> navController.navigate(Route.HistoricalFullChart)
      }
    },
  )
}
