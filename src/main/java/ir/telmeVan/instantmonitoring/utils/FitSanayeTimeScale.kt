/*
 * Resizes the view's time scale so its whole content is visible.
 */
package ir.telmeVan.instantmonitoring.utils

import ir.telmeVan.lightweightcharts.view.ChartsView

internal fun FitSanayeTimeScale(view: ChartsView) {
    view.api.timeScale.fitContent()
}
