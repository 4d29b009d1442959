/*
 * Keeps the crosshairs of two chart views in step. Each view's crosshair moves are passed to its
 * hover callback and copied onto the other view at the same time. When the cursor has no time, the
 * other view's crosshair is cleared instead. Both handlers share one mutex, which limits how often
 * these clears happen.
 */
package ir.telmeVan.historicalmonitoring.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import ir.telmeVan.historicalmonitoring.models.HistoricalChart
import ir.telmeVan.lightweightcharts.api.series.models.MouseEventParams
import ir.telmeVan.lightweightcharts.view.ChartsView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

@Composable
fun SyncCrosshair(
    firstChartView: ChartsView?,
    secondChartView: ChartsView?,
    firstChart: HistoricalChart,
    secondChart: HistoricalChart,
    onHover1:(MouseEventParams?) ->Unit,
    onHover2:(MouseEventParams?) ->Unit
){
    // This scope belongs to the composition, so the coroutines launched from it are cancelled when
    // the composition leaves.
    val scope = rememberCoroutineScope()
    // Restarts whenever either view instance changes, first removing the old subscriptions and
    // clearing both crosshairs.
    DisposableEffect(firstChartView,secondChartView){
        firstChartView?.api?.clearCrosshairPosition()
        secondChartView?.api?.clearCrosshairPosition()
        // A new mutex is made on each effect run and shared by both handlers, so a clear from
        // either chart blocks clears from the other for the same window.
        val mutex = Mutex()
        val onFirstMove: (MouseEventParams) -> Unit = {
            scope.launch {
                onHover1(
                    if (firstChart.charts.all { chart -> chart.option.visible == false })
                        null
                    else {
                        it.takeIf { _ ->
                            !it.seriesData.isNullOrEmpty()
                        }
                    }
                )
            }
            scope.launch {
                if (it.time != null){
                    // Only moves that carry a pointer event with clientX are copied, so moves
                    // without one are not sent across.
                    if (it.sourceEvent?.clientX != null) {
                        secondChart.charts!!.forEach { chartSeries ->
                            val series = chartSeries.series.get()
                            if (series != null) {
                                // The price is fixed at 0f, and series whose reference is already
                                // null are skipped.
                                secondChartView?.api?.setCrosshairPosition(0f, it.time!!, series)
                            }
                        }
                    }
                } else if (mutex.tryLock()) {
                    // Clear the other chart's crosshair at most once per 150 ms
                    secondChartView?.api?.clearCrosshairPosition()
                    // tryLock fails instead of waiting, so clear requests that arrive during this
                    // delay are dropped, not queued.
                    delay(150)
                    mutex.unlock()
                }
            }
        }
        firstChartView?.api?.subscribeCrosshairMove(onFirstMove)
        val onSecondMove: (MouseEventParams) -> Unit = {
            scope.launch {
                onHover2(
                    if (secondChart.charts.all { chart -> chart.option.visible == false })
                        null
                    else {
                        it.takeIf { _ ->
                            !it.seriesData.isNullOrEmpty()
                        }
                    }
                )
            }
            scope.launch {
                if (it.time != null){
                    if (it.sourceEvent?.clientX != null) {
                        firstChart.charts!!.forEach { chartSeries ->
                            val series = chartSeries.series.get()
                            if (series != null) {
                                firstChartView?.api?.setCrosshairPosition(0f, it.time!!, series)
                            }
                        }
                    }
                } else if (mutex.tryLock()) {
                    firstChartView?.api?.clearCrosshairPosition()
                    delay(150)
                    mutex.unlock()
                }
            }
        }
        secondChartView?.api?.subscribeCrosshairMove(onSecondMove)
        onDispose {
            // The same lambda instances given to subscribe must be passed here for the handlers to
            // be removed.
            firstChartView?.api?.unsubscribeCrosshairMove(onFirstMove)
            secondChartView?.api?.unsubscribeCrosshairMove(onSecondMove)
        }
    }
}
