/*
 * Resizes the chart's time scale so all loaded data is visible.
 */
package ir.telmeVan.instantmonitoring.utils

import ir.telmeVan.lightweightcharts.view.ChartsView

internal fun FitChartTimeScale(view: ChartsView) {
    view.api.timeScale.fitContent()
}
