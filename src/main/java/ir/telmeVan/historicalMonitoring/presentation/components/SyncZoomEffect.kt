package ir.telmeVan.historicalmonitoring.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import com.tradingview.lightweightcharts.api.series.models.TimeRange
import ir.telmeVan.lightweightcharts.view.ChartsView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun SyncZoomEffect(
    firstChartView: ChartsView?,
    secondChartView: ChartsView?,
    onTimeRangeChanged: (TimeRange) -> Unit
) {
    val scope = rememberCoroutineScope()
    LaunchedEffect(firstChartView, secondChartView) {
        // Subscribes in both directions, so a range change on either chart is copied to the other.
        // Reruns whenever either view instance changes.
        subscribeZoomSync(scope, onTimeRangeChanged, firstChartView, secondChartView)
        subscribeZoomSync(scope, onTimeRangeChanged, secondChartView, firstChartView)
    }
}

private fun subscribeZoomSync(
    scope: CoroutineScope,
    onTimeRangeChanged: (TimeRange) -> Unit,
    sourceView: ChartsView?,
    targetView: ChartsView?
) {
    // Null ranges are ignored. Nothing is subscribed when the source view or its api is null.
    sourceView?.api?.timeScale?.subscribeVisibleTimeRangeChange { timeRange ->
        timeRange?.let { range ->
            scope.launch {
                targetView?.api?.timeScale?.setVisibleRange(range)
                onTimeRangeChanged(range)
            }
        }
    }
}
