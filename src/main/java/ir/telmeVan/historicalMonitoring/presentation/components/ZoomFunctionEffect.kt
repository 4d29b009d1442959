package ir.telmeVan.historicalmonitoring.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.tradingview.lightweightcharts.api.series.models.TimeRange
import ir.telmeVan.lightweightcharts.view.ChartsView

@Composable
fun ZoomFunctionEffect(
    chartView: ChartsView?,
    onTimeRangeChanged: (TimeRange) -> Unit
) {
    // Define the zoom callback function
    val zoomFunction: (TimeRange?) -> Unit = remember {
        { timeRange ->
            timeRange?.let { onTimeRangeChanged(it) }
        }
    }

    // Subscribe to zoom changes when the composable is first composed
    LaunchedEffect(Unit) {
        // The remembered lambda stays one instance across recompositions, so dispose unsubscribes
        // the same function subscribed here. Null ranges never reach onTimeRangeChanged.
        chartView?.api?.timeScale?.subscribeVisibleTimeRangeChange(zoomFunction)
    }

    // Unsubscribe when the composable is disposed
    DisposableEffect(Unit) {
        // Runs once, when this composable leaves composition.
        onDispose {
            chartView?.api?.timeScale?.unsubscribeVisibleTimeRangeChange(zoomFunction)
        }
    }
}
