/*
 * Stacks a historical chart above its horizontal title in one column, passing the chart view and
 * the user's access level to the chart box. A pointer handler on the box asks the view's parent to
 * stop intercepting touches as soon as a finger goes down.
 */
package ir.telmeVan.historicalmonitoring.presentation.components

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.historicalmonitoring.models.HistoricalChart
import ir.telmeVan.lightweightcharts.view.ChartBox
import ir.telmeVan.lightweightcharts.view.ChartHorizontalTitle
import ir.telmeVan.lightweightcharts.view.ChartsView

@Composable
fun ChartFrame(
    modifier: Modifier = Modifier,
    chartView: ChartsView?,
    chart: HistoricalChart,
    chartAccess: UserType,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ChartBox(
            modifier
                .pointerInput(chartView) {
                    // Once a touch lands on the chart, keep the parent from stealing the gesture.
                    forEachGesture {
                        awaitPointerEventScope {
                            // Accepting an already consumed down means the request still fires
                            // when the chart view handles the touch itself.
                            awaitFirstDown(requireUnconsumed = false)
                            // When chartView or its parent is null, no request is made.
                            chartView?.parent?.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                },
            chartAccess,
            chartView
        )
        ChartHorizontalTitle(chart.horizontalTitle)
    }
}
