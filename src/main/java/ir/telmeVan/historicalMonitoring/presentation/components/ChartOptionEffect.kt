/*
 * Applies each model's stored option to its series on first composition and again whenever enabled
 * changes, skipping models whose series get() returns null.
 */
package ir.telmeVan.historicalmonitoring.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ir.telmeVan.historicalmonitoring.models.HistoricalChart

@Composable
fun ChartOptionEffect(
    chart: HistoricalChart,
    enabled: Boolean,
) {
    LaunchedEffect(enabled) {
        chart.charts.forEach { model ->
            model.series.get()?.applyOptions(model.option)
        }
    }
}
