/*
 * Applies a saved time range to a chart: on first composition it reads the stored range string
 * from preferences, converts it through Utils and sets the chart's visible time range.
 */
package ir.telmeVan.historicalmonitoring.presentation.components

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.historicalmonitoring.utils.Utils
import ir.telmeVan.lightweightcharts.view.ChartsView

@Composable
fun DefaultTimeRangeEffect(
    view: ChartsView?,
    context: Context,
) {
    // Keyed on Unit, so this runs once per entry into composition; later changes to view or
    // context do not rerun it.
    LaunchedEffect(Unit) {
        val rangeStr = PreferencesHelper.read<String>(
            context,
            PreferencesHelper.Keys.HISTORICAL_TIME_RANGE_KEY,
        )

        // A missing preference becomes an empty string before conversion, and a null view, api or
        // timeScale skips the call.
        view?.api?.timeScale?.setVisibleRange(
            Utils.convertStringToTimeRange(rangeStr ?: ""),
        )
    }
}
