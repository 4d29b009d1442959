/*
 * Keeps two charts' visible time ranges in step. Each chart gets a listener that copies its new
 * range onto the other chart inside a coroutine and passes the range to the callback, and both
 * listeners are removed on dispose.
 */
package ir.telmeVan.historicalmonitoring.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
    DisposableEffect(firstChartView, secondChartView) {
        // Subscribes in both directions, so a range change on either chart is copied to the other.
        // Reruns whenever either view instance changes, after the old subscriptions are removed.
        val firstToSecond = subscribeZoomSync(scope, onTimeRangeChanged, firstChartView, secondChartView)
        val secondToFirst = subscribeZoomSync(scope, onTimeRangeChanged, secondChartView, firstChartView)
        // Each listener is removed from the same view it was registered on, by the same instance.
        onDispose {
            firstChartView?.api?.timeScale?.unsubscribeVisibleTimeRangeChange(firstToSecond)
            secondChartView?.api?.timeScale?.unsubscribeVisibleTimeRangeChange(secondToFirst)
        }
    }
}

private fun subscribeZoomSync(
    scope: CoroutineScope,
    onTimeRangeChanged: (TimeRange) -> Unit,
    sourceView: ChartsView?,
    targetView: ChartsView?
): (TimeRange?) -> Unit {
    // The caller needs this exact instance back, because unsubscribing a new lambda would not
    // match the registered one.
    val onRangeChange: (TimeRange?) -> Unit = { timeRange ->
        timeRange?.let { range ->
            scope.launch {
                targetView?.api?.timeScale?.setVisibleRange(range)
                onTimeRangeChanged(range)
            }
        }
    }
    sourceView?.api?.timeScale?.subscribeVisibleTimeRangeChange(onRangeChange)
    return onRangeChange
}
